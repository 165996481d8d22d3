/*
 * Declines a guest signing request for the given request and action, sends the reason through
 * signSDKUtil.encodeString, and returns a wrapper with the server's message. Errors from the call
 * itself and non-success replies both become a SignSDKException.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService

@Throws(SignSDKException::class)
internal suspend fun SignSDKRepository.rejectGuestDocument(requestId: String, actionId: String, declineReason: String?): SignSDKResponseWrapper?{
    val response = try {
        NetworkProvider.create(RestService::class.java, guest = true).rejectGuestDocument(requestId,actionId, signSDKUtil.encodeString(declineReason)).await()
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }

    try {
        // A reply counts as success only when it is HTTP 2xx and the body status equals "success";
        // a missing body then returns null.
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
        // Every caught exception is wrapped again through constructSignSDKException, including the
        // one thrown just above.
        throw jsonUtil.constructSignSDKException(e)
    }
}
