// Stand-in for Play services' wearable MessageClient: sends a message to one connected node. The
// send completes on the stand-in's own thread, as Play services completes it off the caller's:
// the message lands in that node's received list as a message event (AccountHolder) and the task
// gets a request id; a node that is not connected fails the task.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

import app.wearable.data.AccountHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageClient {
    static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "wearable-data-layer");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger requestIds = new AtomicInteger();

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        Task<Integer> task = new Task<>();
        worker.execute(() -> {
            Node node = NodeClient.find(nodeId);
            if (node == null) {
                // This stub fails the task with an IllegalStateException, unlike Play services,
                // which fails it with an ApiException.
                task.setException(new IllegalStateException("Target node not connected: " + nodeId));
                return;
            }
            int requestId = requestIds.incrementAndGet();
            node.received.add(new AccountHolder(requestId, path, data, NodeClient.LOCAL_NODE_ID));
            task.setResult(requestId);
        });
        return task;
    }
}
