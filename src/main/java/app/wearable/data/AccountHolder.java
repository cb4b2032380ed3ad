/*
 * Holds one node message as final fields and exposes them through the MessageEvent getters. Each
 * getter returns its field as stored, and getData returns the same byte array instance.
 */
package app.wearable.data;

import android.os.Parcelable;

import com.google.android.gms.wearable.MessageEvent;

/** A message from a node: request id, path, payload and the sending node's id. */
public final class AccountHolder implements MessageEvent {
    public static final Parcelable.Creator<AccountHolder> CREATOR = new TypedParcelCreator(18);
    public final int requestId;
    public final String path;
    public final byte[] data;
    public final String sourceNodeId;

    public AccountHolder(int requestId, String path, byte[] data, String sourceNodeId) {
        this.requestId = requestId;
        this.path = path;
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }

    @Override
    public int getRequestId() {
        return requestId;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public String getSourceNodeId() {
        return sourceNodeId;
    }

    @Override
    public String toString() {
        // For example, requestId 7, path p and three bytes print as AccountHolder[7,p, size=3].
        // Null data prints size=null, and the payload bytes themselves never appear.
        return "AccountHolder[" + requestId + "," + path + ", size=" + (data == null ? "null" : data.length) + "]";
    }
}
