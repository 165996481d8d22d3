/*
 * Submits a guest's signing of a document in one call: the recipient list, optional cloud-provider
 * OTP details and optional signature, initial and stamp images. A success reply's message is
 * wrapped by constructResponseWrapper. All parts are built and the call awaited in one try, so a
 * failure in any step becomes a jsonUtil.constructSignSDKException error.
 */
package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.editor.datatransferobject.postparam.CloudProviderDataPostParamProvider
import com.zoho.sign.sdk.editor.datatransferobject.postparam.OthersSignDataPostParamProvider
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import okhttp3.MultipartBody
import retrofit2.Response

//Sign Guest Document Request
suspend fun SignSDKRepository.signGuestDocument(recipientList: List<RecipientInfo>, cloudProviderId: Int, otp: String, transactionId: String, requestId: String, actionId: String, signature: Bitmap?, initial: Bitmap?, stamp: Bitmap?): SignSDKResponseWrapper? {
    NetworkProvider.clearNetwork() // Clear the network before calling the signGuestDocument API
    val response: Response<NetworkSignSDKApiResponse>
    val recipientObject: String
    val signaturePart: MultipartBody.Part?
    val initialPart: MultipartBody.Part?
    val stampPart: MultipartBody.Part?
    val otpAndCloudProviderIdSet: String?
    try {
        recipientObject = OthersSignDataPostParamProvider.getPostParams(recipientList)
        // A cloudProviderId of -1 means no cloud-provider parameters are sent, so this value is
        // null and otp and transactionId go unused; any other id, such as 3, is encoded together
        // with them.
        otpAndCloudProviderIdSet = if(cloudProviderId == -1) null else CloudProviderDataPostParamProvider.getPostParams(cloudProviderId, otp, transactionId)
        // Each bitmap may be null and is passed as it is to constructMultipartBody under its own
        // part name, and the result is kept in a nullable part.
        signaturePart = signSDKUtil.constructMultipartBody("signature", signature)
        initialPart = signSDKUtil.constructMultipartBody("initial", initial)
        stampPart = signSDKUtil.constructMultipartBody("stamp", stamp)
        response = NetworkProvider.create(RestService::class.java, guest = true).signGuestDocument(requestId, actionId, recipientObject, signaturePart, initialPart, stampPart, otpAndCloudProviderIdSet).await()
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }
    try {
        if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
            val serverResponse = response.body()
            // A null body yields null instead of a wrapper.
            return serverResponse?.let { constructResponseWrapper(it.message) }
        } else {
            throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())
        }
    }catch (e: Exception){
        throw jsonUtil.constructSignSDKException(e)
    }

}
