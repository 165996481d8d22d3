/*
 * Submits a guest signature for a cloud provider in one repository call, bundling the stored
 * agreement URL, sender email, OTP list, signature image, stamp image and typed-name image from
 * dataHolder, then posts the outcome with its data under apiName.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal suspend fun ZSSDKEditorSigningViewModel.runGuestSignViaEmudhraOrAadhaar(cloudProviderId: Int, apiName: String) {
    val agreementURL = dataHolder.agreementURL.getStringOrDefault("")
    val senderEmail = dataHolder.senderEmail.getStringOrDefault("")
    // Unlike the URL and email, these fields get no empty default, so whatever earlier steps left
    // in dataHolder is passed to guestTwoStepSign as it is; the typed name is taken from
    // signingUserNameImage.
    val otp = dataHolder.otpList
    val signedImageBytes = dataHolder.signedImage
    val signedStampImageBytes = dataHolder.signedStampImage
    val enteredSigningUserName = dataHolder.signingUserNameImage
    when (val response = repository.guestTwoStepSign(agreementURL, senderEmail, otp, cloudProviderId,signedImageBytes,signedStampImageBytes,enteredSigningUserName)) {
        is Success -> signingNetworkState.postValue(NetworkState.success(response.message, apiName, response.data))
        is Failure -> signingNetworkState.postValue(NetworkState.error(response.e, apiName))
    }
}
