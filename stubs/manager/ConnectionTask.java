// Stands in for Play services' connection progress of one API client: connected, and the account to connect with.
package manager;

import java.util.Set;

import api.ServiceBroker;
import common.ConnectionResult;
import support.AccountAccessor;

public final class ConnectionTask {
    public final ServiceBroker client;
    public final ApiManager manager;
    public final Object apiKey;
    public boolean connected;
    public AccountAccessor accountAccessor;
    public Set scopes;

    public ConnectionTask(ServiceBroker client, ApiManager manager, Object apiKey) {
        this.client = client;
        this.manager = manager;
        this.apiKey = apiKey;
    }

    public void onFailure(ConnectionResult result) {
        ClientEntry entry = manager.clients.get(apiKey);
        if (entry != null) {
            entry.onConnectionFailed(result, null);
        }
    }
}
