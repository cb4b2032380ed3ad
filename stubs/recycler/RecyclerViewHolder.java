// Stands in for AndroidX RecyclerView.ViewHolder: the row's view, its stable id and its position.
package recycler;

import android.view.View;

public abstract class RecyclerViewHolder {
    public static final long NO_ID = -1;

    public final View itemView;
    public long itemId = NO_ID;
    public int position = -1;

    public RecyclerViewHolder(View itemView) {
        // AndroidX throws on a null itemView; this stub accepts it.
        this.itemView = itemView;
    }

    public final int getPosition() {
        return position;
    }
}
