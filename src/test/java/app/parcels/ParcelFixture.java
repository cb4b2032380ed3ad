/*
 * Builds safe-parcel byte streams for tests, reads them back through a Parcelable.Creator, and
 * renders the result as text that tests compare with expected strings. A fixture opens an outer
 * object header when it is created, each chained call appends one field under its id, and done()
 * patches that header before the parcel is read. Nested objects and lists are built from other
 * fixtures, whose finished parcels are copied in as raw field bytes. decode checks that a creator
 * consumed every byte, and dump prints public fields in name order so expected strings stay
 * stable.
 */
package app.parcels;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import writer.ParcelWriter;

/** Writes safe-parcel objects field by field, decodes them, and prints what was decoded. */
final class ParcelFixture {
    final Parcel parcel = Parcel.obtain();
    /**
     * The outer header is opened at construction with the fixed id 20293, so every later field
     * lands inside it until done() closes it.
     */
    private final int start = ParcelWriter.beginObjectHeader(parcel, 20293);

    ParcelFixture i(int id, int value) {
        // The header records a 4-byte payload to match the single int written next; l() records 8
        // for a long.
        ParcelWriter.writeFieldHeader(parcel, id, 4);
        parcel.writeInt(value);
        return this;
    }

    ParcelFixture l(int id, long value) {
        ParcelWriter.writeFieldHeader(parcel, id, 8);
        parcel.writeLong(value);
        return this;
    }

    ParcelFixture s(int id, String value) {
        ParcelWriter.writeString(parcel, id, value);
        return this;
    }

    ParcelFixture bytes(int id, byte[] value) {
        int at = ParcelWriter.beginObjectHeader(parcel, id);
        parcel.writeByteArray(value);
        ParcelWriter.finishObjectHeader(parcel, at);
        return this;
    }

    ParcelFixture o(int id, Parcelable value) {
        ParcelWriter.writeParcelable(parcel, id, value, 0);
        return this;
    }

    ParcelFixture strings(int id, String... values) {
        ParcelWriter.writeStringList(parcel, id, Arrays.asList(values));
        return this;
    }

    ParcelFixture in(int id, ParcelFixture inner) {
        // The inner fixture is finished first, so its own header already carries its length when
        // its bytes are copied in as this field.
        return raw(id, inner.done());
    }

    /** Writes other fixtures' objects as a typed list at field id. */
    ParcelFixture objs(int id, ParcelFixture... items) {
        Parcel list = Parcel.obtain();
        list.writeInt(items.length);
        for (ParcelFixture item : items) {
            // A 1 comes before each element as the present-element marker of a typed list, and the
            // count written above tells the reader how many marker-and-object pairs follow.
            list.writeInt(1);
            list.appendFrom(item.done(), 0, item.parcel.dataSize());
        }
        return raw(id, list);
    }

    ParcelFixture arr(int id, Parcelable[] values) {
        ParcelWriter.writeTypedArray(parcel, id, values, 0);
        return this;
    }

    ParcelFixture raw(int id, Parcel bytes) {
        int at = ParcelWriter.beginObjectHeader(parcel, id);
        parcel.appendFrom(bytes, 0, bytes.dataSize());
        ParcelWriter.finishObjectHeader(parcel, at);
        return this;
    }

    Parcel done() {
        // Patches the outer header with the current length, so fields added after this call fall
        // outside the object.
        ParcelWriter.finishObjectHeader(parcel, start);
        return parcel;
    }

    Object read(Parcelable.Creator<?> creator) {
        return decode(done(), creator);
    }

    static ParcelFixture obj() {
        return new ParcelFixture();
    }

    static Parcel write(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        return parcel;
    }

    /** Reads from the start; the whole parcel must be consumed and newArray must match the type. */
    static Object decode(Parcel parcel, Parcelable.Creator<?> creator) {
        parcel.setDataPosition(0);
        Object value = creator.createFromParcel(parcel);
        // The position after reading must equal the size, so a creator that skips bytes or leaves
        // trailing ones fails here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        // newArray(2) must return an array whose element type is exactly the decoded object's
        // class.
        assertEquals(value.getClass(), creator.newArray(2).getClass().getComponentType());
        return value;
    }

    /** "{a=1, b=x}" of the public instance fields, nested app and library values printed alike. */
    static String dump(Object value) {
        String type = value == null ? "" : value.getClass().getName();
        if (value == null || type.startsWith("android.") && !type.startsWith("android.support.") || value instanceof Number || value instanceof Boolean || value instanceof CharSequence) {
            return String.valueOf(value);
        }
        if (value instanceof Object[]) {
            value = Arrays.asList((Object[]) value);
        } else if (value.getClass().isArray()) {
            // Primitive arrays are wrapped so deepToString can print them, and then the outer
            // brackets are stripped: a byte[] {5} becomes "[[5]]" and then "[5]".
            return Arrays.deepToString(new Object[] {value}).replaceAll("^\\[|\\]$", "");
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).stream().map(ParcelFixture::dump).collect(Collectors.joining(", ", "[", "]"));
        }
        Map<String, String> fields = new TreeMap<>();
        // getFields lists public fields, inherited ones included. The TreeMap sorts them by name,
        // and static fields and names starting with "__" are left out.
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().startsWith("__")) {
                try {
                    fields.put(field.getName(), dump(field.get(value)));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return fields.toString();
    }
}
