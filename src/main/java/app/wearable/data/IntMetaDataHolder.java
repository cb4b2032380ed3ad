/*
 * Pairs an int value with one MetaDataHolder describing a node.
 */
package app.wearable.data;

public final class IntMetaDataHolder {
    public final int value;
    public final MetaDataHolder node;

    public IntMetaDataHolder(int value, MetaDataHolder node) {
        this.value = value;
        this.node = node;
    }
}
