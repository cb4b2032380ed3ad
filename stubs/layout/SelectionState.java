// Stand-in for RecyclerView's staggered grid full-span item.
package layout;

public final class SelectionState {
    public int position;
    public int direction;
    public boolean hasGap;
    public int[] gaps;
}
