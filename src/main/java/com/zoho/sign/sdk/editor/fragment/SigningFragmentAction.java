/*
 * Function0 action for the signing fragment. Selector 0 and every other value call navigateBack
 * and return Unit.
 */
package com.zoho.sign.sdk.editor.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Unlike the other Function0 callbacks here, it is typed as Function0<Unit>, so invoke returns
 * Unit directly and callers need no cast.
 */
public final class SigningFragmentAction implements Function0<Unit> {
    public final int selector;
    public final ZSSDKSigningFragment target;

    public SigningFragmentAction(ZSSDKSigningFragment zSSDKSigningFragment, int i) {
        this.selector = i;
        this.target = zSSDKSigningFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ZSSDKSigningFragment zSSDKSigningFragment = this.target;
        switch (this.selector) {
            case 0:
                ZSSDKSigningFragment.Companion companion = ZSSDKSigningFragment.Companion;
                zSSDKSigningFragment.navigateBack();
                return Unit.INSTANCE;
            default:
                ZSSDKSigningFragment.Companion companion2 = ZSSDKSigningFragment.Companion;
                zSSDKSigningFragment.navigateBack();
                return Unit.INSTANCE;
        }
    }
}
