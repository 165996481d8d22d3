/*
 * Function0 callback that closes the OTP fragment. Every selector, whether 0, 1 or any other, runs
 * closeFragment and returns Unit.
 */
package com.zoho.sign.sdk.editor.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtpFragmentCallback implements Function0 {
    /**
     * Only picks one of three identical branches, so instances built with different numbers behave
     * the same. Giving a number its own behaviour means editing the matching case.
     */
    public final int selector;
    public final ZSSDKOTPFragment target;

    public OtpFragmentCallback(ZSSDKOTPFragment zSSDKOTPFragment, int i) {
        this.selector = i;
        this.target = zSSDKOTPFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        ZSSDKOTPFragment zSSDKOTPFragment = this.target;
        switch (i) {
            case 0:
                ZSSDKOTPFragment.Companion companion = ZSSDKOTPFragment.Companion;
                zSSDKOTPFragment.closeFragment();
                return Unit.INSTANCE;
            case 1:
                ZSSDKOTPFragment.Companion companion2 = ZSSDKOTPFragment.Companion;
                zSSDKOTPFragment.closeFragment();
                return Unit.INSTANCE;
            default:
                ZSSDKOTPFragment.Companion companion3 = ZSSDKOTPFragment.Companion;
                zSSDKOTPFragment.closeFragment();
                return Unit.INSTANCE;
        }
    }
}
