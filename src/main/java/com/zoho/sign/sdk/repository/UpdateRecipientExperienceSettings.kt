/*
 * Sends the recipient experience settings to the server and, only after the server confirms,
 * copies the same values into the local user settings table. The steps are an auth token check, a
 * request body built from the domain model, the network call, and then a check of both the HTTP
 * result and the body status before the database is touched.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.datatransferobject.putparam.NetworkRecipientExperiencePutParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientExperience

internal suspend fun ZSSDKRepository.updateRecipientExperienceSettings(recipientExperience: DomainRecipientExperience): ZSSDKResponseWrapper? = try {
    // Any status other than "success" is reported as the failure message
    val requestStatus = zssdkUtil.fetchAuthToken()
    if (requestStatus != "success") {
        throw jsonUtil.constructSignSDKException(ZSSDKFailureException(errorMessage = requestStatus))
    }

    val requestBodyMap = NetworkRecipientExperiencePutParamProvider.getPutParams(recipientExperience)

    val apiResponse =
        NetworkProvider.getSignApiService().patchUserSettings(requestBodyMap, zssdkUtil.clientCallback.getRedirectUri()).await()

    val rawResponse = apiResponse.raw()
    val response = apiResponse.body()
    // Both checks must pass, so a 2xx reply whose body status is not "success", or one with no
    // body at all, goes to the error branch.
    if (rawResponse.isSuccessful && response?.status == "success") {
        // The condition above already proves the body is non-null, so this branch always returns a
        // wrapper and never null.
        response?.let {
            zssdkDatabase.getUserSettingsDao().updateRecipientExperience(
                recipientExperience.isAssignToSomeOneElseEnabled,
                recipientExperience.isSkipSigningEnabled,
                recipientExperience.isDownloadDocumentEnabled,
                recipientExperience.isEmailDocumentEnabled,
                recipientExperience.recipientAttachmentVisibilityConfig,
                recipientExperience.isRedirectionAllowed,
                recipientExperience.signingDocumentRedirectionUrl,
                recipientExperience.decliningDocumentRedirectionUrl,
                recipientExperience.skippingDocumentRedirectionUrl,
                recipientExperience.appendRequestId,
                recipientExperience.appendActionId
            )
            ZSSDKResponseWrapper(it.message.getStringOrDefault(""), null)
        }
    } else {
        // The message is the body's message when it is not blank, or else the HTTP status message,
        // and the HTTP code is combined with the body's errorCode through getIntOrDefault.
        throw jsonUtil.constructSignSDKException(
            apiResponse.errorBody(),
            response?.message.nonBlankOrDefault(rawResponse.message),
            rawResponse.code.getIntOrDefault(response?.errorCode)
        )
    }

} catch (ex: ZSSDKFailureException) {
    throw jsonUtil.constructSignSDKException(ex)
}
