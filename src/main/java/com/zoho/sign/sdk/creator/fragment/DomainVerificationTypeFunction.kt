package com.zoho.sign.sdk.creator.fragment

import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This class adapts the function reference to [ZSSDKAddRecipientFragment.onVerificationTypeSelected] as [Function1]
 */
internal class DomainVerificationTypeFunction : Function1<DomainVerificationType, Unit>,
    FunctionReferenceImpl {
    @Suppress("UNCHECKED_CAST")
    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: java.lang.Class<*>,
        name: String,
        signature: String,
        flags: Int, ) : super(arity, boundReceiver, owner, name, signature, flags)

    override fun invoke(p1: DomainVerificationType) {
        // The constructor stores whatever receiver it is given; the cast to
        // ZSSDKAddRecipientFragment here is the only place a wrong receiver is detected, on each
        // selection.
        ZSSDKAddRecipientFragment.onVerificationTypeSelected(boundReceiver as ZSSDKAddRecipientFragment, p1)
    }
}
