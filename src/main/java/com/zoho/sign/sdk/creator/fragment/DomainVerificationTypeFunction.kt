package com.zoho.sign.sdk.creator.fragment

import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType

/**
 * This class adapts the function reference to [ZSSDKAddRecipientFragment.onVerificationTypeSelected] as [Function1]
 */
internal class DomainVerificationTypeFunction(private val boundReceiver: Any?) : Function1<DomainVerificationType, Unit> {

    override fun invoke(p1: DomainVerificationType) {
        // The constructor stores whatever receiver it is given; the cast to
        // ZSSDKAddRecipientFragment here is the only place a wrong receiver is detected, on each
        // selection.
        ZSSDKAddRecipientFragment.onVerificationTypeSelected(boundReceiver as ZSSDKAddRecipientFragment, p1)
    }
}
