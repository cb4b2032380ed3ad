// Stand-in for Play services' request to bind a service.
package support;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import common.Feature;

public final class GetServiceRequest {
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final Feature[] DEFAULT_FEATURES = new Feature[0];
    public final int version;
    public final int sessionId;
    public final int uid;
    public final String packageName;
    public final IBinder callback;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] features;
    public final Feature[] extraFeatures;
    public final boolean usesDefault;
    public final int apiVersion;
    public final boolean useCurrent;
    public final String authority;

    public GetServiceRequest(int version, int sessionId, int uid, String packageName, IBinder callback, Scope[] scopes, Bundle extras, Account account,
            Feature[] features, Feature[] extraFeatures, boolean usesDefault, int apiVersion, boolean useCurrent, String authority) {
        this.version = version;
        this.sessionId = sessionId;
        this.uid = uid;
        this.packageName = packageName;
        this.callback = callback;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.features = features;
        this.extraFeatures = extraFeatures;
        this.usesDefault = usesDefault;
        this.apiVersion = apiVersion;
        this.useCurrent = useCurrent;
        this.authority = authority;
    }
}
