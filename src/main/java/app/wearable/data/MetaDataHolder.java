package app.wearable.data;

/** A peer node: hop count, id, display name and whether it is nearby. */
public final class MetaDataHolder {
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
        return "MetaDataHolder{" + displayName + ", id=" + nodeId + ", hops=" + hopCount + ", nearby=" + nearby + "}";
    }
}
