/*
 * Click listener for the OTP reader dialog. Selector 0 submits the entered OTP through the
 * fragment's submitOtp, and any other selector dismisses the dialog without submitting.
 */
package com.zoho.sign.sdk.editor.fragment;

import android.view.View;

public final class OtpReaderClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Clicks are forwarded to this dialog fragment. The clicked View is not read, so one class
     * serves both buttons.
     */
    public final ZSSDKOTPReaderDialogFragment target;

    public OtpReaderClickListener(ZSSDKOTPReaderDialogFragment zSSDKOTPReaderDialogFragment, int i) {
        this.selector = i;
        this.target = zSSDKOTPReaderDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZSSDKOTPReaderDialogFragment zSSDKOTPReaderDialogFragment = this.target;
        switch (this.selector) {
            case 0:
                ZSSDKOTPReaderDialogFragment.submitOtp(zSSDKOTPReaderDialogFragment);
                return;
            default:
                ZSSDKOTPReaderDialogFragment.Companion companion = ZSSDKOTPReaderDialogFragment.Companion;
                zSSDKOTPReaderDialogFragment.dismiss();
                return;
        }
    }
}
