/*
 * Adapts two view model handlers to a Kotlin Function1 so either can be passed where a callback
 * taking recipient details is expected. The index fixed at construction picks posting (0) or
 * updating (any other value), and the handler's result is returned unchanged.
 */
package com.zoho.sign.sdk.creator.viewmodel;

import com.zoho.sign.sdk.creator.model.RecipientDetails;

import kotlin.jvm.functions.Function1;

public final  class RecipientDetailsHandler implements Function1<Object, Object> {
    // Selects which view model handler receives the recipient details.
    public final int actionIndex;
    public final ZSSDKAddRecipientViewModel parent;

    public RecipientDetailsHandler(ZSSDKAddRecipientViewModel parent, int actionIndex) {
        this.actionIndex = actionIndex;
        this.parent = parent;
    }

    @Override
    public Object invoke(Object p1) {
        // An argument of another type throws ClassCastException here, before either handler runs.
        RecipientDetails details = (RecipientDetails) p1;
        switch (this.actionIndex) {
            case 0:
                return ZSSDKAddRecipientViewModel.postRecipientDetails(this.parent, details);
            default:
                return ZSSDKAddRecipientViewModel.updateRecipientDetails(this.parent, details);
        }
    }
}
