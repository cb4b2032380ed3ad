// Stands in for a measurement storage component: values by string key.
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public final class EventSink extends Component {
    public final Map<String, Object> data = new HashMap<>();

    public Object fetch(String key) {
        return data.get(key);
    }
}
