// Stand-in for Play services' sign-in list result.
package results;

import java.util.ArrayList;

public final class ListResult {
    public final String name;
    public final ArrayList list;

    public ListResult(String name, ArrayList list) {
        this.name = name;
        this.list = list;
    }
}
