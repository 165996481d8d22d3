package com.zoho.sign.sdk.creator.fragment

import com.zoho.sign.sdk.extension.RecipientActionType

/**
 * This class adapts the function reference to [ZSSDKAddRecipientFragment.saveRecipientDetails] as [Function1]
 */
internal class RecipientActionTypeFunction(private val boundReceiver: Any?) : Function1<RecipientActionType, Unit> {

    /**
     * The receiver is cast on each call, so a null or foreign receiver fails when the reference is
     * invoked rather than when it is built.
     */
    override fun invoke(p1: RecipientActionType) {
        (boundReceiver as ZSSDKAddRecipientFragment).saveRecipientDetails(p1)
    }
}
