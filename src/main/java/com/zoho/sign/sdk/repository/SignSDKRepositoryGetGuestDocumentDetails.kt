/*
 * Fetches a guest document's details, passing the isThumbnail flag through, and maps the reply
 * into a response wrapper. The request follows NetworkProvider.clearNetwork, and any exception
 * from the call or from a rejected reply is rebuilt by jsonUtil before leaving.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.editor.datatransferobject.NetworkDocumentDetailsResponse
import com.zoho.sign.sdk.editor.datatransferobject.asDomainModel
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import retrofit2.Response

/**
 * Fetches details for a guest document.
 */
internal suspend fun SignSDKRepository.guestDocumentDetailsBlock(requestId: String, actionId: String, isThumbnail: Boolean): SignSDKResponseWrapper? {
    NetworkProvider.clearNetwork()
    var await: Response<NetworkDocumentDetailsResponse>?
    try {
        await = NetworkProvider.create(RestService::class.java, guest = true).getGuestDocumentDetails(requestId, actionId, isThumbnail).await()
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }
    await!!
    try {
        // A reply counts as success only when the HTTP call succeeded and the body's status is
        // exactly "success"; for example, HTTP 200 with status "failure" takes the error branch.
        if (await.isSuccessful && getStringValue(await.body()?.status) == "success") {
            return constructResponseWrapper(await.body()?.message, await.body()?.asDomainModel() ?: return null)
        } else {
            throw jsonUtil.constructSignSDKException(await.errorBody(), getStringValue(await.body()?.message), getIntValue(await.body()?.errorCode))
        }
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }
}
