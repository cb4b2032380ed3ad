package app.wearable.data;

import com.google.android.gms.common.data.DataHolder;

/** A node's id with the data rows it carries. */
public final class DataHolderWrapper {
    public final String nodeId;
    public final DataHolder dataHolder;

    public DataHolderWrapper(String nodeId, DataHolder dataHolder) {
        this.nodeId = nodeId;
        this.dataHolder = dataHolder;
    }
}
