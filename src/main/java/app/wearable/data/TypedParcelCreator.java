package app.wearable.data;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.Term;

import java.util.ArrayList;

import reader.ParcelReader;

// Creator shared by several parcelable types of this package; kind selects the type.
public final class TypedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TripleFlagsHolder(intValue, firstFlag, secondFlag);
            }
            case 1: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntBoolHolder(intValue, flag);
            }
            case 2: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            text = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntStringHolder(intValue, text);
            }
            case 3: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                ConnectionConfiguration configuration = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            configuration = ParcelReader.readParcelable(parcel, header, ConnectionConfiguration.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionConfigHolder(intValue, configuration);
            }
            case 4: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                ConnectionConfiguration[] configurations = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            configurations = ParcelReader.readTypedArray(parcel, header, ConnectionConfiguration.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionConfigArrayHolder(intValue, configurations);
            }
            case 5: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            list = ParcelReader.readTypedList(parcel, header, MetaDataHolder.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new MetaListHolder(intValue, list);
            }
            case 6: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                ConfigObjectHolder config = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            config = ParcelReader.readParcelable(parcel, header, ConfigObjectHolder.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ConfigHolder(intValue, config);
            }
            case 7: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            text = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new NamedStringHolder(intValue, text);
            }
            case 8: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                AttachmentParcel attachment = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            attachment = ParcelReader.readParcelable(parcel, header, AttachmentParcel.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AttachmentHolder(intValue, attachment);
            }
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                ArrayList attachments = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            attachments = ParcelReader.readTypedList(parcel, header, AttachmentParcel.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AttachmentListHolder(intValue, attachments);
            }
            case 10: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                ParcelFileDescriptor descriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            descriptor = ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DescriptorHolder(intValue, descriptor);
            }
            case 11: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                MetaDataHolder metaData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            metaData = ParcelReader.readParcelable(parcel, header, MetaDataHolder.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntMetaDataHolder(intValue, metaData);
            }
            case 12: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            text = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LabelHolder(intValue, text);
            }
            case 13: {
                int end = ParcelReader.readObjectHeader(parcel);
                int firstInt = 0;
                byte[] data = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            data = ParcelReader.readByteArray(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ByteRangeHolder(data, firstInt, secondInt);
            }
            case 14: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BoolHolder(intValue, flag);
            }
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                ArrayList terms = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            terms = ParcelReader.readTypedList(parcel, header, Term.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TermListHolder(intValue, terms);
            }
            case 16: {
                int end = ParcelReader.readObjectHeader(parcel);
                int firstInt = 0;
                String text = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            text = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            firstInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            secondInt = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new NamedBinderHolder(text, firstInt, secondInt);
            }
            case 17: {
                int end = ParcelReader.readObjectHeader(parcel);
                IBinder binder = null;
                IntentFilter[] filters = null;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            binder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 3:
                            filters = ParcelReader.readTypedArray(parcel, header, IntentFilter.CREATOR);
                            break;
                        case 4:
                            firstText = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            secondText = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntentFilterHolder(binder, filters, firstText, secondText);
            }
            case 18: {
                int end = ParcelReader.readObjectHeader(parcel);
                String lastText = null;
                String text = null;
                int intValue = 0;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            text = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            data = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 5:
                            lastText = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AccountHolder(intValue, text, data, lastText);
            }
            case 19: {
                int end = ParcelReader.readObjectHeader(parcel);
                DataHolder dataHolder = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        text = ParcelReader.readString(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        dataHolder = ParcelReader.readParcelable(parcel, header, DataHolder.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DataHolderWrapper(text, dataHolder);
            }
            case 20: {
                int end = ParcelReader.readObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                int intValue = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        firstText = ParcelReader.readString(parcel, header);
                    } else if (field == 3) {
                        secondText = ParcelReader.readString(parcel, header);
                    } else if (field == 4) {
                        intValue = ParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new MetaDataHolder(intValue, firstText, secondText, flag);
            }
            case 21: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                SettingsHolder settings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            settings = ParcelReader.readParcelable(parcel, header, SettingsHolder.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionHolder(intValue, settings);
            }
            case 22: {
                int end = ParcelReader.readObjectHeader(parcel);
                long longValue = 0;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        firstText = ParcelReader.readString(parcel, header);
                    } else if (field == 3) {
                        secondText = ParcelReader.readString(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        longValue = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TimedValueHolder(firstText, secondText, longValue);
            }
            case 23: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            text = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new NamedIntHolder(intValue, text);
            }
            case 24: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                ConfigObjectHolder config = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            config = ParcelReader.readParcelable(parcel, header, ConfigObjectHolder.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ConfigItemHolder(intValue, config);
            }
            case 25: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0002') {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intValue = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new FlagHolder(intValue);
            }
            case 26: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0001') {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LabelOnlyHolder(text);
            }
            case 27: {
                int end = ParcelReader.readObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = ParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        data = ParcelReader.readByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RangeHolder(data, firstInt, secondInt);
            }
            case 28: {
                int end = ParcelReader.readObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        firstInt = ParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        secondInt = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PairHolder(firstInt, secondInt);
            }
            default: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0002') {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intValue = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DefaultIntHolder(intValue);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new TripleFlagsHolder[size];
            case 1:
                return new IntBoolHolder[size];
            case 2:
                return new IntStringHolder[size];
            case 3:
                return new ConnectionConfigHolder[size];
            case 4:
                return new ConnectionConfigArrayHolder[size];
            case 5:
                return new MetaListHolder[size];
            case 6:
                return new ConfigHolder[size];
            case 7:
                return new NamedStringHolder[size];
            case 8:
                return new AttachmentHolder[size];
            case 9:
                return new AttachmentListHolder[size];
            case 10:
                return new DescriptorHolder[size];
            case 11:
                return new IntMetaDataHolder[size];
            case 12:
                return new LabelHolder[size];
            case 13:
                return new ByteRangeHolder[size];
            case 14:
                return new BoolHolder[size];
            case 15:
                return new TermListHolder[size];
            case 16:
                return new NamedBinderHolder[size];
            case 17:
                return new IntentFilterHolder[size];
            case 18:
                return new AccountHolder[size];
            case 19:
                return new DataHolderWrapper[size];
            case 20:
                return new MetaDataHolder[size];
            case 21:
                return new ConnectionHolder[size];
            case 22:
                return new TimedValueHolder[size];
            case 23:
                return new NamedIntHolder[size];
            case 24:
                return new ConfigItemHolder[size];
            case 25:
                return new FlagHolder[size];
            case 26:
                return new LabelOnlyHolder[size];
            case 27:
                return new RangeHolder[size];
            case 28:
                return new PairHolder[size];
            default:
                return new DefaultIntHolder[size];
        }
    }
}
