/*
 * Function1 adapter that feeds a NetworkState to the signing fragment. Selector 0 goes to
 * handleVerificationState and any other selector to handleEditorState, and the handler's result is
 * returned.
 */
package com.zoho.sign.sdk.editor.fragment;

import com.zoho.sign.sdk.network.NetworkState;

import kotlin.jvm.functions.Function1;

public final class SigningFragmentCallback implements Function1 {
    public final int selector;
    public final ZSSDKSigningFragment target;

    public SigningFragmentCallback(ZSSDKSigningFragment zSSDKSigningFragment, int i) {
        this.selector = i;
        this.target = zSSDKSigningFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        ZSSDKSigningFragment zSSDKSigningFragment = this.target;
        // The cast happens before the switch, so every selector requires a NetworkState. A null
        // argument passes the cast and reaches the handler.
        NetworkState networkState = (NetworkState) obj;
        switch (i) {
            case 0:
                return zSSDKSigningFragment.handleVerificationState(networkState);
            default:
                return zSSDKSigningFragment.handleEditorState(networkState);
        }
    }
}
