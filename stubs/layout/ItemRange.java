// Stand-in for RecyclerView's linear layout saved state.
package layout;

public final class ItemRange {
    public int position;
    public int offset;
    public boolean fromEnd;
}
