package com.zoho.sign.sdk.creator.fragment

import com.zoho.sign.sdk.extension.RecipientActionType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This class adapts the function reference to [ZSSDKAddRecipientFragment.saveRecipientDetails] as [Function1]
 */
internal class RecipientActionTypeFunction : Function1<RecipientActionType, Unit>,
    FunctionReferenceImpl {
    @Suppress("UNCHECKED_CAST")
    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: java.lang.Class<*>,
        name: String,
        signature: String,
        flags: Int, ) : super(arity, boundReceiver, owner, name, signature, flags)

    /**
     * The receiver is cast on each call, so a null or foreign receiver fails when the reference is
     * invoked rather than when it is built.
     */
    override fun invoke(p1: RecipientActionType) {
        (boundReceiver as ZSSDKAddRecipientFragment).saveRecipientDetails(p1)
    }
}
