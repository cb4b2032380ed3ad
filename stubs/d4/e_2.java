// Stand-in for the transport runtime's per-log-source metrics value: the source and its dropped events.
package d4;

import java.util.List;

public final class e_2 {
    public final String a;
    public final List<d_2> b;

    public e_2(String logSource, List<d_2> logEventDropped) {
        this.a = logSource;
        this.b = logEventDropped;
    }
}
