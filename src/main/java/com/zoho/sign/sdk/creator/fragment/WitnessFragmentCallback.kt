/*
 * Serves as one function object for three witness-fragment callbacks chosen by the selector,
 * casting the untyped argument to the type that callback expects, so a mismatched argument throws
 * ClassCastException.
 */
package com.zoho.sign.sdk.creator.fragment

import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus

class WitnessFragmentCallback(
    private val fragment: ZSSDKAddWitnessRecipientFragment,
    private val selector: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> ZSSDKAddWitnessRecipientFragment.showContactSuggestions(fragment, p1 as List<Pair<String, String>>)
            1 -> {
                val networkState = p1 as NetworkState
                // A null status is skipped, and only NO_INTERNET produces a toast.
                networkState.status?.let {
                    if (it == NetworkStatus.NO_INTERNET) {
                        fragment.requireContext().showNoNetworkToast()
                    }
                }
                // Returns Unit so this branch still yields a value for the (Any?) -> Any?
                // contract.
                Unit
            }
            else -> ZSSDKAddWitnessRecipientFragment.bindRecipientDetails(fragment, p1 as RecipientDetails)
        }
    }
}
