/*
 * Turns Parcel bytes back into objects of about two dozen Parcelable types, with one instance of
 * this creator per type chosen by the kind passed to its constructor. Most kinds share one
 * header-prefixed format: an object header gives the end position, then a loop reads field headers
 * and dispatches on the field id. Each value lands in a local with a default, and the object is
 * built only after the loop has stopped at that end. The remaining kinds hand the Parcel straight
 * to a constructor and read at most one more value themselves. newArray repeats the same kind
 * numbering to make typed arrays, and writeServiceRequest writes the format that kind 22 reads.
 */
package app.wearable.data;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import writer.ParcelWriter;
import appcompat.FlagParcelable;
import common.ConnectionResult;
import common.Feature;
import common.GoogleCertificatesLookupResponse;
import savedstate.ParcelableHolder;
import support.ConnectionInfo;
import support.ConnectionTelemetryConfiguration;
import support.GetServiceRequest;
import support.MethodInvocation;
import support.ResolveAccountRequest;
import support.ResolveAccountResponse;
import support.RootTelemetryConfiguration;
import support.TelemetryData;
import savedstate.IntParcelable;
import savedstate.ObjectParcelable;
import reader.ParcelReader;

import java.util.ArrayList;

/**
 * A single class serves as the Parcelable.Creator for every type listed in newArray. It uses the
 * raw Creator type, so createFromParcel returns Object and newArray returns Object[]. Callers that
 * expect a specific class rely on the kind matching that class. The two switches must share one
 * numbering, or an array of one type would be paired with objects of another.
 */
public final class ParcelCreatorDispatch implements Parcelable.Creator {
    /**
     * Fixed at construction and never changed, so one instance always decodes the same type. Any
     * value outside 0 to 24, including negatives, falls to the default branch in both switches and
     * yields ObjectParcelable.
     */
    public final int kind;

    /**
     * Does no range check. For example, new ParcelCreatorDispatch(99) behaves exactly like any
     * other out-of-range kind and decodes through the default branch.
     */
    public ParcelCreatorDispatch(int kind) {
        this.kind = kind;
    }

    /**
     * Writes GetServiceRequest as a header-prefixed object whose field ids must match the ids read
     * in case 22 of createFromParcel. Id 9 is never written, and the reader has no case for it
     * either. Changing an id on one side only makes the reader put the value in the wrong field,
     * or skip it as unknown.
     */
    public static void writeServiceRequest(GetServiceRequest serviceRequest, Parcel parcel, int flag) {
        // The returned position is what finishObjectHeader needs at the end to fill in the object's
        // length, so it must be kept until the last field is written.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Plain ints get an explicit field header with size 4, followed at once by the int itself.
        // The reader's id 1 branch passes this same header to readInt. The declared size and the
        // bytes written after it must agree, or the reader loses its place in the stream.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(serviceRequest.version);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(serviceRequest.serviceId);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(serviceRequest.clientLibraryVersion);
        // Strings, binders, arrays, bundles and parcelables go through helpers that take the field
        // id and write their own header. These calls therefore have no separate writeFieldHeader
        // line before them.
        ParcelWriter.writeString(parcel, 4, serviceRequest.packageName);
        ParcelWriter.writeBinder(parcel, 5, serviceRequest.accountAccessor);
        // The flag argument is passed down to the element writes of the typed array, as it is for
        // the account at id 8 and the two feature arrays.
        ParcelWriter.writeTypedArray(parcel, 6, serviceRequest.scopes, flag);
        ParcelWriter.writeBundle(parcel, 7, serviceRequest.extras);
        ParcelWriter.writeParcelable(parcel, 8, serviceRequest.account, flag);
        // defaultFeatures goes under id 10 and apiFeatures under id 11. The reader assigns by id,
        // so swapping these two ids here would silently swap the two arrays on the receiving side.
        ParcelWriter.writeTypedArray(parcel, 10, serviceRequest.defaultFeatures, flag);
        ParcelWriter.writeTypedArray(parcel, 11, serviceRequest.apiFeatures, flag);
        ParcelWriter.writeFieldHeader(parcel, 12, 4);
        // Booleans are written as a 4-byte int holding 1 or 0. The reader takes this back through
        // readBoolean at id 12, so the field size here must stay 4.
        parcel.writeInt(serviceRequest.supportsConnectionInfo ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 13, 4);
        parcel.writeInt(serviceRequest.apiVersion);
        ParcelWriter.writeFieldHeader(parcel, 14, 4);
        // Uses the same 1-or-0 int encoding as id 12. The reader maps it back through readBoolean
        // at id 14.
        parcel.writeInt(serviceRequest.useCurrent ? 1 : 0);
        // attributionTag, at id 15, is the highest id written. Any new field is written before the
        // finishObjectHeader call below, under an id that case 22 also handles, or the reader will
        // skip it as unknown.
        ParcelWriter.writeString(parcel, 15, serviceRequest.attributionTag);
        // Must come last. It closes the object that beginObjectHeader opened, and a field written after
        // it would fall outside the recorded length.
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Every branch builds and returns a new object. The header-based branches start each local at
     * a default, overwrite it for each matching field id and pass it to a constructor after the
     * loop. An absent field therefore keeps its default, and a field id that appears twice keeps
     * the value read last.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every header-based case follows one pattern. readObjectHeader gives the end position, each
        // field header is read as an int, and only its low 16 bits, taken by the (char) cast,
        // select the field id. Unknown ids are skipped, so newer writers can add fields without
        // breaking this reader.
        switch (this.kind) {
            // Covers every kind without its own case, 25 and above as well as negatives. The value
            // is read after the constructor returns, so any bytes the constructor consumes come
            // first in the stream. A stored value that is not an Integer makes the cast throw
            // ClassCastException.
            default: {
                ObjectParcelable objectParcelable = new ObjectParcelable(parcel);
                objectParcelable.value = (Integer) parcel.readValue(ObjectParcelable.class.getClassLoader());
                return objectParcelable;
            }
            case 24: {
                // Like the default branch, but the trailing value is read as a primitive int after
                // the constructor has taken the parcel, so no class loader or cast is involved.
                IntParcelable intParcelable = new IntParcelable(parcel);
                intParcelable.value = parcel.readInt();
                return intParcelable;
            }
            case 23: {
                // androidx ParcelImpl reads its own versioned-parcelable format from the parcel.
                // No field loop or end check runs here.
                return new ParcelImpl(parcel);
            }
            case 22: {
                // end is the position just past this object's body. The loop below stops there,
                // and ensureAtEnd is checked against it after the loop.
                int end = ParcelReader.readObjectHeader(parcel);
                // extras starts as a new empty Bundle, and scopes and defaultFeatures start as the
                // GetServiceRequest constants. A request without ids 6, 7 or 10 therefore gets
                // these values instead of null.
                Bundle extras = new Bundle();
                Scope[] scopes = GetServiceRequest.DEFAULT_SCOPES;
                Feature[] defaultFeatures = GetServiceRequest.DEFAULT_FEATURES;
                // The remaining object fields start null, and the ints and booleans start at 0 and
                // false. A sender that leaves them out produces these values.
                String packageName = null;
                IBinder accountAccessor = null;
                Account account = null;
                String attributionTag = null;
                int version = 0;
                int serviceId = 0;
                int clientLibraryVersion = 0;
                boolean supportsConnectionInfo = false;
                int apiVersion = 0;
                boolean useCurrent = false;
                // apiFeatures starts as the same DEFAULT_FEATURES array as defaultFeatures. The
                // assignment happens before any field is read, so a later read of id 10 does not
                // change it.
                Feature[] apiFeatures = defaultFeatures;
                // Each pass must move dataPosition forward. Every case consumes its field through
                // a reader helper or skipField, which is what lets the loop reach end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            // The same header is passed to every helper. Reading the value starts
                            // at the position just after the header int.
                            version = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            serviceId = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            clientLibraryVersion = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 4: {
                            packageName = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 5: {
                            accountAccessor = ParcelReader.readBinder(parcel, header);
                            continue;
                        }
                        case 6: {
                            // Replaces the DEFAULT_SCOPES array only when id 6 is present. The
                            // elements are decoded with Scope.CREATOR.
                            scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                            continue;
                        }
                        case 7: {
                            extras = ParcelReader.readBundle(parcel, header);
                            continue;
                        }
                        case 8: {
                            // Account.CREATOR is the platform creator. An absent id 8 leaves
                            // account null.
                            account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            continue;
                        }
                        case 10: {
                            // The replaced local holds a new array, so apiFeatures keeps
                            // DEFAULT_FEATURES unless id 11 is also present.
                            defaultFeatures = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                            continue;
                        }
                        case 11: {
                            apiFeatures = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                            continue;
                        }
                        case 12: {
                            // Reads back the 1-or-0 int that writeServiceRequest stores at id 12.
                            supportsConnectionInfo = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 13: {
                            apiVersion = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 14: {
                            useCurrent = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 15: {
                            attributionTag = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        default: {
                            // Ids with no case here, including id 9, are passed over by skipField,
                            // and the values already read stay as they are.
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                    }
                }
                // Called with the same end before construction, so the request is only built once
                // the loop has stopped at end.
                ParcelReader.ensureAtEnd(parcel, end);
                // The argument order here is the constructor's order, not field-id order. Account
                // (id 8) comes after extras, and defaultFeatures (id 10) comes before apiFeatures
                // (id 11).
                return new GetServiceRequest(version, serviceId, clientLibraryVersion, packageName, accountAccessor, scopes, extras, account, defaultFeatures, apiFeatures, supportsConnectionInfo, apiVersion, useCurrent, attributionTag);
            }
            case 21: {
                // This branch reads a telemetry configuration that nests a
                // RootTelemetryConfiguration, whose own fields are decoded by case 19 through its
                // CREATOR.
                int end = ParcelReader.readObjectHeader(parcel);
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                // Both key lists start null. An absent id 4 or 6 leaves them null, not empty.
                int[] methodInvocationMethodKeyAllowlist = null;
                int[] methodInvocationMethodKeyDisallowlist = null;
                boolean methodInvocationTelemetryEnabled = false;
                boolean methodTimingTelemetryEnabled = false;
                // Starts at 0 when id 5 is absent.
                int maxMethodInvocationsLogged = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            rootTelemetryConfiguration = ParcelReader.readParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                            continue;
                        }
                        case 2: {
                            methodInvocationTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 3: {
                            methodTimingTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 4: {
                            // readFieldSize yields the byte length of this field's body.
                            // dataPosition is captured right after it, so it marks where that body
                            // begins.
                            int size = ParcelReader.readFieldSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            // A zero-length field stands for a null array. Nothing more is read,
                            // and the loop moves on to the next header.
                            if (size == 0) {
                                methodInvocationMethodKeyAllowlist = null;
                                continue;
                            }
                            // createIntArray reads the array's own length prefix and elements from
                            // the body.
                            methodInvocationMethodKeyAllowlist = parcel.createIntArray();
                            // Jumps to the end of the declared body whatever createIntArray
                            // consumed, so the next header is read from the right place. For
                            // example, a body of size 12 that starts at position 100 puts the next
                            // header at 112.
                            parcel.setDataPosition(dataPosition + size);
                            continue;
                        }
                        case 5: {
                            maxMethodInvocationsLogged = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 6: {
                            // Same length-prefixed handling as id 4. A zero size leaves
                            // methodInvocationMethodKeyDisallowlist null.
                            int size = ParcelReader.readFieldSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                methodInvocationMethodKeyDisallowlist = null;
                                continue;
                            }
                            methodInvocationMethodKeyDisallowlist = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor order puts maxMethodInvocationsLogged (id 5) between
                // methodInvocationMethodKeyAllowlist and methodInvocationMethodKeyDisallowlist,
                // unlike the id order.
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, methodInvocationMethodKeyAllowlist, maxMethodInvocationsLogged, methodInvocationMethodKeyDisallowlist);
            }
            // No field here has a non-null default, so any of bundle, features or
            // connectionTelemetryConfiguration may come out null when the sender leaves it out.
            case 20: {
                // Four fields are read, with ids 1 to 4 mapping to bundle, features, version and
                // the telemetry configuration.
                int end = ParcelReader.readObjectHeader(parcel);
                Bundle bundle = null;
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                int version = 0;
                Feature[] features = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 4: {
                            // The nested object is decoded with
                            // ConnectionTelemetryConfiguration.CREATOR, which reads the case 21
                            // layout.
                            connectionTelemetryConfiguration = ParcelReader.readParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                            continue;
                        }
                        case 3: {
                            version = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            // Elements are decoded with Feature.CREATOR. An absent id 2 leaves
                            // features null.
                            features = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                            continue;
                        }
                        case 1: {
                            bundle = ParcelReader.readBundle(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // ConnectionInfo is filled through its fields after construction, not through a
                // constructor. A new field must be added both here and in the read loop.
                ConnectionInfo connectionInfo = new ConnectionInfo();
                connectionInfo.bundle = bundle;
                connectionInfo.features = features;
                connectionInfo.version = version;
                connectionInfo.connectionTelemetryConfiguration = connectionTelemetryConfiguration;
                return connectionInfo;
            }
            case 19: {
                // Five flat fields are read into primitives, so no value here can come out null.
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                boolean methodInvocationTelemetryEnabled = false;
                boolean methodTimingTelemetryEnabled = false;
                // Both batch settings default to 0 when their ids are absent.
                int batchPeriodMillis = 0;
                int maxMethodInvocationsInBatch = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 5: {
                            maxMethodInvocationsInBatch = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 4: {
                            batchPeriodMillis = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            methodTimingTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 2: {
                            methodInvocationTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 1: {
                            version = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the fields in id order 1 to 5.
                return new RootTelemetryConfiguration(version, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, batchPeriodMillis, maxMethodInvocationsInBatch);
            }
            case 18: {
                // Reads the reply that pairs an account accessor binder with a ConnectionResult
                // and two flags.
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                boolean saveDefaultAccount = false;
                boolean fromCrossClientAuth = false;
                IBinder accountAccessor = null;
                ConnectionResult connectionResult = null;
                // In this switch the default label comes first. Java matches case labels by value,
                // not by their position, so ids 1 to 5 still reach their own cases.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 5: {
                            fromCrossClientAuth = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 4: {
                            saveDefaultAccount = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 3: {
                            // Nested ConnectionResult bytes are decoded with
                            // ConnectionResult.CREATOR, which reads the case 8 layout.
                            connectionResult = ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                            continue;
                        }
                        case 2: {
                            accountAccessor = ParcelReader.readBinder(parcel, header);
                            continue;
                        }
                        case 1: {
                            version = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Constructor order is version, accountAccessor, connectionResult, then the two
                // flags, which differs from the field-id order 1, 2, 3, 4, 5.
                return new ResolveAccountResponse(version, accountAccessor, connectionResult, saveDefaultAccount, fromCrossClientAuth);
            }
            case 17: {
                // Reads a request carrying an Account, a session id and a GoogleSignInAccount,
                // with version at id 1.
                int end = ParcelReader.readObjectHeader(parcel);
                Account account = null;
                int version = 0;
                int sessionId = 0;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 4: {
                            // GoogleSignInAccount.CREATOR decodes the nested object. An absent id
                            // 4 leaves it null.
                            googleSignInAccount = ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 3: {
                            sessionId = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            continue;
                        }
                        case 1: {
                            version = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor order version, account, sessionId and googleSignInAccount
                // follows the ids 1, 2, 3 and 4.
                return new ResolveAccountRequest(version, account, sessionId, googleSignInAccount);
            }
            case 16: {
                int end = ParcelReader.readObjectHeader(parcel);
                // latencyMillis is the only field here that does not default to zero or null. An
                // invocation without id 9 reports -1.
                int latencyMillis = -1;
                int methodKey = 0;
                int resultStatusCode = 0;
                int connectionResultStatusCode = 0;
                int serviceId = 0;
                String callingModuleId = null;
                String callingEntryPoint = null;
                // Both timestamps are longs read with readLong and default to 0 when absent.
                long startTimeMillis = 0L;
                long endTimeMillis = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 9: {
                            latencyMillis = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 8: {
                            serviceId = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 7: {
                            callingEntryPoint = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 6: {
                            callingModuleId = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 5: {
                            endTimeMillis = ParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 4: {
                            startTimeMillis = ParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 3: {
                            connectionResultStatusCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            resultStatusCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 1: {
                            methodKey = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The argument order follows the field ids 1 to 9, with latencyMillis, id 9, last.
                return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
            }
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                // A raw ArrayList that holds MethodInvocation elements once id 2 has been read.
                ArrayList telemetryErrors = null;
                int telemetryConfigVersion = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 2: {
                            // List elements are decoded with MethodInvocation.CREATOR, which is
                            // case 16 of this same class.
                            telemetryErrors = ParcelReader.readTypedList(parcel, header, MethodInvocation.CREATOR);
                            continue;
                        }
                        case 1: {
                            // Defaults to 0 when id 1 is absent.
                            telemetryConfigVersion = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // telemetryErrors stays null when id 2 is absent, rather than becoming an empty list.
                return new TelemetryData(telemetryConfigVersion, telemetryErrors);
            }
            case 14: {
                int end = ParcelReader.readObjectHeader(parcel);
                // windowIndex is declared here, before the field loop, and is used only as the
                // counter of the row-offset loop after construction. It starts that loop at 0.
                int windowIndex = 0;
                String[] columns = null;
                CursorWindow[] windows = null;
                Bundle metadata = null;
                int versionCode = 0;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        // versionCode sits at id 1000, far from the other ids. The (char) cast
                        // keeps values up to 65535, so this id still selects its case.
                        case 1000: {
                            versionCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 4: {
                            metadata = ParcelReader.readBundle(parcel, header);
                            continue;
                        }
                        case 3: {
                            statusCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            // The windows are decoded with the platform CursorWindow.CREATOR and
                            // later supply the start positions and row counts below.
                            windows = ParcelReader.readTypedArray(parcel, header, CursorWindow.CREATOR);
                            continue;
                        }
                        case 1: {
                            // Same length-prefixed handling as the int arrays in case 21, but with
                            // a String array. A zero size leaves columns null.
                            int size = ParcelReader.readFieldSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                columns = null;
                                continue;
                            }
                            columns = parcel.createStringArray();
                            // Moves to the end of the declared body, as in case 21, so the
                            // following header lines up.
                            parcel.setDataPosition(dataPosition + size);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // statusCode and metadata come from ids 3 and 4. The constructor takes versionCode
                // first, even though its id is 1000.
                DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
                // Rebuilt after every read, because this Bundle is set here rather than passed to
                // the constructor. Each entry maps a column name to its index, so a duplicated
                // name keeps only its last index.
                dataHolder.columnBundle = new Bundle();
                // For example, columns {"id", "name"} give the entries id to 0 and name to 1.
                for (int column = 0; column < dataHolder.columns.length; ++column) {
                    dataHolder.columnBundle.putInt(dataHolder.columns[column], column);
                }
                // Record the first row of each window and the total row count.
                // One slot per window. With no windows the loop does not run and the row count stays
                // 0.
                dataHolder.windowRowOffsets = new int[windows.length];
                int rowCount = 0;
                // A window's first row is the running count before it, and its rows then extend
                // the count.
                for (; windowIndex < windows.length; windowIndex++) {
                    dataHolder.windowRowOffsets[windowIndex] = rowCount;
                    // Offset corrects for overlapping windows. Example: the first window starts at
                    // 0 with 10 rows, so its first row is 0 and the count becomes 10. A second
                    // window starting at 8 with 5 rows gets first row 10, offset 2, and the count
                    // becomes 13. The two overlapping rows are counted once.
                    int offset = rowCount - windows[windowIndex].getStartPosition();
                    rowCount += windows[windowIndex].getNumRows() - offset;
                }
                // Holds the total derived above. If the first window starts after 0, the offset is
                // negative and the count grows by more than that window's rows. For example, a
                // first window starting at 5 with 10 rows gives offset -5 and a count of 15.
                dataHolder.rowCount = rowCount;
                return dataHolder;
            }
            case 13: {
                // Like case 23, the ParcelableHolder constructor reads the parcel itself. No field
                // loop or end check runs here.
                return new ParcelableHolder(parcel);
            }
            case 12: {
                // Reads a status made of a code, a message, a PendingIntent and a
                // ConnectionResult.
                int end = ParcelReader.readObjectHeader(parcel);
                String message = null;
                ConnectionResult result = null;
                int statusCode = 0;
                PendingIntent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 4: {
                            result = ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                            continue;
                        }
                        case 3: {
                            // The platform PendingIntent.CREATOR decodes id 3. An absent id leaves
                            // intent null.
                            intent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            continue;
                        }
                        case 2: {
                            message = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 1: {
                            statusCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor order statusCode, message, intent and result follows the ids 1
                // to 4.
                return new Status(statusCode, message, intent, result);
            }
            case 11: {
                // Two fields only: version at id 1 and the scope string at id 2. Anything else is
                // skipped.
                int end = ParcelReader.readObjectHeader(parcel);
                String scopeUri = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 2: {
                            scopeUri = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 1: {
                            version = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The Scope constructor takes version first, matching id order.
                return new Scope(version, scopeUri);
            }
            case 10: {
                int end = ParcelReader.readObjectHeader(parcel);
                // result defaults to false and both status ints to 0 when their ids are absent.
                boolean result = false;
                int firstPartyStatusValue = 0;
                String errorMessage = null;
                int statusValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 4: {
                            firstPartyStatusValue = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            statusValue = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            errorMessage = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 1: {
                            result = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes id 3 before id 4, then errorMessage and result, so field id 1
                // comes last.
                return new GoogleCertificatesLookupResponse(statusValue, firstPartyStatusValue, errorMessage, result);
            }
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                // version defaults to -1L, not 0, so a Feature without id 3 carries -1.
                // legacyVersion at id 2 defaults to 0.
                long version = -1L;
                int legacyVersion = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 3: {
                            version = ParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 2: {
                            legacyVersion = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 1: {
                            name = ParcelReader.readString(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes legacyVersion (id 2), then version (id 3), then name (id
                // 1), which is not id order.
                return new Feature(legacyVersion, version, name);
            }
            case 8: {
                // Reads a connection result with version at id 1, statusCode at id 2, a
                // PendingIntent at id 3 and a message at id 4.
                int end = ParcelReader.readObjectHeader(parcel);
                PendingIntent intent = null;
                int version = 0;
                int statusCode = 0;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 4: {
                            message = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 3: {
                            intent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            continue;
                        }
                        case 2: {
                            statusCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 1: {
                            version = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow the ids 1 to 4.
                return new ConnectionResult(version, statusCode, intent, message);
            }
            case 7: {
                FlagParcelable flagParcelable = new FlagParcelable(parcel);
                // The flag is stored as a single byte after the constructor has read from the
                // parcel. Any nonzero byte counts as true, for example 2 or -1.
                flagParcelable.flag = (parcel.readByte() != 0);
                return flagParcelable;
            }
            case 6: {
                // Two fields: an int at id 1 and a boolean at id 2. Both keep 0 and false when
                // absent.
                int end = ParcelReader.readObjectHeader(parcel);
                int value = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 2: {
                            flag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 1: {
                            value = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // IntFlagHolder.CREATOR is not involved here. The constructor receives the decoded
                // value and flag.
                return new IntFlagHolder(value, flag);
            }
            case 5: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList list = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 2: {
                            // readStringList fills a raw ArrayList of strings. An absent id 2
                            // leaves list null.
                            list = ParcelReader.readStringList(parcel, header);
                            continue;
                        }
                        case 1: {
                            flag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the list (id 2) before the flag (id 1).
                return new ListFlagHolder(list, flag);
            }
            case 4: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList list = null;
                int value = 0;
                // itemRecord is read at id 3 with NamedBinderHolder.CREATOR, the same creator that
                // case 3 uses for its own id 3.
                NamedBinderHolder itemRecord = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 3: {
                            itemRecord = ParcelReader.readParcelable(parcel, header, NamedBinderHolder.CREATOR);
                            continue;
                        }
                        case 2: {
                            // Elements are decoded with MetadataRecord.CREATOR, which is case 3
                            // here. Its id 3 in turn uses NamedBinderHolder.CREATOR.
                            list = ParcelReader.readTypedList(parcel, header, MetadataRecord.CREATOR);
                            continue;
                        }
                        case 1: {
                            value = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow the ids 1, 2 and 3.
                return new VersionedItemList(value, list, itemRecord);
            }
            case 3: {
                // Seven fields: four strings, a nested NamedBinderHolder, an optional float and a
                // nested ListFlagHolder.
                int end = ParcelReader.readObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                NamedBinderHolder itemRecord = null;
                String field4 = null;
                String field5 = null;
                // A boxed Float, so an absent id 6 and a zero-length id 6 both leave null, kept
                // apart from 0.0f.
                Float float1 = null;
                ListFlagHolder listFlagHolder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 7: {
                            // ListFlagHolder.CREATOR decodes the nested object, whose fields are
                            // the ones case 5 reads.
                            listFlagHolder = ParcelReader.readParcelable(parcel, header, ListFlagHolder.CREATOR);
                            continue;
                        }
                        case 6: {
                            // The float comes with an explicit size instead of a plain read
                            // helper, so that a zero size can stand for null.
                            int size = ParcelReader.readFieldSize(parcel, header);
                            if (size == 0) {
                                float1 = null;
                                continue;
                            }
                            // Checks the declared size against 4, the byte width of a float,
                            // before readFloat consumes exactly 4 bytes. No setDataPosition is
                            // needed afterward.
                            ParcelReader.checkFieldSize(parcel, size, 4);
                            float1 = parcel.readFloat();
                            continue;
                        }
                        case 5: {
                            field5 = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 3: {
                            itemRecord = ParcelReader.readParcelable(parcel, header, NamedBinderHolder.CREATOR);
                            continue;
                        }
                        case 2: {
                            field2 = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 1: {
                            field1 = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow the ids 1 to 7.
                return new MetadataRecord(field1, field2, itemRecord, field4, field5, float1, listFlagHolder);
            }
            case 2: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Seven strings, one int and four bytes make up this record. Their names follow
                // the field ids they come from.
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                String field13 = null;
                int value = 0;
                // The four byte fields default to 0 when their ids 9 to 12 are absent.
                byte byte9 = 0;
                byte byte10 = 0;
                byte byte11 = 0;
                byte byte12 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // There is no case for id 1, so a field with id 1 goes to skipField like any
                    // unknown id.
                    switch ((char) header) {
                        case 13: {
                            field13 = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 12: {
                            // readByte handles ids 9 to 12. Each byte is kept as its own field.
                            byte12 = ParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 11: {
                            byte11 = ParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 10: {
                            byte10 = ParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 9: {
                            byte9 = ParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 2: {
                            value = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor order follows the ids from 2 up to 13.
                return new ConfigRecord(value, field3, field4, field5, field6, field7, field8, byte9, byte10, byte11, byte12, field13);
            }
            case 1: {
                // Only ids 2, 3 and 4 are read. An id 1 field, if sent, is skipped by the default
                // case.
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                byte firstByte = 0;
                byte secondByte = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 4: {
                            text = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        case 3: {
                            secondByte = ParcelReader.readByte(parcel, header);
                            continue;
                        }
                        case 2: {
                            firstByte = ParcelReader.readByte(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow the ids 2, 3 and 4: the two bytes and then the string.
                return new ByteByteStringHolder(firstByte, secondByte, text);
            }
            case 0: {
                // Reads an int at id 2, a long at id 3 and a typed list at id 4. Id 1 has no case
                // and is skipped.
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList list = null;
                long long4 = 0L;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        case 4: {
                            // Elements are decoded with ListEntry.CREATOR. An absent id 4 leaves
                            // list null.
                            list = ParcelReader.readTypedList(parcel, header, ListEntry.CREATOR);
                            continue;
                        }
                        case 3: {
                            long4 = ParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 2: {
                            value = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the fields in id order 2, 3 and 4.
                return new IntLongListHolder(value, long4, list);
            }
        }
    }

    /**
     * Returns an empty array of length n whose element type matches the class that
     * createFromParcel builds for the same kind. A negative n makes the array creation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int n) {
        // The case values here must stay in step with createFromParcel. Adding a kind means adding
        // it to both switches under the same number.
        switch (this.kind) {
            case 0:
                return new IntLongListHolder[n];
            case 1:
                return new ByteByteStringHolder[n];
            case 2:
                return new ConfigRecord[n];
            case 3:
                return new MetadataRecord[n];
            case 4:
                return new VersionedItemList[n];
            case 5:
                return new ListFlagHolder[n];
            case 6:
                return new IntFlagHolder[n];
            case 7:
                return new FlagParcelable[n];
            case 8:
                return new ConnectionResult[n];
            case 9:
                return new Feature[n];
            case 10:
                return new GoogleCertificatesLookupResponse[n];
            case 11:
                return new Scope[n];
            case 12:
                return new Status[n];
            case 13:
                return new ParcelableHolder[n];
            case 14:
                return new DataHolder[n];
            case 15:
                return new TelemetryData[n];
            case 16:
                return new MethodInvocation[n];
            case 17:
                return new ResolveAccountRequest[n];
            case 18:
                return new ResolveAccountResponse[n];
            case 19:
                return new RootTelemetryConfiguration[n];
            case 20:
                return new ConnectionInfo[n];
            case 21:
                return new ConnectionTelemetryConfiguration[n];
            case 22:
                return new GetServiceRequest[n];
            case 23:
                return new ParcelImpl[n];
            case 24:
                return new IntParcelable[n];
            // Pairs with the default branch of createFromParcel, so out-of-range kinds get
            // ObjectParcelable arrays.
            default:
                return new ObjectParcelable[n];
        }
    }
}
