// Stands in for a Play services API client (a sign-in service; no such service runs here).
package api;

import java.util.Set;

import support.AccountAccessor;

public interface ServiceBroker {
    boolean requiresSignIn();

    void connect(AccountAccessor accountAccessor, Set scopes);

    Set getScopes();

    void disconnect(String reason);

    void disconnect();
}
