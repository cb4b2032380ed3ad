package app.uri;

import wear.CapabilityInfo;

/** Hears when the nodes offering a capability change. */
public interface CapabilityCallback {
    /**
     * Called with the capability's info when the set of nodes offering it changes.
     */
    void onCapabilityChanged(CapabilityInfo capabilityInfo);
}
