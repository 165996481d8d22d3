/*
 * Function0 callback for the KBA authentication fragment. Every selector, whether 0, 1 or any
 * other value, calls navigateBack on the fragment and returns Unit.
 */
package com.zoho.sign.sdk.editor.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KbaAuthenticationCallback implements Function0 {
    /**
     * Set by the caller at construction but does not change the outcome. Any number leads to
     * navigateBack, including the default branch, which also reads a static field of the
     * fragment's session-timer class.
     */
    public final int selector;
    public final ZSSDKKBAAuthenticationFragment target;

    public KbaAuthenticationCallback(ZSSDKKBAAuthenticationFragment zSSDKKBAAuthenticationFragment, int i) {
        this.selector = i;
        this.target = zSSDKKBAAuthenticationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        ZSSDKKBAAuthenticationFragment zSSDKKBAAuthenticationFragment = this.target;
        switch (i) {
            case 0:
                ZSSDKKBAAuthenticationFragment.Companion companion = ZSSDKKBAAuthenticationFragment.Companion;
                zSSDKKBAAuthenticationFragment.navigateBack();
                return Unit.INSTANCE;
            case 1:
                ZSSDKKBAAuthenticationFragment.Companion companion2 = ZSSDKKBAAuthenticationFragment.Companion;
                zSSDKKBAAuthenticationFragment.navigateBack();
                return Unit.INSTANCE;
            default:
                int i2 = ZSSDKKBAAuthenticationFragment$startSessionTimer$1.classInitMarker;
                ZSSDKKBAAuthenticationFragment.Companion companion3 = ZSSDKKBAAuthenticationFragment.Companion;
                zSSDKKBAAuthenticationFragment.navigateBack();
                return Unit.INSTANCE;
        }
    }
}
