// Stand-in for AndroidX media's MediaDescriptionCompat: wraps the platform description.
package android.support.v4.media;

import android.media.MediaDescription;

public final class MediaDescriptionCompat {
    public final MediaDescription description;

    private MediaDescriptionCompat(MediaDescription description) {
        this.description = description;
    }

    public static MediaDescriptionCompat fromMediaDescription(MediaDescription description) {
        // This stub keeps only the platform object. AndroidX also copies its media id, title and
        // other fields into the compat instance.
        return description == null ? null : new MediaDescriptionCompat(description);
    }
}
