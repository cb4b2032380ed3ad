// Stand-in for RecyclerView's staggered grid saved state.
package layout;

import java.util.List;

/**
 * Not Parcelable, unlike RecyclerView's class.
 */
public final class TableState {
    public int position;
    public int offset;
    public int spanCount;
    public int[] spanOffsets;
    public int lookupSize;
    public int[] lookupData;
    public boolean reverseLayout;
    public boolean fromEnd;
    public boolean rightToLeft;
    public List items;
}
