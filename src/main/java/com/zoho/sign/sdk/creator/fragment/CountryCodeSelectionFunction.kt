package com.zoho.sign.sdk.creator.fragment

import com.zoho.sign.sdk.creator.model.CountryCode

/**
 * This class adapts the function reference to [ZSSDKAddRecipientFragment.onCountryCodeSelected] as [Function1]
 */
internal class CountryCodeSelectionFunction(private val boundReceiver: Any?) : Function1<CountryCode, Unit> {

    override fun invoke(p1: CountryCode) {
        // The cast happens at invoke time; a null or non-fragment receiver is accepted by the
        // constructor and fails only when a country code is picked.
        ZSSDKAddRecipientFragment.onCountryCodeSelected(boundReceiver as ZSSDKAddRecipientFragment, p1)
    }
}
