/*
 * Asks the server, as a guest, to mail the document for a request action with an optional message,
 * and returns a wrapper that holds only the server's message. The message goes through
 * getStringValue before it is sent. Unlike the signing and payment calls, this call does not clear
 * the network provider first.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService

internal suspend fun SignSDKRepository.mailGuestDocument(
    requestId: String,
    actionId: String,
    message: String?
): SignSDKResponseWrapper? {
    val response = try {
        NetworkProvider.create(RestService::class.java, guest = true).mailGuestDocument(
            requestId,
            actionId,
            message.getStringValue()
        ).await()
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }

    try {
        // The call must return HTTP 2xx and a body status of "success"; anything else throws a
        // SignSDKException that carries the error body, message and error code.
        if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
            val apiResponse = response.body() ?: return null
            return constructResponseWrapper(
                apiResponse.message
            )
        } else {
            throw jsonUtil.constructSignSDKException(
                response.errorBody(),
                response.body()?.message.getStringValue(),
                response.body()?.errorCode.getIntValue()
            )
        }
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }
}
