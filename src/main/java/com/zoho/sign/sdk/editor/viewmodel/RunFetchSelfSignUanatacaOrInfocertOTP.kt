/*
 * Self-signing counterpart of the guest OTP request: it calls generateCloudSignOtp with only a
 * document ID and a provider ID, then posts the outcome under apiName.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal suspend fun ZSSDKEditorSigningViewModel.runFetchSelfSignUanatacaOrInfocertOTP(cloudProviderId: Int, apiName: String) {
    // The stored agreement URL is used as the document ID, and no sender email is sent.
    val documentID = dataHolder.agreementURL.getStringOrDefault("")
    // Unlike the guest variant, the success message is defaulted to empty before it is posted.
    when (val response = repository.generateCloudSignOtp(documentID,cloudProviderId)) {
        is Success -> signingNetworkState.postValue(NetworkState.success(response.message.getStringOrDefault(""), apiName, response.data))
        is Failure -> signingNetworkState.postValue(NetworkState.error(response.e, apiName))
    }
}
