/*
 * A VOLUME value action that also names its stream. ActionsHandler treats a plain ValueAction for
 * VOLUME as the music stream.
 */
package com.thewizrd.shared_resources.actions;

/** Sets the volume of one audio stream. */
public class VolumeAction extends ValueAction {
    private AudioStreamType streamType;

    public VolumeAction(int value, AudioStreamType streamType) {
        super(Actions.VOLUME, value);
        this.streamType = streamType;
    }

    public AudioStreamType getStreamType() {
        return streamType;
    }
}
