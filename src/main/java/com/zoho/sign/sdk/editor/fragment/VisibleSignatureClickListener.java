/*
 * Click listener for the visible-signature fragment. The selector chosen at construction maps 0 to
 * exitFragment, 1 to showPredefinedReasons, 2 to chooseSignature, and any other value to
 * chooseInitial.
 */
package com.zoho.sign.sdk.editor.fragment;

import android.view.View;

public final class VisibleSignatureClickListener implements View.OnClickListener {
    public final int selector;
    public final ZSSDKVisibleSignatureFragment target;

    public VisibleSignatureClickListener(ZSSDKVisibleSignatureFragment zSSDKVisibleSignatureFragment, int i) {
        this.selector = i;
        this.target = zSSDKVisibleSignatureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        ZSSDKVisibleSignatureFragment zSSDKVisibleSignatureFragment = this.target;
        switch (i) {
            case 0:
                ZSSDKVisibleSignatureFragment.Companion companion = ZSSDKVisibleSignatureFragment.Companion;
                zSSDKVisibleSignatureFragment.exitFragment();
                return;
            case 1:
                zSSDKVisibleSignatureFragment.showPredefinedReasons();
                return;
            case 2:
                zSSDKVisibleSignatureFragment.chooseSignature();
                return;
            // Selector 3, or any value outside 0 to 2, opens the initial chooser. An unexpected
            // number therefore still triggers this action rather than doing nothing.
            default:
                zSSDKVisibleSignatureFragment.chooseInitial();
                return;
        }
    }
}
