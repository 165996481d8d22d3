/*
 * Asks the repository to approve print-and-sign for the stored agreement and sender, then
 * publishes the outcome on signingNetworkState.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal suspend fun ZSSDKEditorSigningViewModel.runApprovePrintAndSign() {
    val agreementURL = dataHolder.agreementURL.getStringOrDefault("")
    val senderEmail = dataHolder.senderEmail.getStringOrDefault("")
    // Both branches use the fixed tag approve_print_and_sign, and success carries only the message
    // with no data; postValue lets this suspend function publish from a background thread.
    when (val response = repository.approvePrintAndSign(agreementURL, senderEmail)) {
        is Success -> signingNetworkState.postValue(NetworkState.success(response.message, "approve_print_and_sign"))
        is Failure -> signingNetworkState.postValue(NetworkState.error(response.e, "approve_print_and_sign"))
    }
}
