/*
 * Click listener for the OTP fragment: selector 0 restarts the resend flow, and any other selector
 * closes the fragment.
 */
package com.zoho.sign.sdk.editor.fragment;

import android.view.View;

public final class OtpClickListener implements View.OnClickListener {
    public final int selector;
    public final ZSSDKOTPFragment target;

    public OtpClickListener(ZSSDKOTPFragment zSSDKOTPFragment, int i) {
        this.selector = i;
        this.target = zSSDKOTPFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        ZSSDKOTPFragment zSSDKOTPFragment = this.target;
        switch (i) {
            case 0:
                ZSSDKOTPFragment.Companion companion = ZSSDKOTPFragment.Companion;
                // The order is disable resend, start the countdown, then request a code. The view
                // model's resend flag is therefore already false when the countdown and the
                // request begin.
                zSSDKOTPFragment.getViewModel().setResendEnabled(false);
                zSSDKOTPFragment.startResendCountDown();
                zSSDKOTPFragment.requestVerificationCodeIfNeeded();
                return;
            default:
                ZSSDKOTPFragment.Companion companion2 = ZSSDKOTPFragment.Companion;
                zSSDKOTPFragment.closeFragment();
                return;
        }
    }
}
