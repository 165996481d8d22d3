/*
 * Verifies a host email address with the server and returns the server's message together with the
 * mapped result. The request runs in a fixed order: the email pattern is checked, then an auth
 * token is fetched, then query parameters are built and the REST call is awaited. A result is
 * returned only when the HTTP call succeeds and the body's status is "success". Every other
 * outcome becomes a thrown SignSDKException.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.datatransferobject.asDomainModel
import com.zoho.sign.sdk.creator.datatransferobject.queryparam.VerifySignHostEmailQueryParamProvider
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.isValidEmailPattern
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService

/**
 *  Repository function to verify host email
 *
 *
 * @param email valid email address
 * @return [SignSDKResponseWrapper] combination of return message and data
 *
 * @exception [SignSDKException]
 */
internal suspend fun SignSDKRepository.verifyHostRequest(email: String): SignSDKResponseWrapper? {
    // Exceptions thrown inside this block, including the ones raised here on purpose, all reach
    // the catch below and are passed through jsonUtil.constructSignSDKException.
    return try {
        if (!isValidEmailPattern(email)) {
            throw SignSDKException(
                errorMessage = signSDKUtil.getString(R.string.zsign_sdk_add_recipient_bottomsheet_host_email_valid_error_message)
            )
        }
        val authToken = signSDKUtil.fetchAuthToken()
        // fetchAuthToken returns the literal "success" when a token is available; any other string
        // it returns is used as the error message.
        if (authToken != "success") {
            throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
        }
        val queryParams = VerifySignHostEmailQueryParamProvider.getQueryParams(
            email = email
        )

        val response = NetworkProvider.create(RestService::class.java).verifySignHost(queryParams).await()

        if (response.isSuccessful) {
            // Both conditions must hold: an HTTP success whose body reports any other status still
            // falls through to the throw below.
            if (response.body()?.status.getStringValue() == "success") {
                return response.body()?.let {
                    constructResponseWrapper(message = it.message, data = it.asDomainModel())
                }
            }
        }
        // The exception is built from the error body, the body's message and the body's error
        // code.
        throw jsonUtil.constructSignSDKException(
            response.errorBody(),
            response.body()?.message.getStringValue(),
            response.body()?.errorCode.getIntValue()
        )
    } catch (exception: Exception) {
        throw jsonUtil.constructSignSDKException(exception)
    }
}
