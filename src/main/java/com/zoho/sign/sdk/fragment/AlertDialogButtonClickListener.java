/*
 * Routes a dialog button click to the fragment's companion notifier, so one class covers both
 * buttons of `ZSSDKAlertDialogFragment`.
 */
package com.zoho.sign.sdk.fragment;

import android.content.DialogInterface;

public final class AlertDialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ZSSDKAlertDialogFragment fragment;

    public AlertDialogButtonClickListener(ZSSDKAlertDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 reports a positive click and any other kind a negative one. The which argument is
        // not read, so the button is identified only by kind.
        switch (this.kind) {
            case 0:
                ZSSDKAlertDialogFragment.Companion.notifyPositiveClick(this.fragment);
                return;
            default:
                ZSSDKAlertDialogFragment.Companion.notifyNegativeClick(this.fragment);
                return;
        }
    }
}
