// Stand-in for Play services' wearable Node: a connected device (the watch). The messages sent to
// it are kept in the order they arrived, where a test or the start reads them.
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Node {
    private final String id;
    private final String displayName;
    public final List<MessageEvent> received = Collections.synchronizedList(new ArrayList<>());

    public Node(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
