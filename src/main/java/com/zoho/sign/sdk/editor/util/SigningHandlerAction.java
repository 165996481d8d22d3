/*
 * Wraps a `ZSSDKEditorSigningHandler` in a Kotlin `Function1`. The function takes a
 * `DialogListener` and forwards it to one of three static handler callbacks, chosen by kind.
 */
package com.zoho.sign.sdk.editor.util;

import com.zoho.sign.sdk.util.DialogListener;

import kotlin.jvm.functions.Function1;

public final class SigningHandlerAction implements Function1 {
    public final int kind;
    public final ZSSDKEditorSigningHandler handler;

    public SigningHandlerAction(ZSSDKEditorSigningHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        ZSSDKEditorSigningHandler handler = this.handler;
        DialogListener listener = (DialogListener) obj;
        // Kind 0 goes to signing confirmation, 1 to payment confirmation, and any other value to
        // exit confirmation. The callback's return value is passed back unchanged. The argument
        // must be a `DialogListener`, or the cast throws.
        switch (kind) {
            case 0:
                return ZSSDKEditorSigningHandler.onSigningConfirmed(handler, listener);
            case 1:
                return ZSSDKEditorSigningHandler.onPaymentConfirmed(handler, listener);
            default:
                return ZSSDKEditorSigningHandler.onExitConfirmed(handler, listener);
        }
    }
}
