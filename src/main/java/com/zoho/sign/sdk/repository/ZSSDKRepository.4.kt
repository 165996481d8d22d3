package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.CreateOrUpdateTemplatePostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.SaveTemplatePostParamProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.ZSSDKUtil

internal class ZSSDKRepository(
    private val zssdkUtil : ZSSDKUtil,
    private val zssdkDataPreferences: ZSSDKDataPreferences,
    private val jsonUtil: JsonUtil
) {

    companion object

    /**
     * Returns a Success or Failure instead of throwing for SDK failures; callers must check which
     * one came back.
     */
    suspend fun saveTemplate(templateId : String,
                             creationMode : String,
                             documentIds : List<String>,
                             documentFields : LinkedHashMap<String,Any>,
                             actions : ArrayList<SubmitSignReceivedResponse>,
                             templateCreationTags: List<String>,
                             isSaveOnly: Boolean) : Any {
        // fetchAuthToken reports "success" or an error text; any other value becomes the failure
        // message, and no request is sent.
        when (val authTokenFetchResult = zssdkUtil.fetchAuthToken()) {
            "success" -> {
                try {
                    val postParams = SaveTemplatePostParamProvider.getPostParams(
                        action = creationMode,
                        documentIds = documentIds,
                        documentFields = documentFields,
                        actions = actions,
                        templateCreationTags = templateCreationTags,
                        isSaveOnly = isSaveOnly
                    )
                    val result = NetworkProvider.getSignApiService().updateTemplate(templateId , postParams,redirectUri = zssdkUtil.getClientCallback().getRedirectUri())
                    // A 2xx response alone is not enough: the body status must also be "success",
                    // otherwise the call is reported as a Failure.
                    return if (result.httpResponse.isSuccessful && result.data?.status.getStringOrDefault("") == "success") {
                        result.data?.let {
                            Success(data = it.asDomainModel(), statusMessage = it.message.getStringOrDefault(""))
                        }?: Failure(result.errorBody.toFailureException(result.data?.message.nonBlankOrDefault(result.httpResponse.message()), result.httpResponse.code().getIntOrDefault(result.data?.errorCode)))
                    } else {
                        // The error text prefers the body message and falls back to the HTTP
                        // reason phrase, so a body-less error still carries a message.
                        Failure(result.errorBody.toFailureException(result.data?.message.nonBlankOrDefault(result.httpResponse.message()), result.httpResponse.code().getIntOrDefault(result.data?.errorCode)))
                    }
                } catch (failureException : ZSSDKFailureException) {
                    return Failure(failureException)
                }
            }
            else -> {
                val zssdkFailureException = ZSSDKFailureException(
                    errorMessage = authTokenFetchResult
                )
                return Failure(zssdkFailureException)
            }
        }
    }

    /**
     * No auth token is fetched for guest downloads; the recipient token is passed both when
     * building the service and with the request.
     */
    suspend fun downloadGuestDocumentAsPdf(
        requestId: String,
        documentId: String,
        recipientToken: String,
        downloadResult: GuestDownloadCallback,
    ): Any {
        // Cleared before the service is requested, since that service is built with this call's
        // callback and recipient token.
        NetworkProvider.clearDownloadNetwork()
        val guestDownloadApiService = NetworkProvider.getGuestDownloadApiService(downloadResult, recipientToken)
        val result = guestDownloadApiService.downloadGuestDocumentPdf(requestId, documentId, recipientToken)
        return if (result.httpResponse.isSuccessful) {
            result.data?.let {
                // The returned status is compared to "success" below; any other status text
                // becomes the failure message.
                val (filePath, status) = zssdkUtil.downloadDocumentPdf(
                    requestId = requestId,
                    documentId = recipientToken,
                    documentName = "",
                    it
                )
                if (status == "success") {
                    // The file path is paired with the recipient token so the caller can tell
                    // which guest download finished.
                    Success(Pair(recipientToken, filePath))
                } else {
                    Failure(
                        ZSSDKFailureException(21, status as String)
                    )
                }
            } ?: Failure(
                result.errorBody.toFailureException(result.httpResponse.message(), result.httpResponse.code())
            )
        } else {
            Failure(
                result.errorBody.toFailureException(result.httpResponse.message(), result.httpResponse.code())
            )
        }
    }

    /**
     * Get Scope name from preference
     * returns
     * string
     */
    fun getScopeName(): String {
        return zssdkDataPreferences.scopeName
    }

    suspend fun createOrUpdateTemplate(
        templateId: String,
        templateFields: ArrayList<TemplateCreationField>?,
        name: String?,
        folderId: String?,
        scope: Int,
        isShared: Boolean,
        subject: String?,
        description: String?,
        expiration: String?,
        isDraft: Boolean,
        language: String?,
        recipients: List<TemplateCreationRecipients>?,
        tags: ArrayList<TemplateCreationTags>?
    ): Any {
        when (val authTokenFetchResult = zssdkUtil.fetchAuthToken()) {
            "success" -> {
                try {
                    val postParams = CreateOrUpdateTemplatePostParamProvider.getPostParams(
                        templateFields = templateFields,
                        name = name,
                        folderId = folderId,
                        scope = scope,
                        isShared = isShared,
                        subject = subject,
                        description = description,
                        expiration = expiration,
                        isDraft = isDraft,
                        language = language,
                        recipients = recipients,
                        tags = tags
                    )
                    // Creation and update share the updateTemplate endpoint, keyed by templateId,
                    // with the same redirect URI as saveTemplate.
                    val result = NetworkProvider.getSignApiService().updateTemplate(templateId , postParams,redirectUri = zssdkUtil.getClientCallback().getRedirectUri())
                    return if (result.httpResponse.isSuccessful && (result.data?.status.getStringOrDefault("") == "success")) {
                        result.data?.let {
                            Success(data = it.asDomainModel(), statusMessage = it.message.getStringOrDefault(""))
                        }?: Failure(result.errorBody.toFailureException(result.data?.message.nonBlankOrDefault(result.httpResponse.message()), result.httpResponse.code().getIntOrDefault(result.data?.errorCode)))
                    } else {
                        Failure(result.errorBody.toFailureException(result.data?.message.nonBlankOrDefault(result.httpResponse.message()), result.httpResponse.code().getIntOrDefault(result.data?.errorCode)))
                    }
                } catch (exception : Exception){
                    return Failure(jsonUtil.constructSignSDKException(
                        exception = exception))
                }
            }
            else -> {
                val zssdkFailureException = ZSSDKFailureException(
                    errorMessage = authTokenFetchResult
                )
                return Failure(zssdkFailureException)
            }
        }
    }
}
