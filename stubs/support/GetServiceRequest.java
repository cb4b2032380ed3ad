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
    public final int serviceId;
    public final int clientLibraryVersion;
    public final String packageName;
    public final IBinder accountAccessor;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] defaultFeatures;
    public final Feature[] apiFeatures;
    public final boolean supportsConnectionInfo;
    public final int apiVersion;
    public final boolean useCurrent;
    public final String attributionTag;

    /**
     * Every argument is stored as given. Play services' constructor replaces null scopes and
     * features with the empty defaults and a null bundle with an empty one.
     */
    public GetServiceRequest(int version, int serviceId, int clientLibraryVersion, String packageName, IBinder accountAccessor, Scope[] scopes, Bundle extras, Account account,
            Feature[] defaultFeatures, Feature[] apiFeatures, boolean supportsConnectionInfo, int apiVersion, boolean useCurrent, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientLibraryVersion = clientLibraryVersion;
        this.packageName = packageName;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.supportsConnectionInfo = supportsConnectionInfo;
        this.apiVersion = apiVersion;
        this.useCurrent = useCurrent;
        this.attributionTag = attributionTag;
    }
}
