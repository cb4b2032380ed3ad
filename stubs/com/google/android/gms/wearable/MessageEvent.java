// Stand-in for Play services' wearable MessageEvent: one message as the receiving node gets it.
package com.google.android.gms.wearable;

public interface MessageEvent {
    int getRequestId();

    String getPath();

    byte[] getData();

    String getSourceNodeId();
}
