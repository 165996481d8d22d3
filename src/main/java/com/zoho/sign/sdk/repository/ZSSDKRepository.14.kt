package com.zoho.sign.sdk.repository

import androidx.lifecycle.map
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.database.toDomainUploadDocumentModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainUploadModel
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSSDKUtil
import okhttp3.MultipartBody
import com.zoho.sign.sdk.database.asDomainModel as asDomainAttachmentModel

internal class ZSSDKRepository(
    private val zssdkDatabase: ZSSDKDatabase,
    private val zsSdkInMemoryDatabase: ZSSDKInMemoryDatabase,
) {

    private val zssdkUtil = ZSSDKUtil.getInstance()

    /**
     * Returns a Success or a Failure. When the auth token can't be fetched, no request is sent and
     * the auth status text becomes the error message.
     */
    suspend fun fetchSignerGroupDetails(requestId: String): Any {
        val authStatus = zssdkUtil.fetchAuthToken()
        return if (authStatus != "success") {
            Failure(exception = ZSSDKFailureException(
                errorMessage = authStatus
            ))
        } else {
            val result = NetworkProvider.signApiService.getSigningGroupRecipients(
                requestId = requestId,
                redirectUri = zssdkUtil.clientCallback.getRedirectUri()
            )

            if (result.raw().isSuccessful) {
                val response = result.body()

                // A missing status reads as "", so a successful HTTP reply is treated as a failure
                // unless the body says "success".
                if (response?.status.getStringOrDefault(value = "") == "success") {
                    response?.let {
                        Success(
                            data = it.asDomainModel(),
                            responseMessage = it.message.getStringOrDefault(value = "")
                        )
                    } ?: Failure(exception = createFailureException(
                        result.errorBody(),
                        response?.message.getStringOrDefault(value = result.raw().message()),
                        result.raw().code().getIntOrDefault(response?.errorCode)
                    ))
                } else {
                    Failure(exception = createFailureException(
                        result.errorBody(),
                        response?.message.getStringOrDefault(value = result.raw().message()),
                        result.raw().code().getIntOrDefault(response?.errorCode)
                    ))
                }
            } else {
                val response = result.body()

                Failure(exception = createFailureException(
                    result.errorBody(),
                    response?.message.getStringOrDefault(value = result.raw().message()),
                    result.raw().code().getIntOrDefault(response?.errorCode)
                ))
            }
        }
    }

    /**
     * Each database emission is mapped to domain models, so observers never see the raw database
     * rows.
     */
    fun observeAttachments() =
        zssdkDatabase.attachmentDao.getAttachments().map { it.asDomainAttachmentModel() }

    suspend fun uploadDocumentToServer(
        requestId: String,
        actionId: String,
        file: MultipartBody.Part?,
        requestName: String,
        uploadProgressListener: ZSSDKUploadProgressListener?
    ): Any {
        // A missing file fails at once, before any network call, and is marked FAILURE under
        // requestName. Unlike the auth failure below, it is not skipped for reporting.
        if (file == null) {
            updateUploadStatus(
                requestName = requestName,
                status = DocumentUploadStatus.FAILURE.status,
                statusMessage = zssdkUtil.getStringResource(R.string.zsign_sdk_document_error_message)
            )

            return Failure(exception = ZSSDKFailureException(
                errorMessage = zssdkUtil.getStringResource(R.string.zsign_sdk_document_error_message),
                isSkipReporting = false
            ))
        }

        // UPLOADING is recorded before the auth check, so each failure path below must overwrite
        // it with its own status.
        updateUploadStatus(
            requestName = requestName,
            status = DocumentUploadStatus.UPLOADING.status,
            statusMessage = ""
        )

        NetworkProvider.clearUploadNetwork()

        val authStatus = zssdkUtil.fetchAuthToken()
        if (authStatus != "success") {
            updateUploadStatus(
                requestName = requestName,
                status = DocumentUploadStatus.FAILURE.status,
                statusMessage = authStatus
            )

            return Failure(exception = ZSSDKFailureException(
                errorMessage = authStatus,
                isSkipReporting = true
            ))
        }

        val result = NetworkProvider.getUploadSignApiService(
            listener = uploadProgressListener,
            requestName = requestName
        ).uploadDocument(
            requestId = requestId,
            actionId = actionId,
            file = file,
            redirectUri = zssdkUtil.clientCallback.getRedirectUri()
        )

        if (result.raw().isSuccessful) {
            val response = result.body()

            // An HTTP success whose body status isn't "success" skips this block and falls through
            // to the shared failure handling at the end.
            if (response?.status == "success") {
                response?.let {
                    val asDomainUploadModel = it.asDomainUploadModel()

                    // The size check runs only after the server has accepted the file. An
                    // oversized document is never saved, and the failure carries the stored upload
                    // record as data with error code 99.
                    if (exceedsMaxSize(asDomainUploadModel.documentSize)) {
                        updateUploadStatus(
                            requestName = requestName,
                            status = DocumentUploadStatus.MAX_SIZE_EXCEEDS_FAILURE.status,
                            statusMessage = ""
                        )

                        return Failure(
                            exception = ZSSDKFailureException(
                                errorCode = 99,
                                errorMessage = zssdkUtil.getStringResource(
                                    R.string.zsign_sdk_file_size_error
                                )
                            ),
                            data = zsSdkInMemoryDatabase.uploadDocumentDao.getUploadDocument(
                                requestName
                            ).toDomainUploadDocumentModel()
                        )
                    }

                    // The result is saved only when the size is within the limit.
                    saveUploadDocument(requestName, asDomainUploadModel)

                    return Success(
                        data = asDomainUploadModel,
                        responseMessage = it.message.getStringOrDefault(value = "")
                    )
                }.run {
                    updateUploadStatus(
                        requestName = requestName,
                        status = DocumentUploadStatus.FAILURE.status,
                        statusMessage = ""
                    )

                    return Failure(exception = createFailureException(
                        result.errorBody(),
                        response?.message.getStringOrDefault(value = result.raw().message()),
                        result.raw().code().getIntOrDefault(response?.errorCode)
                    ))
                }
            }
        }

        val response = result.body()
        val exception = createFailureException(
            result.errorBody(),
            response?.message.getStringOrDefault(value = result.raw().message()),
            result.raw().code().getIntOrDefault(response?.errorCode),
            true
        )

        // For error code 4018 the stored upload status is left as it is. Every other code maps to
        // a status through getUploadStatusForCode.
        if (exception.errorCode != 4018) {
            updateUploadStatus(
                requestName = requestName,
                status = getUploadStatusForCode(exception.errorCode),
                statusMessage = if (exception.errorCode == 9018) zssdkUtil.getStringResource(R.string.zsign_sdk_upload_file_size_exceeds_error_text) else ""
            )
        }

        return Failure(exception = exception)
    }

}
