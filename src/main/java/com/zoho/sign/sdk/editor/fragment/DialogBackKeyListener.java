/*
 * Key listener for dialogs that swallows the hardware Back key. onKey returns true only for key
 * code 4, which is KeyEvent.KEYCODE_BACK, so Back does not dismiss the dialog. Every other key
 * returns false and keeps its normal handling.
 */
package com.zoho.sign.sdk.editor.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zoho.sign.sdk.fragment.ZSSDKAlertDialogFragment;
import com.zoho.sign.sdk.fragment.ZSSDKCustomProgressDialogFragment;
import com.zoho.sign.sdk.fragment.ZSSDKEditTextAlertDialogFragment;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final int selector;

    public DialogBackKeyListener(int i) {
        this.selector = i;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // All four selectors give the same result: OTP reader, alert, progress and edit-text alert
        // dialogs. Both the down and up events of Back are consumed, since the action is never
        // checked.
        switch (this.selector) {
            case 0:
                ZSSDKOTPReaderDialogFragment.Companion companion = ZSSDKOTPReaderDialogFragment.Companion;
                return i == 4;
            case 1:
                ZSSDKAlertDialogFragment.Companion companion2 = ZSSDKAlertDialogFragment.Companion;
                return i == 4;
            case 2:
                ZSSDKCustomProgressDialogFragment.Companion companion3 = ZSSDKCustomProgressDialogFragment.Companion;
                return i == 4;
            default:
                ZSSDKEditTextAlertDialogFragment.Companion companion4 = ZSSDKEditTextAlertDialogFragment.Companion;
                return i == 4;
        }
    }
}
