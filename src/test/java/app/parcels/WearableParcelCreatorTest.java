/*
 * Drives the kinds of the two creator dispatchers with hand-built safe-parcel fixtures and
 * compares each printed result with expected text. It then checks the kinds that read plain
 * parcels, a DataHolder, and write-then-read round trips of several parcelable types. The tables
 * pair a kind number with a fixture and the expected dump; for TypedParcelCreator the kind number
 * is the entry's position in the table. check appends an unknown field before reading, so each
 * kind is also shown to skip ids it does not know.
 */
package app.parcels;

import static app.parcels.ParcelFixture.decode;
import static app.parcels.ParcelFixture.dump;
import static app.parcels.ParcelFixture.obj;
import static app.parcels.ParcelFixture.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.accounts.Account;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;
import android.view.View;

import app.uri.DisplayOptions;
import app.uri.UriFilter;
import app.wearable.data.ListFlagHolder;
import app.wearable.data.MetadataRecord;
import app.wearable.data.NamedBinderHolder;
import app.wearable.data.ParcelCreatorDispatch;
import app.wearable.data.TypedParcelCreator;
import app.wearable.data.VersionedItemList;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.DataHolder;
import common.Feature;
import support.GetServiceRequest;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reader.ParcelReader;

@RunWith(RobolectricTestRunner.class)
public class WearableParcelCreatorTest {

    private static ParcelFixture node() {
        // The dump of this node is nodeDump: field 2 gives nodeId, field 3 gives displayName, and
        // the two ints of 1 show up as hopCount=1 and nearby=true.
        return obj().s(2, "n1").s(3, "W").i(4, 1).i(5, 1);
    }

    /** Each fixture gets an unknown id 99 appended, which every kind must skip. */
    private static void check(Parcelable.Creator<?> creator, ParcelFixture written, String expected) {
        String decoded = dump(written.i(99, 0).read(creator));
        // Only the first expected.length characters of the dump are compared, so entries such as
        // the config ones can give just a prefix. A dump shorter than expected is compared whole
        // and fails.
        assertEquals(expected, decoded.substring(0, Math.min(expected.length(), decoded.length())));
    }

    @Test
    public void typedCreatorKindsReadTheirFields() {
        String nodeDump = "{displayName=W, hopCount=1, nearby=true, nodeId=n1}";
        // Entries alternate fixture and expected text, and the fixture of pair k is read with
        // TypedParcelCreator(k), so the order of the pairs fixes the kind numbers. Int fields read
        // into boolean members print true for 1 and false for 0, as the first entry shows.
        Object[] kinds = {
            obj().i(2, 1).i(3, 1).i(4, 0), "{first=true, second=false, value=1}",
            obj().i(2, 1).i(3, 1), "{flag=true, value=1}",
            obj().i(2, 1).s(3, "a"), "{text=a, value=1}",
            obj().i(2, 1).in(3, obj().s(2, "w")), "{config={address=null, connected=false,",
            obj().i(2, 1).objs(3, obj().s(2, "w")), "{configs=[{address=null, connected=false,",
            obj().i(2, 1).objs(3, node()), "{nodes=[" + nodeDump + "], value=1}",
            obj().i(2, 1).in(3, obj()), "{config={}, value=1}",
            obj().i(2, 1).s(3, "a"), "{text=a, value=1}",
            obj().i(1, 1).in(2, obj()), "{attachment={}, value=1}",
            obj().i(1, 1).objs(2, obj()), "{attachments=[{}], value=1}",
            obj().i(2, 1), "{descriptor=null, value=1}",
            obj().i(2, 1).in(3, node()), "{node=" + nodeDump + ", value=1}",
            obj().i(2, 1).s(3, "a"), "{label=a, value=1}",
            obj().i(1, 1).i(2, 2).bytes(3, new byte[] {5}), "{data=[5], first=1, second=2}",
            obj().i(1, 1).i(2, 1), "{flag=true, value=1}",
            obj().i(1, 1).objs(2, obj()), "{terms=[{}], value=1}",
            obj().s(1, "n").i(2, 1).i(3, 2), "{first=1, name=n, second=2}",
            obj().s(4, "a").s(5, "b"), "{binder=null, filters=null, first=a, second=b}",
            obj().i(2, 7).s(3, "/p").bytes(4, new byte[] {1}).s(5, "node"), "{data=[1], path=/p, requestId=7, sourceNodeId=node}",
            obj().s(1, "n"), "{dataHolder=null, nodeId=n}",
            node(), nodeDump,
            obj().i(2, 1).in(3, obj()), "{settings={}, value=1}",
            obj().s(2, "a").s(3, "b").l(4, 5), "{first=a, second=b, time=5}",
            obj().i(2, 1).s(3, "a"), "{name=a, value=1}",
            obj().i(2, 1).in(3, obj()), "{config={}, value=1}",
            obj().i(2, 1), "{value=1}",
            obj().s(1, "a"), "{label=a}",
            obj().i(1, 1).i(2, 2).bytes(3, new byte[] {5}), "{data=[5], first=1, second=2}",
            obj().i(2, 1).i(3, 2), "{first=1, second=2}",
            obj().i(2, 1), "{value=1}",
        };
        for (int kind = 0; kind < kinds.length / 2; kind++) {
            check(new TypedParcelCreator(kind), (ParcelFixture) kinds[2 * kind], (String) kinds[2 * kind + 1]);
        }
        // Pair 28 reads field 2 as an int, so writing that field as an 8-byte long must raise
        // ParseException rather than yield a value.
        assertThrows(ParcelReader.ParseException.class, () -> obj().l(2, 1).read(new TypedParcelCreator(28)));
    }

    @Test
    public void dispatchKindsReadTheirFields() {
        // Entries are triples of kind, fixture and expected dump. For kind 2, field 3 lands first
        // and field 8 sixth in texts, and field 9 lands first and field 12 fourth in flags, with
        // null or 0 in the gaps. Fields need not come in id order: kind 16 gets field 5 after
        // field 6, and kind 20 gets field 3 before field 2. Fields never written keep defaults
        // such as null, 0 or false.
        Object[] kinds = {
            0, obj().i(2, 1).l(3, 2).objs(4, obj()), "{entries=[{}], time=2, value=1}",
            1, obj().i(2, 1).i(3, 2).s(4, "t"), "{first=1, second=2, text=t}",
            2, obj().i(2, 1).s(3, "a").s(8, "f").i(9, 1).i(12, 4).s(13, "z"), "{flags=[1, 0, 0, 4], id=1, tail=z, texts=[a, null, null, null, null, f]}",
            6, obj().i(1, 1).i(2, 1), "{flag=true, value=1}",
            8, obj().i(1, 1).i(2, 4).s(4, "m"), "{intent=null, message=m, statusCode=4, version=1}",
            10, obj().i(1, 1).s(2, "t").i(3, 3).i(4, 4), "{errorMessage=t, firstPartyStatusValue=4, result=true, statusValue=3}",
            12, obj().i(1, 8).s(2, "m").in(4, obj().i(2, 4)), "{intent=null, message=m, result={intent=null, message=null, statusCode=4, version=0}, statusCode=8}",
            15, obj().i(1, 1).objs(2), "{telemetryConfigVersion=1, telemetryErrors=[]}",
            16, obj().i(1, 1).s(6, "s").l(5, 5).i(9, 9), "{callingEntryPoint=null, callingModuleId=s, connectionResultStatusCode=0, endTimeMillis=5, latencyMillis=9, methodKey=1, resultStatusCode=0, serviceId=0, startTimeMillis=0}",
            17, obj().i(1, 1).i(3, 2).in(4, obj()), "{account=null, sessionId=2, signInAccount={}, version=1}",
            18, obj().i(1, 1).i(4, 1), "{accountAccessor=null, connectionResult=null, fromCrossClientAuth=false, saveDefaultAccount=true, version=1}",
            19, obj().i(1, 1).i(2, 1).i(5, 5), "{batchPeriodMillis=0, maxMethodInvocationsInBatch=5, methodInvocationTelemetryEnabled=true, methodTimingTelemetryEnabled=false, version=1}",
            20, obj().i(3, 2).arr(2, new Feature[] {new Feature(1, 2, "f")}), "{bundle=null, connectionTelemetryConfiguration=null, features=[{legacyVersion=1, name=f, version=2}], version=2}",
            21, obj().raw(4, ints(1, 2)).i(5, 3), "{maxMethodInvocationsLogged=3, methodInvocationMethodKeyAllowlist=[1, 2], methodInvocationMethodKeyDisallowlist=null, methodInvocationTelemetryEnabled=false, methodTimingTelemetryEnabled=false, rootTelemetryConfiguration=null}",
        };
        // Steps by three so the kind, fixture and expected text of one entry stay together.
        for (int at = 0; at < kinds.length; at += 3) {
            check(new ParcelCreatorDispatch((Integer) kinds[at]), (ParcelFixture) kinds[at + 1], (String) kinds[at + 2]);
        }
        // Super state first, then the trailing value.
        Parcel flag = write(new View.BaseSavedState(AbsSavedState.EMPTY_STATE));
        // Kind 7 reads the byte 1 that follows the saved state as flag=true.
        flag.writeByte((byte) 1);
        assertEquals("{flag=true}", dump(decode(flag, new ParcelCreatorDispatch(7))));
        Parcel number = write(new View.BaseSavedState(AbsSavedState.EMPTY_STATE));
        number.writeInt(5);
        assertEquals("{value=5}", dump(decode(number, new ParcelCreatorDispatch(24))));
        // Moves back over the raw int 5 and overwrites it with writeValue's tagged form, which
        // kind -1 reads as 7. The size check in decode shows that both the tag and the value are
        // consumed.
        number.setDataPosition(number.dataSize() - 4);
        number.writeValue(7);
        assertEquals("{value=7}", dump(decode(number, new ParcelCreatorDispatch(-1))));
        Parcel item = Parcel.obtain();
        // writeParcelable stores the class name before the Uri, and kind 23 reads it back into the
        // item field.
        item.writeParcelable(Uri.parse("content://a"), 0);
        assertEquals("{item=content://a}", dump(decode(item, new ParcelCreatorDispatch(23))));
        // For kind 13, a saved state with nothing after it reads as an object that has no public
        // fields.
        assertEquals("{}", dump(decode(write(new View.BaseSavedState(AbsSavedState.EMPTY_STATE)), new ParcelCreatorDispatch(13))));
        // An int array at field 6 must make kind 3 raise ParseException.
        assertThrows(ParcelReader.ParseException.class, () -> obj().raw(6, ints(1)).read(new ParcelCreatorDispatch(3)));
    }

    /**
     * Writes an int array, its length and then its elements, into a fresh parcel for use as a raw
     * field payload.
     */
    private static Parcel ints(int... values) {
        Parcel parcel = Parcel.obtain();
        parcel.writeIntArray(values);
        return parcel;
    }

    @Test
    public void dataHolderIndexesItsColumns() {
        // Robolectric cannot parcel CursorWindows.
        Parcel columns = Parcel.obtain();
        columns.writeStringArray(new String[] {"path", "data"});
        // Field 1 holds the column names, field 2 an empty window array and field 3 the status
        // code 4.
        DataHolder holder = (DataHolder) obj().raw(1, columns).arr(2, new CursorWindow[0]).i(3, 4).read(new ParcelCreatorDispatch(14));
        // The column "data" is second in the array and maps to 1. With no windows there are no row
        // offsets, and the row count is 0.
        assertEquals("1 [] 0 4", holder.columnBundle.getInt("data") + " " + Arrays.toString(holder.windowRowOffsets) + " " + holder.rowCount + " " + holder.statusCode);
    }

    @Test
    public void serviceRequestAndParcelablesWriteAndReadBackEqual() {
        GetServiceRequest request = new GetServiceRequest(6, 1, 2, "pkg", new Binder(), new Scope[] {new Scope(1, "email")}, null, new Account("a", "t"),
                new Feature[] {new Feature(1, 2, "f")}, new Feature[] {new Feature(3, 4, "g")}, true, 5, true, "auth");
        Parcel parcel = Parcel.obtain();
        // The request is written with the dispatcher's static writer and read back with kind 22,
        // so both directions of one format are covered.
        ParcelCreatorDispatch.writeServiceRequest(request, parcel, 0);
        GetServiceRequest read = (GetServiceRequest) decode(parcel, new ParcelCreatorDispatch(22));
        // Absent extras read back as an empty Bundle.
        assertEquals(dump(request).replace("extras=null", "extras=Bundle[{}]"), dump(read));

        UriFilter filter = new UriFilter(Uri.parse("wear://*/actions"), 1);
        DisplayOptions options = new DisplayOptions(new ArrayList<>(Arrays.asList(filter)));
        // Both types go through their own CREATOR and are compared with equals.
        assertEquals(filter, decode(write(filter), UriFilter.CREATOR));
        assertEquals(options, decode(write(options), DisplayOptions.CREATOR));
        assertEquals("DisplayOptions{dataItemFilters=[UriFilter{uri=wear://*/actions, filterType=1}]}", options.toString());
        NamedBinderHolder extra = new NamedBinderHolder("x", 1, 2);
        MetadataRecord record = new MetadataRecord("a", "b", extra, "d", null, 1.5f, new ListFlagHolder(new ArrayList<>(Arrays.asList("s")), true));
        VersionedItemList list = new VersionedItemList(3, new ArrayList<>(Arrays.asList(record)), extra);
        // The list is compared through dump of its public fields, which covers the shared holder,
        // a null member, a float and a nested list holder.
        assertEquals(dump(list), dump(decode(write(list), VersionedItemList.CREATOR)));
    }
}
