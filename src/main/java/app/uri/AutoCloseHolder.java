package app.uri;

import com.google.android.gms.common.data.DataHolder;

/** The data events of one change, backed by a holder that {@link #release()} closes. */
public final class AutoCloseHolder {
    public final DataHolder dataHolder;

    public AutoCloseHolder(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    public void release() {
        // A null holder makes release do nothing.
        if (dataHolder != null) {
            dataHolder.close();
        }
    }
}
