package com.zoho.apptics.appupdates;

import com.google.android.play.core.install.zza;

import listeners.InstallStateCallback;

public final class InstallStateListener implements InstallStateCallback {
    public InstallStateListener() {
    }

    @Override // listeners.InstallStateCallback
    public final void onStateChanged(Object obj) {
        // Any payload other than a zza throws ClassCastException here.
        AppticsInAppUpdates.onInstallStatusChanged((zza) obj);
    }
}
