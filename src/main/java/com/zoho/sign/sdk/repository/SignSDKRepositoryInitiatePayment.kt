/*
 * Starts a payment for one payment field on a guest request and wraps the reply. It clears the
 * network provider, posts parameters built from paymentFieldId to the guest initiatePayment
 * endpoint, and awaits the response. Unlike the other guest calls here, success depends only on
 * the HTTP status, not on a status field in the body.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.editor.datatransferobject.asDomainModel
import com.zoho.sign.sdk.editor.datatransferobject.postparam.InitiatePaymentDataPostParamProvider
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService

internal suspend fun SignSDKRepository.initiatePaymentData(
    paymentFieldId: String,
    requestId: String,
    actionId: String
): SignSDKResponseWrapper? {
    NetworkProvider.clearNetwork()

    val response = try {
        NetworkProvider.create(RestService::class.java, guest = true).initiatePayment(
            requestId,
            actionId,
            InitiatePaymentDataPostParamProvider.getPostParams(paymentFieldId)
        ).await()
    } catch (e: Exception) {
        // Any exception from the call is converted to a SignSDKException.
        throw jsonUtil.constructSignSDKException(e)
    }

    return try {
        if (response.isSuccessful) {
            // A successful reply with no body yields null; otherwise the wrapper gets the body's
            // message and its domain model.
            val apiResponse = response.body() ?: return null
            return constructResponseWrapper(apiResponse.message,
                apiResponse.asDomainModel()
            )
        } else {
            throw jsonUtil.constructSignSDKException(
                response.errorBody()!!,
                response.body()?.message.getStringValue(),
                response.body()?.errorCode.getIntValue()
            )
        }
    } catch (e: SignSDKException) {
        throw jsonUtil.constructSignSDKException(e)
    }
}
