/*
 * Holds one peer node's hop count, id, display name and nearby flag, all final, and prints them in
 * a short readable form.
 */
package app.wearable.data;

import android.os.Parcelable;

/** A peer node: hop count, id, display name and whether it is nearby. */
public final class MetaDataHolder {
    public static final Parcelable.Creator<MetaDataHolder> CREATOR = new TypedParcelCreator(20);
    public final int hopCount;
    public final String nodeId;
    public final String displayName;
    public final boolean nearby;

    public MetaDataHolder(int hopCount, String nodeId, String displayName, boolean nearby) {
        this.hopCount = hopCount;
        this.nodeId = nodeId;
        this.displayName = displayName;
        this.nearby = nearby;
    }

    @Override
    public String toString() {
        // For example, name W, id n1, one hop and nearby print as MetaDataHolder{W, id=n1, hops=1,
        // nearby=true}.
        return "MetaDataHolder{" + displayName + ", id=" + nodeId + ", hops=" + hopCount + ", nearby=" + nearby + "}";
    }
}
