package wear;

import app.wearable.data.MetaDataHolder;

import java.util.List;

/** A capability by name and the nodes that offer it. */
public final class CapabilityInfo {
    public final String name;
    public final List<MetaDataHolder> nodes;

    public CapabilityInfo(String name, List<MetaDataHolder> nodes) {
        this.name = name;
        this.nodes = nodes;
    }

    @Override
    public String toString() {
        return "CapabilityInfo[" + name + ", " + nodes + "]";
    }
}
