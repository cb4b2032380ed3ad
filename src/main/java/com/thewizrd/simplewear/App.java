package com.thewizrd.simplewear;

import android.app.Application;

import app.util.CrashlyticsTree;

import appcore.AppInstance;

import logging.Logs;

import shared.SharedDependencies;

/** The application: sets the shared context that the services and helpers read. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedDependencies.getInstance().context = this;
        AppInstance.initializeApp(this);
        Logs.dispatcher.plant(new CrashlyticsTree());
    }
}
