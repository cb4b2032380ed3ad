package app.uri;

import app.wearable.data.AccountHolder;

/** Hears messages from nodes. */
public interface MessageCallback {
    /**
     * Called with each message, carrying its path, data and sending node.
     */
    void onMessageReceived(AccountHolder messageEvent);
}
