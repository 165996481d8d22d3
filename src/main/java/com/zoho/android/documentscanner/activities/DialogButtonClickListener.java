/*
 * Button handler for dialogs whose behaviour depends on the variant. Variant 0 sends the user to
 * this app's details screen in system settings, and any other value forwards the press to an
 * optional confirm callback. The which argument is ignored, so the same action runs whichever
 * button the listener is attached to.
 */
package com.zoho.android.documentscanner.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object target;

    public DialogButtonClickListener(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                Context context = (BaseActivity) this.target;
                // Uri.fromParts builds a "package:" URI holding this app's package name, which
                // tells the settings action which app's details to show.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            default:
                BaseActivity.AlertDialogClickListener alertDialogClickListener = (BaseActivity.AlertDialogClickListener) this.target;
                // A null callback makes the click a no-op.
                if (alertDialogClickListener != null) {
                    alertDialogClickListener.onConfirm();
                    return;
                }
                return;
        }
    }
}
