/*
 * Shows user feedback for an upload as a Runnable chosen by variant: 0 shows a failure toast, 1 a
 * success toast, and any other value shows a long toast saying the upload continues in the
 * background and then finishes the activity.
 */
package com.zoho.android.documentscanner.services.crm;

public final class CRMCloudUploadRunnable implements Runnable {
    public final int variant;

    public final CRMCloudServiceActivity activity;

    public CRMCloudUploadRunnable(CRMCloudServiceActivity cRMCloudServiceActivity, int variant) {
        this.variant = variant;
        this.activity = cRMCloudServiceActivity;
    }

    @Override
    public final void run() {
        CRMCloudServiceActivity cRMCloudServiceActivity = this.activity;
        switch (this.variant) {
            case 0:
                CRMCloudServiceActivity.Companion companion = CRMCloudServiceActivity.Companion;
                cRMCloudServiceActivity.toast("Upload Failed");
                return;
            case 1:
                CRMCloudServiceActivity.Companion companion2 = CRMCloudServiceActivity.Companion;
                cRMCloudServiceActivity.toast("Upload Success");
                return;
            default:
                CRMCloudServiceActivity.Companion companion3 = CRMCloudServiceActivity.Companion;
                cRMCloudServiceActivity.longToast("The document is getting uploaded in background");
                // finish is called after the toast is requested, so the message is queued before
                // the activity closes; the upload itself is not touched here.
                cRMCloudServiceActivity.finish();
                return;
        }
    }
}
