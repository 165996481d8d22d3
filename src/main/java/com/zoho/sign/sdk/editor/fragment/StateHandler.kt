/*
 * Adapts untyped single-argument callbacks to three fragment handlers chosen by the action code.
 * The owner is cast to the expected fragment type in each branch, so a mismatched owner throws.
 * Codes 0 and 1 return whatever the fragment's handler returns.
 */
package com.zoho.sign.sdk.editor.fragment

import androidx.fragment.app.Fragment
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus

internal class StateHandler(
    private val owner: Fragment,
    private val action: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                return ZSSDKKBAAuthenticationFragment.setSubmitButtonEnabled(
                    owner as ZSSDKKBAAuthenticationFragment,
                    p1 as Boolean
                )
            }

            1 -> {
                return ZSSDKPredefinedReasonsBottomSheetFragment.onItemSelected(
                    owner as ZSSDKPredefinedReasonsBottomSheetFragment,
                    p1 as String
                )
            }

            else -> {
                val state = p1 as NetworkState
                // Only NO_INTERNET gets an offline toast here. Every other status is ignored, and
                // Unit is returned.
                when (state.status) {
                    NetworkStatus.NO_INTERNET -> (owner as ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment).requireContext()
                        .showNoNetworkToast()

                    else -> {}
                }
                return Unit
            }

        }
    }
}
