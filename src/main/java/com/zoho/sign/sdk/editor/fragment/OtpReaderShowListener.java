/*
 * Show listener for the OTP reader dialog that refreshes the positive button's state each time the
 * dialog is shown. The DialogInterface argument is ignored, and all state comes from the fragment
 * held here.
 */
package com.zoho.sign.sdk.editor.fragment;

import android.content.DialogInterface;

public final class OtpReaderShowListener implements DialogInterface.OnShowListener {
    public final ZSSDKOTPReaderDialogFragment target;

    public OtpReaderShowListener(ZSSDKOTPReaderDialogFragment zSSDKOTPReaderDialogFragment) {
        this.target = zSSDKOTPReaderDialogFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        ZSSDKOTPReaderDialogFragment.updatePositiveButtonState(this.target);
    }
}
