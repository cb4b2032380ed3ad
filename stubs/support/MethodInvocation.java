// Stand-in for Play services' client call record.
package support;

import android.os.Parcelable;
import app.wearable.data.ParcelCreatorDispatch;

public final class MethodInvocation {
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new ParcelCreatorDispatch(16);
    public final int field1;
    public final int field2;
    public final int field3;
    public final long long1;
    public final long long2;
    public final String field6;
    public final String field7;
    public final int field8;
    public final int lastField;

    public MethodInvocation(int field1, int field2, int field3, long long1, long long2, String field6, String field7, int field8, int lastField) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.long1 = long1;
        this.long2 = long2;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.lastField = lastField;
    }
}
