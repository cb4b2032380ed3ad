// Stand-in for Play services' wearable NodeClient: the nodes connected to this device. Pairing is
// Play services' work; here a test or the start connects the watch with connect(node).
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NodeClient {
    /** The id this device goes by as the source of the messages it sends. */
    public static final String LOCAL_NODE_ID = "phone";

    static final List<Node> connected = new CopyOnWriteArrayList<>();

    public static void connect(Node node) {
        connected.add(node);
    }

    public static void disconnect(Node node) {
        connected.remove(node);
    }

    static Node find(String nodeId) {
        for (Node node : connected) {
            if (node.getId().equals(nodeId)) {
                return node;
            }
        }
        return null;
    }

    public Task<List<Node>> getConnectedNodes() {
        Task<List<Node>> task = new Task<>();
        MessageClient.worker.execute(() -> task.setResult(new ArrayList<>(connected)));
        return task;
    }
}
