/*
 * Observes network states for the OTP screen. The argument is cast to NetworkState, so any other
 * value throws. Kind 0 handles the state here and returns Unit, and any other kind forwards it to
 * ZSSDKOTPFragment.handleNetworkState and returns that result.
 */
package com.zoho.sign.sdk.editor.fragment

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper

internal class OtpStateObserver(
    private val fragment: ZSSDKOTPFragment,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val state = value as NetworkState
        when (kind) {
            0 -> {
                // LOADING and NONE are ignored, SUCCESS toasts the state's message, and
                // NO_INTERNET shows the offline toast.
                when (state.status) {
                    NetworkStatus.LOADING -> Unit

                    NetworkStatus.SUCCESS -> {
                        fragment.requireContext().showCustomToast(state.message, 0)
                    }

                    NetworkStatus.FAILED -> {
                        // Error code 8025 gets a non-cancelable alert on the child fragment
                        // manager, with OtpFragmentCallback code 0 as its callback. Its title is
                        // the exception's message and its body embeds the sender as "name
                        // (detail)". Every other failure goes to handleFailure.
                        if (state.signSDKException.errorCode == 8025) {
                            ZSSDKAlertDialogHelper.showAlertDialog(
                                title = state.signSDKException.getErrorMessage(),
                                message = fragment.getString(
                                    R.string.zsign_sdk_otp_sms_low_credit_error_message,
                                    "${fragment.viewModel.getSenderName()} (${fragment.viewModel.getSenderDetail()})"
                                ),
                                isCancelable = false,
                                callback = OtpFragmentCallback(fragment, 0),
                                fragmentManager = fragment.childFragmentManager
                            )
                        } else {
                            fragment.handleFailure(state.signSDKException)
                        }
                    }

                    NetworkStatus.NO_INTERNET -> {
                        fragment.requireContext().showNoNetworkToast()
                    }

                    NetworkStatus.NONE -> Unit
                    else -> {}
                }
                return Unit
            }

            else -> {
                return ZSSDKOTPFragment.handleNetworkState(fragment, state)
            }
        }
    }
}
