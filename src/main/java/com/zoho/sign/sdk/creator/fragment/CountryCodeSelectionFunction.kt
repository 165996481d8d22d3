package com.zoho.sign.sdk.creator.fragment

import com.zoho.sign.sdk.creator.model.CountryCode
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This class adapts the function reference to [ZSSDKAddRecipientFragment.onCountryCodeSelected] as [Function1]
 */
internal class CountryCodeSelectionFunction : Function1<CountryCode, Unit>,
    FunctionReferenceImpl {
    @Suppress("UNCHECKED_CAST")
    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: java.lang.Class<*>,
        name: String,
        signature: String,
        flags: Int, ) : super(arity, boundReceiver, owner, name, signature, flags)

    override fun invoke(p1: CountryCode) {
        // The cast happens at invoke time; a null or non-fragment receiver is accepted by the
        // constructor and fails only when a country code is picked.
        ZSSDKAddRecipientFragment.onCountryCodeSelected(boundReceiver as ZSSDKAddRecipientFragment, p1)
    }
}
