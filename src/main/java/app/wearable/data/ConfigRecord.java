package app.wearable.data;

import android.os.Parcelable;

/** A notification record: an id, six texts, four byte flags and a closing text. */
public final class ConfigRecord {
    public static final Parcelable.Creator<ConfigRecord> CREATOR = new ParcelCreatorDispatch(2);
    public final int id;
    public final String[] texts;
    public final byte[] flags;
    public final String tail;

    public ConfigRecord(int id, String s3, String s4, String s5, String s6, String s7, String s8, byte b9, byte b10, byte b11, byte b12, String tail) {
        this.id = id;
        // The texts keep argument order, so texts[0] is s3 and texts[5] is s8. Likewise flags[0]
        // is b9.
        this.texts = new String[] {s3, s4, s5, s6, s7, s8};
        this.flags = new byte[] {b9, b10, b11, b12};
        this.tail = tail;
    }
}
