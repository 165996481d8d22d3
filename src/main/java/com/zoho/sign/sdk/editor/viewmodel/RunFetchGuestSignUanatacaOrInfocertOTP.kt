/*
 * Requests a guest signer's OTP through the repository's cloud-provider OTP call and posts the
 * result on signingNetworkState under the caller's apiName.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal suspend fun ZSSDKEditorSigningViewModel.runFetchGuestSignUanatacaOrInfocertOTP(cloudProviderId: Int,apiName: String) {
    val agreementURL = dataHolder.agreementURL.getStringOrDefault("")
    val senderEmail = dataHolder.senderEmail.getStringOrDefault("")
    // cloudProviderId goes to the repository unchanged; on success, response.data travels with the
    // message so observers can read the reply, and apiName lets them tell this result from other
    // signing calls.
    when (val response = repository.fetchUanatacaOrInfocertOtp(agreementURL, senderEmail, cloudProviderId)) {
        is Success -> signingNetworkState.postValue(NetworkState.success(response.message, apiName, response.data))
        is Failure -> signingNetworkState.postValue(NetworkState.error(response.e, apiName))
    }
}
