/*
 * Asks the guest REST service which verification type applies to a sign id and user id, with
 * isFromSMS passed through, and returns the reply as a response wrapper. No clearNetwork call
 * precedes this request.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.editor.datatransferobject.NetworkActionResponse
import com.zoho.sign.sdk.editor.datatransferobject.asDomainModel
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import retrofit2.Response

/**
 * Fetches verification type for an action.
 */
internal suspend fun SignSDKRepository.getVerificationTypeRequest(signId: String, zuId: String, isFromSMS: Boolean): SignSDKResponseWrapper? {
    var await: Response<NetworkActionResponse>?
    try {
        await = NetworkProvider.create(RestService::class.java, guest = true).getVerificationType(signId, zuId, isFromSMS).await()
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }
    await!!
    try {
        if (await.isSuccessful && getStringValue(await.body()?.status) == "success") {
            return constructResponseWrapper(await.body()?.message, await.body()?.asDomainModel() ?: return null)
        } else {
            // The error is built from the raw error body plus the body's message and error code,
            // and the catch below passes this exception through constructSignSDKException a second
            // time.
            throw jsonUtil.constructSignSDKException(await.errorBody(), getStringValue(await.body()?.message), getIntValue(await.body()?.errorCode))
        }
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }
}
