/*
 * Dialog button handler for CameraViewFragment: code 0 opens the subscription screen with 1 and
 * "/storage" and then cancels the dialog, while any other code hands the dialog to
 * onStorageDialogDismissed without cancelling it here.
 */
package com.zoho.android.documentscanner.fragments;

import android.content.DialogInterface;

public final class CameraViewDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CameraViewFragment fragment;

    public CameraViewDialogListener(CameraViewFragment cameraViewFragment, int i) {
        this.action = i;
        this.fragment = cameraViewFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                this.fragment.openSubscriptionActivity(1, "/storage");
                dialogInterface.cancel();
                break;
            default:
                CameraViewFragment.onStorageDialogDismissed(this.fragment, dialogInterface);
                break;
        }
    }
}
