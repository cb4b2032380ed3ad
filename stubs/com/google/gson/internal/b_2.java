// Not gson: stands in for a merged callback (kind 9) that hands the native crash component, once
// available, to its session manager.
package com.google.gson.internal;

import android.util.Log;

import app.crashreport.NativeSessionManager;

import registry.CrashlyticsListenerRegistry;

public final class b_2 implements CrashlyticsListenerRegistry.Handler {
    public final NativeSessionManager manager;

    public b_2(int kind, NativeSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void handle(Object component) {
        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.");
        manager.delegate.set(component);
    }
}
