// Stands in for Firebase Analytics' FirebaseAnalytics: one measurement client per process.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementSdkClient;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final MeasurementSdkClient client = new MeasurementSdkClient();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
