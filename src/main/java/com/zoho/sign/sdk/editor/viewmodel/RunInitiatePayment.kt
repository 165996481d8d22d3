/*
 * Starts a payment for the stored agreement and sender against one payment field, then posts the
 * repository's reply, with its data, on signingNetworkState under apiName.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal suspend fun ZSSDKEditorSigningViewModel.runInitiatePayment(apiName: String) {
    val agreementURL = dataHolder.agreementURL.getStringOrDefault("")
    val senderEmail = dataHolder.senderEmail.getStringOrDefault("")
    // Only the fieldId of this stored payment field reaches the repository.
    val paymentFieldAction = dataHolder.paymentField
    when (val response = repository.initiatePayment(agreementURL, senderEmail, paymentFieldAction.fieldId)) {
        is Success -> signingNetworkState.postValue(NetworkState.success(response.message, apiName, response.data))
        is Failure -> signingNetworkState.postValue(NetworkState.error(response.e, apiName))
    }
}
