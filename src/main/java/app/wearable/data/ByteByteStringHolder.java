package app.wearable.data;

import android.os.Parcelable;

/** An entity update: two byte codes and a text value. */
public final class ByteByteStringHolder {
    public static final Parcelable.Creator<ByteByteStringHolder> CREATOR = new ParcelCreatorDispatch(1);
    /**
     * The bytes are signed, so codes above 127 read back as negative.
     */
    public final byte first;
    public final byte second;
    public final String text;

    public ByteByteStringHolder(byte first, byte second, String text) {
        this.first = first;
        this.second = second;
        this.text = text;
    }
}
