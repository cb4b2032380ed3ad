// Stand-in for Play services' signed-in account.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;
import safeparcel.SkippingCreator;

/** Read whole; nothing here uses its fields. */
public final class GoogleSignInAccount {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new SkippingCreator<>(GoogleSignInAccount::new, GoogleSignInAccount[]::new);
}
