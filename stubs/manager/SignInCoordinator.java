// Stands in for Play services' sign-in coordinator: the sign-in client and the scopes it asks for.
package manager;

import java.util.Set;

import api.ServiceBroker;

public final class SignInCoordinator {
    public final ConnectionTask connectionTask;
    public final ServiceBroker client;
    public final Set scopes;

    public SignInCoordinator(ConnectionTask connectionTask, ServiceBroker client, Set scopes) {
        this.connectionTask = connectionTask;
        this.client = client;
        this.scopes = scopes;
    }
}
