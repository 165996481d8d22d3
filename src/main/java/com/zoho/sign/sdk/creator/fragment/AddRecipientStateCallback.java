/*
 * Feeds observed values into ZSSDKAddRecipientFragment: mode 0 treats the value as a NetworkState
 * for handleNetworkState, and other modes treat it as RecipientDetails for populateFields.
 */
package com.zoho.sign.sdk.creator.fragment;

import com.zoho.sign.sdk.creator.model.RecipientDetails;
import com.zoho.sign.sdk.network.NetworkState;

import kotlin.jvm.functions.Function1;

public final class AddRecipientStateCallback implements Function1<Object, Object> {
    /** 0=handleNetworkState, otherwise populateFields */
    public final int mode;
    public final ZSSDKAddRecipientFragment fragment;

    public AddRecipientStateCallback(ZSSDKAddRecipientFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast decides the type, so a value of the other type throws ClassCastException; Unit
        // is returned either way.
        switch (this.mode) {
            case 0:
                ZSSDKAddRecipientFragment.handleNetworkState(this.fragment, (NetworkState) obj);
                return kotlin.Unit.INSTANCE;
            default:
                ZSSDKAddRecipientFragment.populateFields(this.fragment, (RecipientDetails) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
