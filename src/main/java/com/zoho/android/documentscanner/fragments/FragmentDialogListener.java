/*
 * Dialog button handler built by one of two constructors, each of which fixes the action code: the
 * CameraViewFragment constructor sets 0 and the NewSettingsFragment one sets 1. The boolean from
 * the constructor is forwarded to the camera handler in case 0 and gates sign-out in the other
 * case. The clicked button index is not used.
 */
package com.zoho.android.documentscanner.fragments;

import android.content.DialogInterface;

import com.zoho.android.documentscanner.fragments.settings.NewSettingsFragment;

public final class FragmentDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final boolean flag;
    public final BaseFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                CameraViewFragment.onOptionDialogClicked((CameraViewFragment) fragment, flag, dialogInterface);
                break;
            default:
                // Sign-out runs only when no record is pending (flag false). With true, the click
                // only closes the dialog.
                if (!flag) {
                    ((NewSettingsFragment) fragment).getZohoWorkDriveClient().logoutUser();
                }
                break;
        }
    }

    public FragmentDialogListener(CameraViewFragment cameraViewFragment, boolean z) {
        this.action = 0;
        this.fragment = cameraViewFragment;
        this.flag = z;
    }

    public FragmentDialogListener(NewSettingsFragment newSettingsFragment, boolean z) {
        this.action = 1;
        this.flag = z;
        this.fragment = newSettingsFragment;
    }
}
