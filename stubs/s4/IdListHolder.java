// Stand-in for Play services' list of client call records.
package s4;

import java.util.ArrayList;

public final class IdListHolder {
    public final int version;
    public final ArrayList list;

    public IdListHolder(int version, ArrayList list) {
        this.version = version;
        this.list = list;
    }
}
