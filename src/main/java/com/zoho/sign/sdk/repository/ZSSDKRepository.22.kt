package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.CreateOrUpdateTemplatePostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.CreateSelfSignRequestPostParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainAttachmentPage
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZSSDKRepository(
    private val zsSdkInMemoryDatabase: ZSSDKInMemoryDatabase,
    private val zssdkUtil: ZSSDKUtil,
    private val jsonUtil: JsonUtil
) {

    suspend fun createSelfSignRequest(
        documents: List<ZSSDKDocument>,
        signerName: String
    ): Any {
        // fetchAuthToken yields "success" on success; any other value is treated as the error text
        // and passed straight into the Failure.
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }
        try {
            val postQueryParams =
                CreateSelfSignRequestPostParamProvider.getPostQueryParams(documents, signerName)
            val response = NetworkProvider.getSignApiService()
                .createRequest(postQueryParams, zssdkUtil.getClientCallback().getRedirectUri())
            val body = response.body()
            // A missing status is read as "", so an HTTP 2xx without a "success" status is still
            // treated as a failure.
            if (response.raw().isSuccessful && getStringOrDefault(body?.status, "") == "success") {
                return if (body != null) {
                    Success(body.asDomainModel(), message = getStringOrDefault(body.message, ""))
                } else {
                    Failure(
                        toFailureException(
                            response.errorBody(),
                            nonBlankOrDefault(body?.message, response.raw().message()),
                            getIntOrDefault(response.raw().code(), body?.errorCode)
                        )
                    )
                }
            } else {
                // The message prefers the body's message when it is not blank, otherwise the HTTP
                // reason phrase; the code comes from the HTTP status and the body's errorCode.
                return Failure(
                    toFailureException(
                        response.errorBody(),
                        nonBlankOrDefault(body?.message, response.raw().message()),
                        getIntOrDefault(response.raw().code(), body?.errorCode)
                    )
                )
            }
        } catch (e: Exception) {
            // Exceptions from building the params or making the call come back as a Failure
            // instead of propagating.
            return Failure(jsonUtil.constructSignSDKException(exception = e))
        }
    }

    suspend fun getCompletionCertificate(
        documentIds: String,
        listener: ZSSDKProgressListener
    ): Any {
        // Runs before the token check, so the download network is cleared even when this call then
        // fails on authentication.
        NetworkProvider.clearDownloadNetwork()

        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }

        val response = NetworkProvider.getSignDownloadApiService(listener)
            .downloadCompletionCertificate(documentIds)
        val body = response.body()

        return if (response.raw().isSuccessful) {
            if (body == null) {
                Failure(
                    toFailureException(
                        response.errorBody(),
                        response.raw().message(),
                        response.raw().code()
                    )
                )
            } else {
                // Saves the downloaded body under documentIds; second is the status and first is
                // the saved result, or the error text when the status is not "success".
                val result = zssdkUtil.saveResponsePdf(documentIds, body)
                if (result.second == "success") {
                    Success(result.first)
                } else {
                    // On failure first holds the error message, hence the cast to String.
                    Failure(ZSSDKFailureException(21, result.first as String))
                }
            }
        } else {
            Failure(
                toFailureException(
                    response.errorBody(),
                    response.raw().message(),
                    response.raw().code()
                )
            )
        }
    }

    suspend fun removeUploadedAttachmentFromDB(requestId: String) {
        // The database removal runs on the IO dispatcher so a caller on the main thread is not
        // blocked.
        withContext(Dispatchers.IO) {
            zsSdkInMemoryDatabase.removeUploadedAttachmentFromDbBlock(requestId)
        }
    }

    suspend fun createTemplate(
        templateScope: List<TemplateScope>,
        folderId: String,
        templateName: String,
        expirationDays: Int,
        isAllowRequests: Boolean,
        actionScope: String,
        emailRequestScope: String,
        emailSendOption: String,
        isEmailRequestNotificationEnable: Boolean,
        userPhoneNumber: String,
        customFields: List<CustomFields?>?,
        updatefields: ArrayList<UpdateFields?>?
    ): Any {
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }

        val postParams = CreateOrUpdateTemplatePostParamProvider.getPostParams(
            templateScope, folderId, templateName, expirationDays, isAllowRequests, actionScope,
            emailRequestScope, emailSendOption, isEmailRequestNotificationEnable,
            userPhoneNumber, customFields, updatefields
        )
        val response = NetworkProvider.getSignApiService()
            .createTemplate(postParams, zssdkUtil.getClientCallback().getRedirectUri())
        val body = response.body()

        // Both the HTTP result and the body's status must report success; a null body fails the
        // status comparison.
        if (response.raw().isSuccessful && body?.status == "success") {
            return if (body != null) {
                Success(body.asDomainModel(), message = getStringOrDefault(body.message, ""))
            } else {
                Failure(
                    toFailureException(
                        response.errorBody(),
                        nonBlankOrDefault(body?.message, response.raw().message()),
                        getIntOrDefault(response.raw().code(), body?.errorCode)
                    )
                )
            }
        } else {
            return Failure(
                toFailureException(
                    response.errorBody(),
                    nonBlankOrDefault(body?.message, response.raw().message()),
                    getIntOrDefault(response.raw().code(), body?.errorCode)
                )
            )
        }
    }

    /**
     * Reads the in-memory store on the caller's thread and keeps only attachments marked UPLOADED,
     * mapping each with its pages; returns an empty list when none match.
     */
    fun getUploadedAttachments(): ArrayList<DomainAttachment> {
        val attachments = zsSdkInMemoryDatabase.getZSSDKAttachmentDao().getAllAttachments()
        val uploadedItems = attachments.filter { it.status == DocumentUploadStatus.UPLOADED.status }
        return ArrayList(uploadedItems.map { item ->
            DomainAttachment(item.attachmentId, item.attachmentName, item.fieldId,
                item.createdTime, item.modifiedTime, item.totalPages,
                item.attachmentSize, item.pages.map { page ->
                    DomainAttachmentPage(page.imageString, page.page, page.isThumbnail)
                })
        })
    }
}
