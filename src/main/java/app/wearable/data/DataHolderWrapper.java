/*
 * Pairs a node id with a DataHolder of rows, and its CREATOR comes from TypedParcelCreator.
 * Nothing in this class closes the holder.
 */
package app.wearable.data;

import android.os.Parcelable;
import com.google.android.gms.common.data.DataHolder;

/** A node's id with the data rows it carries. */
public final class DataHolderWrapper {
    public static final Parcelable.Creator<DataHolderWrapper> CREATOR = new TypedParcelCreator(19);
    public final String nodeId;
    public final DataHolder dataHolder;

    public DataHolderWrapper(String nodeId, DataHolder dataHolder) {
        this.nodeId = nodeId;
        this.dataHolder = dataHolder;
    }
}
