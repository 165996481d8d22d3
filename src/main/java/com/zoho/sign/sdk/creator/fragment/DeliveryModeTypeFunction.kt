package com.zoho.sign.sdk.creator.fragment

import com.zoho.sign.sdk.extension.DeliveryModeType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This class adapts the function reference to [ZSSDKAddRecipientFragment.onDeliveryModeSelected] as [Function1]
 */
internal class DeliveryModeTypeFunction : Function1<DeliveryModeType, Unit>,
    FunctionReferenceImpl {
    @Suppress("UNCHECKED_CAST")
    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: java.lang.Class<*>,
        name: String,
        signature: String,
        flags: Int, ) : super(arity, boundReceiver, owner, name, signature, flags)

    override fun invoke(p1: DeliveryModeType) {
        // A receiver that is not a ZSSDKAddRecipientFragment passes the constructor unchecked and
        // fails here, at the moment a delivery mode is chosen.
        ZSSDKAddRecipientFragment.onDeliveryModeSelected(boundReceiver as ZSSDKAddRecipientFragment, p1)
    }
}
