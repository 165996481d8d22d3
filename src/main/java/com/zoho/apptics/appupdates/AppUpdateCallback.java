/*
 * Routes a finished update-info task from the Play app update API to the AppticsInAppUpdates
 * singleton, choosing the immediate or flexible handler by the variant fixed at construction.
 */
package com.zoho.apptics.appupdates;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/* Hands a finished update-info request to the immediate (variant 0) or flexible update flow. */
public final class AppUpdateCallback implements OnCompleteListener<AppUpdateInfo> {

    public final int variant;

    public final Activity activity;

    public AppUpdateCallback(Activity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override // OnCompleteListener
    public final void onComplete(Task<AppUpdateInfo> updateInfoTask) {
        // onComplete runs on failure as well as on success, so the task is passed on unchecked;
        // any variant other than 0 takes the flexible path.
        switch (this.variant) {
            case 0:
                AppticsInAppUpdates.INSTANCE.onImmediateUpdateInfo(this.activity, updateInfoTask);
                break;
            default:
                AppticsInAppUpdates.INSTANCE.onFlexibleUpdateInfo(this.activity, updateInfoTask);
                break;
        }
    }
}
