/*
 * Pairs an int value with one AttachmentParcel; both are final.
 */
package app.wearable.data;

public final class AttachmentHolder {
    public final int value;
    public final AttachmentParcel attachment;

    public AttachmentHolder(int value, AttachmentParcel attachment) {
        this.value = value;
        this.attachment = attachment;
    }
}
