package com.zoho.apptics.appupdates;

import android.app.Activity;

import tasks.UpdateInfoTask;

/* Hands a finished update-info request to the immediate (variant 0) or flexible update flow. */
public final class AppUpdateCallback implements tasks.CompletionListener {

    public final int variant;

    public final Activity activity;

    public AppUpdateCallback(Activity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override // tasks.CompletionListener
    public final void onCompleted(UpdateInfoTask updateInfoTask) {
        // Any variant other than 0 takes the flexible path, so an unexpected value silently
        // switches the update mode.
        switch (this.variant) {
            case 0:
                AppticsInAppUpdates.onImmediateUpdateInfo(this.activity, updateInfoTask);
                break;
            default:
                AppticsInAppUpdates.onFlexibleUpdateInfo(this.activity, updateInfoTask);
                break;
        }
    }
}
