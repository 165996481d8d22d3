/*
 * Answers the camera permission dialog: kind 0 opens this app's details page in system settings,
 * and any other kind runs the activity's cancel path.
 */
package com.zoho.android.documentscanner.activities;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CameraViewActivity target;
    public CameraPermissionDialogListener(CameraViewActivity target, int kind){this.kind=kind;this.target=target;}
    @Override public final void onClick(DialogInterface dialog, int which){switch(kind){ case 0:{Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", target.getPackageName(), null));
            // NEW_TASK with CLEAR_TOP starts settings in its own task and clears activities above
            // an existing instance of it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            target.startActivity(intent);
            // The dialog-showing flag is reset only after the settings activity has been started.
            target.setPermissionDialogShowing(false);}break;default:CameraViewActivity.onPermissionDialogCancelled(target);break;}}
}
