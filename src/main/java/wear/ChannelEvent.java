/*
 * Carries one channel event and replays it on a ChannelListener. deliverTo picks the callback from
 * type: opening passes only the channel, while the three kinds of close also pass closeReason and
 * appErrorCode. Any other type is logged as a warning and reaches no callback.
 */
package wear;

/** Something that happened on a channel: opened (1), closed (2), input closed (3), output closed (4). */
public final class ChannelEvent {
    public final String channel;
    public final int type;
    /**
     * Meaningful only for the close types; deliverTo ignores it on open.
     */
    public final int closeReason;
    public final int appErrorCode;

    public ChannelEvent(String channel, int type, int closeReason, int appErrorCode) {
        this.channel = channel;
        this.type = type;
        this.closeReason = closeReason;
        this.appErrorCode = appErrorCode;
    }

    public void deliverTo(ChannelListener listener) {
        switch (type) {
            case 1:
                listener.onChannelOpened(channel);
                break;
            case 2:
                listener.onChannelClosed(channel, closeReason, appErrorCode);
                break;
            case 3:
                listener.onInputClosed(channel, closeReason, appErrorCode);
                break;
            case 4:
                listener.onOutputClosed(channel, closeReason, appErrorCode);
                break;
            default:
                android.util.Log.w("ChannelEventParcelable", "Unknown type: " + type);
        }
    }

    @Override
    public String toString() {
        return "ChannelEvent[channel=" + channel + ", type=" + type + ", closeReason=" + closeReason + ", appErrorCode=" + appErrorCode + "]";
    }
}
