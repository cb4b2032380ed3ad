package wear;

/** Hears what happens on a channel to a node; each callback does nothing unless overridden. */
public interface ChannelListener {
    default void onChannelOpened(String channel) {
    }

    default void onChannelClosed(String channel, int closeReason, int appErrorCode) {
    }

    default void onInputClosed(String channel, int closeReason, int appErrorCode) {
    }

    default void onOutputClosed(String channel, int closeReason, int appErrorCode) {
    }
}
