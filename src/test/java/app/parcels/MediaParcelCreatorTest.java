/*
 * Tests a parcel creator that builds a different object for each integer kind. Kinds 0 to 12 read
 * a fixed sequence of values from the parcel. Kinds 13 to 28 and kind -1 read tagged fields built
 * with ParcelFixture and skip ids they do not know. Results are checked field by field or through
 * dump's name=value text. A field whose size does not fit its type, or a header that promises more
 * data than follows, fails with ParcelReader.ParseException.
 */
package app.parcels;

import static app.parcels.ParcelFixture.decode;
import static app.parcels.ParcelFixture.dump;
import static app.parcels.ParcelFixture.obj;
import static app.parcels.ParcelFixture.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.ParcelCreator;

import app.analytics.EventEntry;
import app.analytics.EventParams;
import app.analytics.PlaybackState;
import app.uri.DisplayOptions;
import app.uri.UriFilter;
import callback.CallbackHolder;
import callback.CallbackProxy;
import callback.ServiceCallback;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.DateValidatorPointForward;
import intents.PendingAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reader.ParcelReader;

@RunWith(RobolectricTestRunner.class)
public class MediaParcelCreatorTest {
    /**
     * decode gets the parcel as written, with no rewind. The direct createFromParcel call further
     * down rewinds by hand first.
     */
    private static Object fixed(int kind, Consumer<Parcel> fill) {
        Parcel parcel = Parcel.obtain();
        fill.accept(parcel);
        return decode(parcel, new ParcelCreator(kind));
    }

    private static void ints(Parcel parcel, int... values) {
        for (int value : values) {
            parcel.writeInt(value);
        }
    }

    @Test
    public void fixedLayoutKindsReadPositionally() {
        MediaDescription description = new MediaDescription.Builder().setMediaId("m1").setTitle("Song").build();
        // Kind 0 reads the flags int and then a platform MediaDescription, giving "2 m1".
        MediaBrowserCompat$MediaItem item = (MediaBrowserCompat$MediaItem) fixed(0, p -> { p.writeInt(2); description.writeToParcel(p, 0); });
        assertEquals("2 m1", item.flags + " " + item.description.description.getMediaId());
        // Kind 1 reads the MediaDescription alone and wraps it.
        assertEquals("Song", ((MediaDescriptionCompat) fixed(1, p -> description.writeToParcel(p, 0))).description.getTitle().toString());
        Bundle metadata = new Bundle();
        metadata.putString("title", "Song");
        assertEquals("Song", ((MediaMetadataCompat) fixed(2, p -> p.writeBundle(metadata))).bundle.getString("title"));
        // Kind 3 reads an int style and then a float value.
        assertEquals("{style=4, value=2.5}", dump(fixed(3, p -> { p.writeInt(4); p.writeFloat(2.5f); })));

        // Read: start, end, open-at, validator.
        assertEquals("{end={month=2, year=2025}, firstDayOfWeek=1, openAt={month=6, year=2024}, start={month=1, year=2024}, validator={point=5}}",
                dump(fixed(5, p -> {
                    // The four parcelables go in that order, and the trailing int 1 comes back as
                    // firstDayOfWeek.
                    for (Parcelable value : new Parcelable[] {Month.create(2024, 1), Month.create(2025, 2), Month.create(2024, 6), new DateValidatorPointForward(5)}) {
                        p.writeParcelable(value, 0);
                    }
                    p.writeInt(1);
                })));
        // Kind 6 reads a single long as point.
        assertEquals("{point=9}", dump(fixed(6, p -> p.writeLong(9))));
        // Kind 7 reads year first and then month.
        assertEquals("{month=3, year=2024}", dump(fixed(7, p -> ints(p, 2024, 3))));
        // The ints 3 and 4 come back as position and offset, and the third int, 2, as
        // fromEnd=false.
        assertEquals("{fromEnd=false, offset=4, position=3}", dump(fixed(8, p -> ints(p, 3, 4, 2))));
        // 7, -1 and 1 come back as position, direction and hasGap=true, and the gaps come from the
        // int array.
        assertEquals("{direction=-1, gaps=[4, 5], hasGap=true, position=7}",
                dump(fixed(9, p -> { ints(p, 7, -1, 1, 2); p.writeIntArray(new int[] {4, 5}); })));
        // The int runs and the span offsets array are read in writing order. The empty list comes
        // back as items=[] and lookupData stays null.
        assertEquals("{fromEnd=false, items=[], lookupData=null, lookupSize=0, offset=2, position=1, reverseLayout=true, rightToLeft=true, spanCount=2, spanOffsets=[8, 9]}",
                dump(fixed(10, p -> { ints(p, 1, 2, 2); p.writeIntArray(new int[] {8, 9}); ints(p, 0, 1, 0, 1); p.writeList(Collections.emptyList()); })));
        Intent intent = new Intent("go");
        // Kind 11 reads the result code -1 first, then the next int and the intent.
        assertEquals("{data=Intent { act=go }, resultCode=-1}", dump(fixed(11, p -> { p.writeInt(-1); p.writeInt(1); intent.writeToParcel(p, 0); })));
        // An IntentSender parcels as its class name and its binder.
        PendingAction action = (PendingAction) fixed(12, p -> { p.writeString(IntentSender.class.getName()); p.writeStrongBinder(new Binder()); p.writeParcelable(null, 0); ints(p, 1, 2); });
        assertEquals("[true, null, 1, 2]", dump(new Object[] {action.sender != null, action.fillInIntent, action.flagsMask, action.flagsValues}));
        Parcel noSender = Parcel.obtain();
        noSender.writeParcelable(null, 0);
        noSender.setDataPosition(0);
        // A parcel holding only a null where the sender belongs makes kind 12 throw. It is rewound
        // by hand because createFromParcel is called directly.
        assertThrows(NullPointerException.class, () -> new ParcelCreator(12).createFromParcel(noSender));
        // A receiver in this process is used as is; a foreign binder gets a proxy.
        ServiceCallback local = () -> null;
        Binder localBinder = new Binder();
        // attachInterface makes the binder hand back local when asked for this descriptor, which
        // is how a same-process callback is found.
        localBinder.attachInterface(local, ServiceCallback.DESCRIPTOR);
        IBinder foreign = new Binder();
        // Kind 4 returns the local callback itself, while a binder without the interface is
        // wrapped in a proxy whose asBinder is that binder. A null binder gives a null callback.
        assertSame(local, ((CallbackHolder) fixed(4, p -> p.writeStrongBinder(localBinder))).callback);
        assertSame(foreign, ((CallbackProxy) ((CallbackHolder) fixed(4, p -> p.writeStrongBinder(foreign))).callback).asBinder());
        assertNull(((CallbackHolder) fixed(4, p -> p.writeStrongBinder(null))).callback);
    }

    @Test
    public void taggedKindsReadTheirFieldsAndSkipUnknownOnes() {
        // Field 40 is unknown to kind 13, so its value 99 is skipped. Fields 1, 2 and 3 land on
        // start, value and end.
        assertEquals("{end=7, start=5, value=6}", dump(obj().l(1, 5).i(2, 6).i(40, 99).l(3, 7).read(new ParcelCreator(13))));
        Bundle bundle = new Bundle();
        bundle.putString("currency", "EUR");
        bundle.putDouble("value", 2.5);
        // EventParams are written whole and read back with kind 16.
        EventParams params = (EventParams) decode(write(new EventParams(bundle)), new ParcelCreator(16));
        assertEquals("EUR", params.getCurrency());
        assertEquals(2.5, params.getValue(), 0);
        // Kind 15 reads a bundle from field 1.
        assertEquals("EUR", ((app.analytics.BundleHolder) obj().o(1, bundle).read(new ParcelCreator(15))).bundle.getString("currency"));

        EventEntry entry = new EventEntry("open", params, "app", 42);
        // Kind 17 round-trips an entry, including its nested params.
        EventEntry entryRead = (EventEntry) decode(write(entry), new ParcelCreator(17));
        assertEquals("open app 42 EUR", entryRead.name + " " + entryRead.origin + " " + entryRead.time + " " + entryRead.params.getCurrency());
        PlaybackState state = new PlaybackState(1, "level", 7, null, 0.5f, "high", "app", 3.0);
        // Id 5 (the float) is never written.
        assertEquals("{doubleValue=3.0, floatValue=null, longValue=null, name=level, origin=app, stringValue=high, timestamp=7, version=1}",
                dump(decode(write(state), new ParcelCreator(22))));
        // Per the dump below, fields 2 to 12 land on name, origin, state, time, active, eventName,
        // the first event, timeout, the second event, timeToLive and the third event. Field 6
        // holding 1 comes back as active=true.
        app.analytics.Session t = (app.analytics.Session) obj().s(2, "n").s(3, "o").o(4, state).l(5, 1).i(6, 1).s(7, "e")
                .o(8, entry).l(9, 2).o(10, entry).l(11, 3).o(12, entry).read(new ParcelCreator(14));
        assertEquals("[n, o, level, 1, true, e, open, 2, open, 3, open]",
                dump(new Object[] {t.name, t.origin, t.state.name, t.time, t.active, t.eventName, t.firstEvent.name, t.timeout, t.secondEvent.name, t.timeToLive, t.thirdEvent.name}));

        // Kind 18 reads three fields: name, time and value.
        assertEquals("{name=t, time=8, value=3}", dump(obj().s(1, "t").l(2, 8).i(3, 3).read(new ParcelCreator(18))));
        // extras is not given and comes back null.
        assertEquals("{data=[9], extras=null, id=1, name=p, origin=q, time=3, type=2}",
                dump(obj().l(1, 1).bytes(2, new byte[] {9}).s(3, "p").i(5, 2).l(6, 3).s(7, "q").read(new ParcelCreator(19))));
        // The raw field holds a count of 2 followed by ids 11 and 12.
        Parcel ids = Parcel.obtain();
        ids.writeInt(2);
        ids.writeInt(11);
        ids.writeInt(12);
        assertEquals("{ids=[11, 12]}", dump(obj().raw(1, ids).read(new ParcelCreator(20))));
        // Kind 21's raw field starts with a count of 1, then another int 1, then the payload's own
        // tagged fields.
        Parcel payloads = Parcel.obtain();
        payloads.writeInt(1);
        payloads.writeInt(1);
        Parcel item = obj().s(3, "p").done();
        // Copies the whole inner parcel after the two ints.
        payloads.appendFrom(item, 0, item.dataSize());
        assertEquals("p", ((app.analytics.MediaPayload) ((app.analytics.ItemList) obj().raw(1, payloads).read(new ParcelCreator(21))).payloads.get(0)).name);

        // Fields that are not written keep the values seen in the output, such as b9 true and l11
        // -2147483648, and field 21 holding 1 comes back as b21 true.
        app.analytics.SyncSettings settings = (app.analytics.SyncSettings) obj().s(2, "com.app").i(21, 1).strings(23, "a").s(31, "G1").i(30, 7).read(new ParcelCreator(23));
        assertEquals("com.app true [a] G1 7 true -2147483648 ", settings.appId + " " + settings.b21 + " " + settings.list23 + " " + settings.flags + " " + settings.i30 + " " + settings.b9 + " " + settings.l11 + " " + settings.s25);

        // Kind 24 reads version, status code and an intent.
        assertEquals("{intent=Intent { act=go }, statusCode=2, version=1}", dump(obj().i(1, 1).i(2, 2).o(3, new Intent("go")).read(new ParcelCreator(24))));
        assertEquals("{list=[a, b], name=n}", dump(obj().strings(1, "a", "b").s(2, "n").read(new ParcelCreator(25))));
        // Field 2 holds the status result (code 4, message "no"). Field 3 holds the response,
        // whose field 3 holds a connection result with code 6.
        results.SignInResponse status = (results.SignInResponse) obj().i(1, 1).in(2, obj().i(2, 4).s(4, "no")).in(3, obj().i(1, 2).in(3, obj().i(2, 6))).read(new ParcelCreator(26));
        assertEquals("4 no 6", status.result.statusCode + " " + status.result.message + " " + status.response.connectionResult.statusCode);
        // Kind 27 reads four int fields, first to fourth.
        assertEquals("{first=1, fourth=4, second=2, third=3}", dump(obj().i(1, 1).i(2, 2).i(3, 3).i(4, 4).read(new ParcelCreator(27))));
        // Fields 2, 3 and 5 give data, digest and uri, and the unset descriptor stays null.
        assertEquals("{data=[1, 2], descriptor=null, digest=d, uri=content://a}", dump(obj().bytes(2, new byte[] {1, 2}).s(3, "d").o(5, Uri.parse("content://a")).read(new ParcelCreator(28))));
    }

    @Test
    public void otherKindsReadConnectionConfiguration() {
        // The layout options are read whole though nothing of them is known here.
        Object config = obj().s(2, "watch").i(4, 3).i(6, 1).strings(13, "pkg").in(16, obj().i(1, 5).s(2, "x")).o(18, new DisplayOptions(new ArrayList<>(Arrays.asList(new UriFilter(Uri.parse("wear://n/p"), 1))))).i(19, 33)
                .read(new ParcelCreator(-1));
        // Kind -1 is read as a connection configuration. Unset booleans come back mixed: enabled,
        // flag15 and flag17 true, the rest false. The display options keep their filter list.
        assertEquals("{address=null, connected=false, displayOptions={dataItemFilters=[{filterType=1, uri=wear://n/p}]}, enabled=true, flag14=false, flag15=true, flag17=true, flag9=false, "
                + "int12=0, int19=33, layoutOptions={}, list13=[pkg], name=watch, role=0, text10=null, text11=null, text8=null, type=3}", dump(config));
    }

    @Test
    public void badSizesAndOverrunsFail() {
        // Kind 27 reads field 1 as an int, so a long-sized field 1 fails.
        assertThrows(ParcelReader.ParseException.class, () -> obj().l(1, 5).read(new ParcelCreator(27)));
        Parcel overrun = Parcel.obtain();
        // A parcel whose header promises more data than follows must fail for kind 13 rather than
        // read past the end.
        overrun.writeInt(0xFFFF0000 | 20293);
        overrun.writeInt(64);
        overrun.writeInt(0);
        assertThrows(ParcelReader.ParseException.class, () -> decode(overrun, new ParcelCreator(13)));
    }

}
