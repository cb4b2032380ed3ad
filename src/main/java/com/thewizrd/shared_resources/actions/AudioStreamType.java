package com.thewizrd.shared_resources.actions;

/** The audio streams whose volume the watch can read and set. */
public enum AudioStreamType {
    /**
     * Also the stream used when a volume action names none.
     */
    MUSIC,
    RINGTONE,
    VOICE_CALL,
    ALARM
}
