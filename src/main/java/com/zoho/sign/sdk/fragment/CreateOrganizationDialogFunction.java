/*
 * A Kotlin `Function1` bound to a `ZSSDKCreateOrganizationDialogFragment`. It delivers either a
 * network state or a logout dialog result to the fragment, depending on kind.
 */
package com.zoho.sign.sdk.fragment;

import com.zoho.sign.sdk.network.NetworkState;
import com.zoho.sign.sdk.util.DialogListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreateOrganizationDialogFunction implements Function1 {
    public final int kind;
    public final ZSSDKCreateOrganizationDialogFragment fragment;

    public CreateOrganizationDialogFunction(ZSSDKCreateOrganizationDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        ZSSDKCreateOrganizationDialogFragment fragment = this.fragment;
        // Kind 0 expects a `NetworkState` and any other kind a `DialogListener`; a mismatched
        // argument fails the cast. Both branches return `Unit.INSTANCE` because Kotlin callers of
        // a `Function1` expect a `Unit` result.
        switch (kind) {
            case 0:
                fragment.handleNetworkState((NetworkState) obj);
                return Unit.INSTANCE;
            default:
                fragment.onLogoutDialogResult((DialogListener) obj);
                return Unit.INSTANCE;
        }
    }
}
