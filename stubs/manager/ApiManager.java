// Stands in for Play services' API manager: the client holders by API key.
package manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
    public final Map<Object, ClientEntry> clients = new ConcurrentHashMap<>();
}
