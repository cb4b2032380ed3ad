/*
 * Rebuilds many different Parcelable types from a Parcel through one creator class, with an
 * integer index choosing which type each instance builds. newArray and createFromParcel switch on
 * that same index, so a given instance always makes arrays and objects of the same class. Cases 0
 * to 12 read values in a fixed order, or hand the parcel to the target class. Cases 13 and up read
 * a tagged format through ParcelReader: an object header gives the end position, then field
 * headers select fields by id, unknown ids are skipped, and ensureAtEnd closes the object. The two
 * static writers produce that same tagged layout for EventEntry and PlaybackState.
 */
package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.DateValidatorPointForward;

import layout.ItemRange;
import layout.SelectionState;
import layout.TableState;

import app.analytics.SyncSettings;
import app.analytics.BundleHolder;
import app.analytics.TimedValue;
import app.analytics.MediaPayload;
import app.analytics.IdList;
import app.analytics.ItemList;
import app.analytics.EventParams;
import app.analytics.EventEntry;
import app.analytics.PlaybackState;
import app.analytics.Progress;
import app.analytics.Session;

import support.ResolveAccountResponse;

import callback.CallbackHolder;
import callback.CallbackProxy;
import callback.ServiceCallback;
import callback.ServiceConstants;


import intents.ParcelableError;
import intents.PendingAction;

import java.util.ArrayList;

import app.uri.DisplayOptions;
import options.LayoutOptions;

import kotlin.jvm.internal.Intrinsics;

import reader.ParcelReader;

import results.ActionResult;
import results.ListResult;
import results.SignInResponse;

import writer.ParcelWriter;

/**
 * One class stands in for about thirty creators. Each case number ties a target class to a parcel
 * layout, so a number must keep meaning the same class in both switch statements. Any index
 * outside 0 to 28, including negative ones, falls through to ConnectionConfiguration in both
 * methods.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chosen once at construction and never changed, so every call on an instance takes the same
     * switch branch.
     */
    public final int type;

    /**
     * The index is stored without a range check. An out-of-range value does not fail here; it
     * quietly selects the default ConnectionConfiguration branch later.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Returns a typed array of length i, as Parcelable.Creator requires, so callers can store
     * results in arrays of the concrete class and not just Object[].
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The case numbers here must line up with the ones in createFromParcel. Otherwise the
        // array type would differ from the type of the objects created for it.
        switch (this.type) {
            case 0:
                return new MediaBrowserCompat$MediaItem[i];
            case 1:
                return new MediaDescriptionCompat[i];
            case 2:
                return new MediaMetadataCompat[i];
            case 3:
                return new RatingCompat[i];
            case 4:
                return new CallbackHolder[i];
            case 5:
                return new CalendarConstraints[i];
            case 6:
                return new DateValidatorPointForward[i];
            case 7:
                return new Month[i];
            case 8:
                return new ItemRange[i];
            case 9:
                return new SelectionState[i];
            case 10:
                return new TableState[i];
            case 11:
                return new ParcelableError[i];
            case 12:
                return new PendingAction[i];
            case 13:
                return new Progress[i];
            case 14:
                return new Session[i];
            case 15:
                return new BundleHolder[i];
            case 16:
                return new EventParams[i];
            case 17:
                return new EventEntry[i];
            case 18:
                return new TimedValue[i];
            case 19:
                return new MediaPayload[i];
            case 20:
                return new IdList[i];
            case 21:
                return new ItemList[i];
            case 22:
                return new PlaybackState[i];
            case 23:
                return new SyncSettings[i];
            case 24:
                return new ActionResult[i];
            case 25:
                return new ListResult[i];
            case 26:
                return new SignInResponse[i];
            case 27:
                return new AppTheme[i];
            case 28:
                return new Asset[i];
            // Reached for 29 and for every other unlisted index, matching the default branch of
            // createFromParcel.
            default:
                return new ConnectionConfiguration[i];
        }
    }

    /**
     * Builds one object for the stored index, reading from the parcel's current position. The
     * parcel must hold exactly the layout that the matching writer produced, in the same order. A
     * reader that takes too few or too many bytes would leave the following data misaligned.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Cases 0 to 12 use plain sequential reads with no length framing. Cases 13 and up use the
        // tagged, size-framed format, where every object is bounded by an end position taken from
        // its header.
        switch (this.type) {
            case 0:
                // The parcel is passed straight to the class's own constructor, which decides how
                // many bytes it consumes.
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1:
                // The layout is the one the platform MediaDescription creator reads. Its result is
                // converted into the compat type, so the platform class defines the wire format
                // here.
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // Reads an int and then a float, so the writer must emit them in that order.
                // Swapping them would feed the float's bits to the int slot.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 4: {
                // The holder starts with no callback. It keeps a null callback when the parcel
                // carries a null binder.
                CallbackHolder holder = new CallbackHolder();
                IBinder binder = parcel.readStrongBinder();
                int code = ServiceConstants.CODE;
                ServiceCallback callback = null;
                if (binder != null) {
                    // Per standard Binder behaviour, queryLocalInterface yields the local object
                    // when the binder lives in this process and matches the descriptor. In that
                    // case the callback is used directly, without a proxy.
                    IInterface localInterface = binder.queryLocalInterface(ServiceCallback.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof ServiceCallback) {
                        callback = (ServiceCallback) localInterface;
                    } else {
                        // A binder from another process, or one that does not match the
                        // descriptor, is wrapped in a proxy that keeps the raw binder in its
                        // remote field.
                        CallbackProxy callbackProxy = new CallbackProxy();
                        callback = callbackProxy;
                        callbackProxy.remote = binder;
                    }
                }
                holder.callback = callback;
                return holder;
            }
            case 5: {
                // Three Month values are read in sequence, then a validator, then an int.
                Month firstMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month secondMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month thirdMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                DateValidatorPointForward validator = (DateValidatorPointForward) parcel.readParcelable(DateValidatorPointForward.class.getClassLoader());
                int value = parcel.readInt();
                // Read order and argument order differ: the third Month read from the parcel is
                // passed after the validator, in the fourth position. A writer must emit the
                // Months as first, second, third to match this mapping.
                return new CalendarConstraints(firstMonth, secondMonth, validator, thirdMonth, value);
            }
            case 6:
                // The whole state is one long, read and passed unchanged.
                return new DateValidatorPointForward(parcel.readLong());
            case 7:
                // The two ints are read left to right, so the first int in the parcel becomes
                // Month.create's first argument.
                return Month.create(parcel.readInt(), parcel.readInt());
            case 8: {
                ItemRange itemRange = new ItemRange();
                // Reads three ints in order: position, offset, then a flag. For example, the
                // values 5, 12, 1 give position 5, offset 12 and fromEnd true.
                itemRange.position = parcel.readInt();
                itemRange.offset = parcel.readInt();
                // Only exactly 1 counts as true. A stored 2 or -1 becomes false.
                itemRange.fromEnd = parcel.readInt() == 1;
                return itemRange;
            }
            case 9: {
                SelectionState selectionState = new SelectionState();
                selectionState.position = parcel.readInt();
                selectionState.direction = parcel.readInt();
                selectionState.hasGap = parcel.readInt() == 1;
                // Length prefix for the optional gaps array.
                int readInt = parcel.readInt();
                // A count of zero or below reads no array data and leaves gaps as the new object
                // set it. The writer must then emit no elements, or the next reads would be
                // misaligned.
                if (readInt > 0) {
                    int[] values = new int[readInt];
                    selectionState.gaps = values;
                    // readIntArray fills the array that was just sized from the prefix, so the
                    // writer's element count must equal the prefix. A prefix of 3 consumes three
                    // more ints.
                    parcel.readIntArray(values);
                }
                return selectionState;
            }
            case 10: {
                TableState tableState = new TableState();
                tableState.position = parcel.readInt();
                tableState.offset = parcel.readInt();
                // spanCount is stored even when it is zero or negative, but spanOffsets is only
                // allocated and read for a positive count.
                int spanCount = parcel.readInt();
                tableState.spanCount = spanCount;
                if (spanCount > 0) {
                    int[] spanOffsets = new int[spanCount];
                    tableState.spanOffsets = spanOffsets;
                    parcel.readIntArray(spanOffsets);
                }
                // A second length-prefixed array follows, with the same rule: a size of 0 reads
                // nothing and leaves lookupData unassigned.
                int lookupSize = parcel.readInt();
                tableState.lookupSize = lookupSize;
                if (lookupSize > 0) {
                    int[] lookupData = new int[lookupSize];
                    tableState.lookupData = lookupData;
                    parcel.readIntArray(lookupData);
                }
                // Three int-encoded flags follow the arrays, in the order reverseLayout, fromEnd,
                // rightToLeft. Each is true only when it equals 1.
                tableState.reverseLayout = parcel.readInt() == 1;
                tableState.fromEnd = parcel.readInt() == 1;
                tableState.rightToLeft = parcel.readInt() == 1;
                // The trailing list is read with SelectionState's class loader, so elements the
                // parcel names by class can be resolved from that loader.
                tableState.items = parcel.readArrayList(SelectionState.class.getClassLoader());
                return tableState;
            }
            case 11:
                return new ParcelableError(parcel);
            case 12: {
                // Kotlin's Intrinsics check throws at once when the parcel argument is null,
                // before any read.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                IntentSender intentSender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
                // A null IntentSender makes this throw a NullPointerException, so the sender is
                // required. The Intent read next may be null.
                Intrinsics.checkNotNull(intentSender);
                // Arguments are evaluated left to right, so the Intent is read before the two
                // ints. That matches the order the parcel must hold.
                return new PendingAction(intentSender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 13: {
                // Returns the absolute data position where this object's fields end. The loop
                // below reads fields until it reaches that position.
                int end = ParcelReader.readObjectHeader(parcel);
                long longField3 = 0;
                long longField1 = 0;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    // Every field begins with an int header. Casting to char keeps its low 16 bits
                    // as the field id: a header of 0x00040002 selects field 2. The full header is
                    // handed on so ParcelReader can read that field's size.
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                // Unknown ids are skipped instead of rejected, so a parcel
                                // carrying extra fields still reads. A field id that appears twice
                                // is read twice, and the later value wins.
                                ParcelReader.skipField(parcel, header);
                            } else {
                                longField3 = ParcelReader.readLong(parcel, header);
                            }
                        } else {
                            intField2 = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        longField1 = ParcelReader.readLong(parcel, header);
                    }
                }
                // Called once the loop exits, with the same end position from the header, so that
                // reading does not finish anywhere other than that end.
                ParcelReader.ensureAtEnd(parcel, end);
                // Fields absent from the parcel keep their zero defaults. A parcel holding only
                // field 2 yields Progress(0, value, 0).
                return new Progress(longField1, intField2, longField3);
            }
            case 14: {
                // Field 1 has no case below, so any field 1 goes through skipField. The object
                // fields stay null unless their ids appear.
                int end = ParcelReader.readObjectHeader(parcel);
                long longField5 = 0;
                long longField9 = 0;
                long longField11 = 0;
                boolean booleanField6 = false;
                String stringField2 = null;
                String stringField3 = null;
                PlaybackState stateField4 = null;
                String stringField7 = null;
                EventEntry entryField8 = null;
                EventEntry entryField10 = null;
                EventEntry entryField12 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            // Nested objects are read through the given CREATOR inside the field's
                            // framing, so the nested layout must be whatever that creator reads.
                            stateField4 = ParcelReader.readParcelable(parcel, header, PlaybackState.CREATOR);
                            break;
                        case 5:
                            longField5 = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            booleanField6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            entryField8 = ParcelReader.readParcelable(parcel, header, EventEntry.CREATOR);
                            break;
                        case 9:
                            longField9 = ParcelReader.readLong(parcel, header);
                            break;
                        case 10:
                            entryField10 = ParcelReader.readParcelable(parcel, header, EventEntry.CREATOR);
                            break;
                        case 11:
                            longField11 = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            entryField12 = ParcelReader.readParcelable(parcel, header, EventEntry.CREATOR);
                            break;
                        default:
                            // Anything outside ids 2 to 12 is skipped by its size.
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Field ids 2 to 12 map in order onto the eleven constructor arguments.
                return new Session(stringField2, stringField3, stateField4, longField5, booleanField6, stringField7, entryField8, longField9, entryField10, longField11, entryField12);
            }
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 carries the bundle. Any other id is skipped, so the result
                    // holds a null bundle if field 1 is absent.
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BundleHolder(bundle);
            }
            case 16: {
                int end = ParcelReader.readObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same shape as the case above, but the bundle sits in field 2 rather than
                    // field 1. The two ids are not interchangeable.
                    if (((char) header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EventParams(bundle);
            }
            case 17: {
                // Reads the layout that writeEventEntry emits: string 2, nested params 3, string 4
                // and long 5.
                int end = ParcelReader.readObjectHeader(parcel);
                long longField5 = 0;
                String stringField2 = null;
                EventParams paramsField3 = null;
                String stringField4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    ParcelReader.skipField(parcel, header);
                                } else {
                                    longField5 = ParcelReader.readLong(parcel, header);
                                }
                            } else {
                                stringField4 = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            paramsField3 = ParcelReader.readParcelable(parcel, header, EventParams.CREATOR);
                        }
                    } else {
                        stringField2 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Constructor arguments follow field ids 2, 3, 4, 5, the same order
                // writeEventEntry writes them.
                return new EventEntry(stringField2, paramsField3, stringField4, longField5);
            }
            case 18: {
                // The constructor below takes these fields in reverse id order.
                int end = ParcelReader.readObjectHeader(parcel);
                String stringField1 = null;
                long longField2 = 0;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                intField3 = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            longField2 = ParcelReader.readLong(parcel, header);
                        }
                    } else {
                        stringField1 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments run field 3, field 2, field 1: an int 7, long 1000 and string s from
                // fields 3, 2 and 1 give TimedValue(7, 1000, s).
                return new TimedValue(intField3, longField2, stringField1);
            }
            case 19: {
                // Seven fields with ids 1 to 7 fill the MediaPayload constructor in id order.
                int end = ParcelReader.readObjectHeader(parcel);
                long longField1 = 0;
                long longField6 = 0;
                int intField5 = 0;
                byte[] bytesField2 = null;
                String stringField3 = null;
                Bundle bundleField4 = null;
                String stringField7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            longField1 = ParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            // Byte array, string and bundle fields stay null unless their ids
                            // appear. The long and int fields default to 0.
                            bytesField2 = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            bundleField4 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 5:
                            intField5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            longField6 = ParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new MediaPayload(longField1, bytesField2, stringField3, bundleField4, intField5, longField6, stringField7);
            }
            case 20: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList ids = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    // The list is read by hand here rather than through a ParcelReader helper. The
                    // field size is read first so the end of the field is known before its
                    // content.
                    int size = ParcelReader.readFieldSize(parcel, header);
                    // Position of the first content byte, saved so the reader can jump past the
                    // field whatever the content reads consumed.
                    int dataPosition = parcel.dataPosition();
                    // an empty field stands for a null list
                    if (size == 0) {
                        ids = null;
                        continue;
                    }
                    // A non-empty field starts a new list, replacing any list read from an earlier
                    // field 1.
                    ids = new ArrayList<>();
                    // The content is an element count followed by that many ints, each boxed to
                    // Integer. A count of 0 in a non-empty field yields an empty list, not null.
                    int count = parcel.readInt();
                    for (int index = 0; index < count; index++) {
                        ids.add(Integer.valueOf(parcel.readInt()));
                    }
                    // Jumps to the field's end as measured by its size, not to where the element
                    // reads stopped. A size of 12 starting at position 100 always resumes at 112.
                    parcel.setDataPosition(dataPosition + size);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IdList(ids);
            }
            case 21: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList payloads = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // The whole list of nested payloads comes from one field, each element
                        // read with MediaPayload.CREATOR.
                        payloads = ParcelReader.readTypedList(parcel, header, MediaPayload.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ItemList(payloads);
            }
            case 22: {
                // Fields 4, 5 and 8 are boxed so that their absence can be told apart from zero.
                // Fields 1, 2, 3, 6 and 7 use plain defaults.
                int end = ParcelReader.readObjectHeader(parcel);
                long longField3 = 0;
                int intField1 = 0;
                String stringField2 = null;
                Long longField4 = null;
                Float floatField5 = null;
                String stringField6 = null;
                String stringField7 = null;
                Double doubleField8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            longField3 = ParcelReader.readLong(parcel, header);
                            break;
                        case 4: {
                            // A nullable number is framed by its size: size 0 means null, and any
                            // other size is checked against the expected width before the value is
                            // read.
                            int size = ParcelReader.readFieldSize(parcel, header);
                            if (size == 0) {
                                longField4 = null;
                                break;
                            }
                            // Expects 8 bytes for the long. A size of 4 here fails the check
                            // instead of reading half a value.
                            ParcelReader.checkFieldSize(parcel, size, 8);
                            longField4 = parcel.readLong();
                            break;
                        }
                        case 5: {
                            int size = ParcelReader.readFieldSize(parcel, header);
                            if (size == 0) {
                                floatField5 = null;
                                break;
                            }
                            ParcelReader.checkFieldSize(parcel, size, 4);
                            // The float field uses width 4, and the long and double fields use
                            // width 8.
                            floatField5 = parcel.readFloat();
                            break;
                        }
                        case 6:
                            stringField6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8: {
                            int size = ParcelReader.readFieldSize(parcel, header);
                            if (size == 0) {
                                doubleField8 = null;
                                break;
                            }
                            ParcelReader.checkFieldSize(parcel, size, 8);
                            doubleField8 = parcel.readDouble();
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Any of fields 4, 5 and 8 that was absent or framed empty reaches the constructor
                // as null.
                return new PlaybackState(intField1, stringField2, longField3, longField4, floatField5, stringField6, stringField7, doubleField8);
            }
            case 23: {
                // Several fields start from non-zero defaults, which they keep when the parcel
                // omits them. Absent data does not always mean zero.
                int end = ParcelReader.readObjectHeader(parcel);
                // These four strings default to empty rather than null, while the other string
                // fields default to null.
                String stringField25 = "";
                String stringField26 = "";
                String stringField31 = "";
                String stringField36 = "";
                long longField6 = 0;
                long longField7 = 0;
                long longField14 = 0;
                long longField22 = 0;
                long longField29 = 0;
                long longField34 = 0;
                long longField37 = 0;
                // An absent field 30 yields 100, not 0.
                int intField30 = 100;
                // Fields 9 and 16 default to true, so only an explicit false field turns them off.
                boolean booleanField9 = true;
                boolean booleanField16 = true;
                boolean booleanField10 = false;
                int intField15 = 0;
                boolean booleanField18 = false;
                boolean booleanField28 = false;
                int intField32 = 0;
                int intField38 = 0;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField8 = null;
                String stringField12 = null;
                Boolean booleanField21 = null;
                ArrayList listField23 = null;
                String stringField27 = null;
                String stringField35 = null;
                // An absent field 11 yields -2147483648, which is Integer.MIN_VALUE widened to
                // long, rather than 0.
                long longField11 = -2147483648L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1, 13, 17, 19, 20, 24 and 33 have no case and are skipped by the default
                    // branch.
                    switch ((char) header) {
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            stringField4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            stringField5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            longField6 = ParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            longField7 = ParcelReader.readLong(parcel, header);
                            break;
                        case 8:
                            stringField8 = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            booleanField9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            booleanField10 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            longField11 = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            stringField12 = ParcelReader.readString(parcel, header);
                            break;
                        case 14:
                            longField14 = ParcelReader.readLong(parcel, header);
                            break;
                        case 15:
                            intField15 = ParcelReader.readInt(parcel, header);
                            break;
                        case 16:
                            booleanField16 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            booleanField18 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 21: {
                            // Field 21 is a three-state Boolean: an empty field gives null, and
                            // otherwise a 4-byte int is read.
                            int size = ParcelReader.readFieldSize(parcel, header);
                            if (size == 0) {
                                booleanField21 = null;
                                break;
                            }
                            ParcelReader.checkFieldSize(parcel, size, 4);
                            // Any non-zero int is true, so a stored 2 gives true. This differs
                            // from the fixed-order cases above, which need exactly 1.
                            booleanField21 = parcel.readInt() != 0;
                            break;
                        }
                        case 22:
                            longField22 = ParcelReader.readLong(parcel, header);
                            break;
                        case 23:
                            listField23 = ParcelReader.readStringList(parcel, header);
                            break;
                        case 25:
                            stringField25 = ParcelReader.readString(parcel, header);
                            break;
                        case 26:
                            stringField26 = ParcelReader.readString(parcel, header);
                            break;
                        case 27:
                            stringField27 = ParcelReader.readString(parcel, header);
                            break;
                        case 28:
                            booleanField28 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 29:
                            longField29 = ParcelReader.readLong(parcel, header);
                            break;
                        case 30:
                            intField30 = ParcelReader.readInt(parcel, header);
                            break;
                        case 31:
                            stringField31 = ParcelReader.readString(parcel, header);
                            break;
                        case 32:
                            intField32 = ParcelReader.readInt(parcel, header);
                            break;
                        case 34:
                            longField34 = ParcelReader.readLong(parcel, header);
                            break;
                        case 35:
                            stringField35 = ParcelReader.readString(parcel, header);
                            break;
                        case 36:
                            stringField36 = ParcelReader.readString(parcel, header);
                            break;
                        case 37:
                            longField37 = ParcelReader.readLong(parcel, header);
                            break;
                        case 38:
                            intField38 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // Unknown and unused ids are skipped by size, so the known fields
                            // around them still line up.
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Thirty-one values are passed in field-id order, each absent field carrying the
                // default it was given above.
                return new SyncSettings(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, booleanField9, booleanField10, longField11, stringField12, longField14, intField15, booleanField16, booleanField18, booleanField21, longField22, listField23, stringField25, stringField26,
                        stringField27, booleanField28, longField29, intField30, stringField31, intField32, longField34, stringField35, stringField36, longField37, intField38);
            }
            case 24: {
                // Field 3 holds a nested Intent read through Intent.CREATOR. Both ints default to
                // 0.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                int intField2 = 0;
                Intent intentField3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                intentField3 = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                            }
                        } else {
                            intField2 = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        intField1 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ActionResult(intField1, intField2, intentField3);
            }
            case 25: {
                // The constructor takes the string from field 2 first and the list from field 1
                // second.
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList listField1 = null;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            stringField2 = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        listField1 = ParcelReader.readStringList(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ListResult(stringField2, listField1);
            }
            case 26: {
                // The nested ConnectionResult and ResolveAccountResponse fields stay null unless
                // ids 2 and 3 appear.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                common.ConnectionResult stateField2 = null;
                ResolveAccountResponse responseField3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                responseField3 = ParcelReader.readParcelable(parcel, header, ResolveAccountResponse.CREATOR);
                            }
                        } else {
                            stateField2 = ParcelReader.readParcelable(parcel, header, common.ConnectionResult.CREATOR);
                        }
                    } else {
                        intField1 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SignInResponse(intField1, stateField2, responseField3);
            }
            case 27: {
                // Four int fields with ids 1 to 4 are passed in id order. Each absent field gives
                // 0.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                int intField4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelReader.skipField(parcel, header);
                                } else {
                                    intField4 = ParcelReader.readInt(parcel, header);
                                }
                            } else {
                                intField3 = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            intField2 = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        intField1 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AppTheme(intField1, intField2, intField3, intField4);
            }
            case 28: {
                // Field ids start at 2, so a field 1 is skipped. The four fields cover bytes, a
                // string, a file descriptor and a Uri, and any of them may be null.
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] bytesField2 = null;
                String stringField3 = null;
                ParcelFileDescriptor descriptorField4 = null;
                Uri uriField5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    ParcelReader.skipField(parcel, header);
                                } else {
                                    uriField5 = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                                }
                            } else {
                                // The file descriptor is read with the platform
                                // ParcelFileDescriptor creator inside its framed field.
                                descriptorField4 = ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                            }
                        } else {
                            stringField3 = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        bytesField2 = ParcelReader.readByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // All four fields reach the constructor as read, with null for any that were
                // absent.
                return new Asset(bytesField2, stringField3, descriptorField4, uriField5);
            }
            // Handles 29 and every other unlisted index, matching newArray's default, so any
            // unexpected index parses the parcel as a ConnectionConfiguration.
            default: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Fields 15 and 17 default to true, and every other flag defaults to false.
                boolean booleanField15 = true;
                boolean booleanField17 = true;
                int intField4 = 0;
                int intField5 = 0;
                boolean booleanField6 = false;
                boolean booleanField7 = false;
                boolean booleanField9 = false;
                int intField12 = 0;
                boolean booleanField14 = false;
                int intField19 = 0;
                String stringField2 = null;
                String stringField3 = null;
                String stringField8 = null;
                String stringField10 = null;
                String stringField11 = null;
                ArrayList listField13 = null;
                LayoutOptions layoutOptions = null;
                DisplayOptions displayOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 1 has no case and is skipped, like any id above 19.
                    switch ((char) header) {
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            intField4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            intField5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            booleanField6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            booleanField7 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            stringField8 = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            booleanField9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            stringField10 = ParcelReader.readString(parcel, header);
                            break;
                        case 11:
                            stringField11 = ParcelReader.readString(parcel, header);
                            break;
                        case 12:
                            intField12 = ParcelReader.readInt(parcel, header);
                            break;
                        case 13:
                            listField13 = ParcelReader.readStringList(parcel, header);
                            break;
                        case 14:
                            booleanField14 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            booleanField15 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            // Fields 16 and 18 are nested objects read through their own creators,
                            // and stay null when absent.
                            layoutOptions = ParcelReader.readParcelable(parcel, header, LayoutOptions.CREATOR);
                            break;
                        case 17:
                            booleanField17 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            displayOptions = ParcelReader.readParcelable(parcel, header, DisplayOptions.CREATOR);
                            break;
                        case 19:
                            intField19 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Eighteen values are passed in field-id order from 2 to 19.
                return new ConnectionConfiguration(stringField2, stringField3, intField4, intField5, booleanField6, booleanField7, stringField8, booleanField9, stringField10, stringField11, intField12, listField13, booleanField14, booleanField15, layoutOptions,
                        booleanField17, displayOptions, intField19);
            }
        }
    }

    /**
     * Writes an EventEntry in the tagged layout that case 17 reads. The field ids 2 to 5 here must
     * stay equal to the ids the reader switches on.
     */
    public static void writeEventEntry(EventEntry eventEntry, Parcel parcel, int flags) {
        // Opens an object header and returns its start position. The later finish call needs that
        // position, so the same start value must be passed back.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, eventEntry.name);
        // Flags are forwarded to the nested writer unchanged. The nested params become field 3,
        // which the reader decodes with EventParams.CREATOR.
        ParcelWriter.writeParcelable(parcel, 3, eventEntry.params, flags);
        ParcelWriter.writeString(parcel, 4, eventEntry.origin);
        // A field header with size 8 comes before the raw long. The reader's readLong relies on
        // that size framing.
        ParcelWriter.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(eventEntry.time);
        // The last write before closing. Fields written after this would fall outside the object's
        // recorded end.
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Writes a PlaybackState in the layout that case 22 reads. Fields 1, 2, 3, 6 and 7 are always
     * written, while fields 4 and 8 only appear when their values are non-null.
     */
    public static void writePlaybackState(PlaybackState playbackState, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 is framed with size 4 for the int version, and field 3 below with size 8 for the
        // long timestamp.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(playbackState.version);
        ParcelWriter.writeString(parcel, 2, playbackState.name);
        ParcelWriter.writeFieldHeader(parcel, 3, 8);
        parcel.writeLong(playbackState.timestamp);
        Long longValue = playbackState.longValue;
        // A null Long writes no field 4 at all, so the reader keeps its default null. Writing a
        // header with size 0 would give the same result on read.
        if (longValue != null) {
            ParcelWriter.writeFieldHeader(parcel, 4, 8);
            parcel.writeLong(longValue);
        }
        // writePlaybackState emits no field 5, so a parcel from this method comes back with a null
        // fifth value.
        ParcelWriter.writeString(parcel, 6, playbackState.stringValue);
        ParcelWriter.writeString(parcel, 7, playbackState.origin);
        Double doubleValue = playbackState.doubleValue;
        // A null Double likewise omits field 8 entirely. A present value is framed as 8 bytes,
        // matching the width the reader checks.
        if (doubleValue != null) {
            ParcelWriter.writeFieldHeader(parcel, 8, 8);
            parcel.writeDouble(doubleValue);
        }
        // This closes the object opened at start. Every field must be written before this call, or
        // it lies outside the object's recorded end.
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
