/*
 * Pushes the sending options settings to the server and mirrors them into the local user settings
 * table once the server reports success. The auth token status is checked first, and the put-param
 * provider turns the domain model into the request body. The reply must be HTTP-successful and
 * carry status "success" before the database is written; otherwise an SDK exception is thrown.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.datatransferobject.putparam.NetworkSendingOptionsPutParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions

internal suspend fun ZSSDKRepository.updateSendingOptionsSettings(sendingOptions: DomainSendingOptions): ZSSDKResponseWrapper? = try {
    // Any status other than "success" is reported as the failure message
    val requestStatus = zssdkUtil.fetchAuthToken()
    if (requestStatus != "success") {
        throw jsonUtil.constructSignSDKException(ZSSDKFailureException(errorMessage = requestStatus))
    }

    val apiResponse = NetworkProvider.getSignApiService().updateUserSettings(
        NetworkSendingOptionsPutParamProvider.getPutParams(sendingOptions),
        zssdkUtil.clientCallback.getRedirectUri()
    ).await()

    val rawResponse = apiResponse.raw()
    val response = apiResponse.body()
    if(rawResponse.isSuccessful && response?.status == "success") {
        // Reaching here means the body is non-null, so the function returns a wrapper with the
        // server message, which defaults to empty.
        response?.let {
            // Both day counts go through toInt() before storage, while every other field is passed
            // unchanged.
            zssdkDatabase.getUserSettingsDao().updateSendingOptions(
                sendingOptions.timeToCompleteInDays.toInt(),
                sendingOptions.automaticReminderInDays.toInt(),
                sendingOptions.isAutomaticReminderEnabled,
                sendingOptions.enforceAuthentication,
                sendingOptions.isSmsAuthenticationEnabled,
                sendingOptions.isWhatsAppAuthenticationEnabled,
                sendingOptions.isEmailAuthenticationEnabled,
                sendingOptions.isOfflineAuthenticationEnabled,
                sendingOptions.documentIdAdditionEnabled,
                sendingOptions.documentIdPageConfig,
                sendingOptions.documentIdPositionConfig,
                sendingOptions.sendCompletedDocumentToConfig,
                sendingOptions.sendCompletedDocumentAsConfig,
                sendingOptions.sendCompletionCertificateToConfig,
                sendingOptions.emailSms,
                sendingOptions.email,
                sendingOptions.emailWhatsApp
            )
            ZSSDKResponseWrapper(it.message.getStringOrDefault(""), null)
        }
    } else {
        // The error message uses the body's message when it is not blank, or else the HTTP status
        // message.
        throw jsonUtil.constructSignSDKException(apiResponse.errorBody(),
            response?.message.nonBlankOrDefault(rawResponse.message),
            rawResponse.code.getIntOrDefault(response?.errorCode))
    }

}  catch (ex: ZSSDKFailureException) {
    // A failure exception caught here is rebuilt through constructSignSDKException before it
    // propagates.
    throw jsonUtil.constructSignSDKException(ex)
}
