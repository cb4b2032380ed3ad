/*
 * Pairs an int value with a raw, untyped list of attachments.
 */
package app.wearable.data;

import java.util.ArrayList;

public final class AttachmentListHolder {
    public final int value;
    public final ArrayList attachments;

    public AttachmentListHolder(int value, ArrayList attachments) {
        this.value = value;
        this.attachments = attachments;
    }
}
