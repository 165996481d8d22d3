package com.zoho.sign.sdk.creator.fragment

import com.zoho.sign.sdk.extension.DeliveryModeType

/**
 * This class adapts the function reference to [ZSSDKAddRecipientFragment.onDeliveryModeSelected] as [Function1]
 */
internal class DeliveryModeTypeFunction(private val boundReceiver: Any?) : Function1<DeliveryModeType, Unit> {

    override fun invoke(p1: DeliveryModeType) {
        // A receiver that is not a ZSSDKAddRecipientFragment passes the constructor unchecked and
        // fails here, at the moment a delivery mode is chosen.
        ZSSDKAddRecipientFragment.onDeliveryModeSelected(boundReceiver as ZSSDKAddRecipientFragment, p1)
    }
}
