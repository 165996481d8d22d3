/*
 * Forwards a guest's signing action to another recipient with a reason, then reports the server's
 * message. Name, email and reason become query parameters, which are encoded and sent with the
 * request and action ids. The wrapper is built from the message alone, with no domain model. Any
 * Exception in either phase is rethrown through jsonUtil.constructSignSDKException.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.editor.datatransferobject.queryparam.ForwardGuestDocumentQueryParamProvider
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response

internal suspend fun SignSDKRepository.forwardGuestDocumentResponse(
    recipientName: String,
    recipientEmail: String,
    reason: String,
    requestId: String,
    actionId: String,
): SignSDKResponseWrapper? {

    val networkCallOneDeferred: Deferred<Response<NetworkSignSDKApiResponse>>
    var networkResponse: Response<NetworkSignSDKApiResponse>
    try {
        // The parameters are built inside the try, so a failure while assembling or encoding them
        // is also converted by the catch below.
        val forwardGuestDocumentQueryParams = ForwardGuestDocumentQueryParamProvider.getQueryParams(recipientName, recipientEmail, reason)
        networkCallOneDeferred =
            NetworkProvider.create(RestService::class.java, guest = true).forwardGuestDocument(requestId, actionId, signSDKUtil.encodeString(forwardGuestDocumentQueryParams))
        networkResponse = networkCallOneDeferred.await()
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }

    try {
        if (networkResponse.isSuccessful && networkResponse.body()?.status.getStringValue() == "success") {
            val forwardGuestDocumentResponse = networkResponse.body() ?: return null
            return constructResponseWrapper(forwardGuestDocumentResponse.message)
        } else {
            throw jsonUtil.constructSignSDKException(networkResponse.errorBody(), networkResponse.body()?.message.getStringValue(), networkResponse.body()?.errorCode.getIntValue())
        }
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }
}
