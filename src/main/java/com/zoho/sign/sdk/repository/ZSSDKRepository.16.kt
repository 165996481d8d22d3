package com.zoho.sign.sdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.ResponseResult
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.convertToDomainAttachmentModel
import com.zoho.sign.sdk.network.domainmodel.DomainCreateAccountDetails
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * Repository that pairs SDK network calls with local database and preference state; every call
 * returns a ResponseResult rather than throwing on server errors.
 */
internal class ZSSDKRepository(private val zssdkDatabase: ZSSDKDatabase, private val zssdkUtil: ZSSDKUtil, private val zssdkDataPreferences: ZSSDKDataPreferences) {

   /**
    * The attachment's upload status is set to UPLOADING first, and every exit path except error
    * code 4018 moves it on to RETRY, FAILURE or a code-derived status.
    */
   suspend fun uploadHostAttachmentToServer(requestId: String,documentId:String,fieldId:String,actionId:String,attachment : MultipartBody.Part,progressListener: ZSSDKUploadProgressListener,attachmentId:String): ResponseResult<List<DomainAttachmentModel>> {
        updateUploadStatus(attachmentId,DocumentUploadStatus.UPLOADING.status)
        // Runs before getUploadSignApiService, which is given this call's progress listener and
        // attachment id.
        NetworkProvider.clearUploadNetwork()
        val authState = zssdkUtil.fetchAuthToken()
        // Any value other than "success" is treated as the failure message and marks the
        // attachment RETRY, so no request is sent without a token.
        if (authState != "success") {
            updateUploadStatus(attachmentId,DocumentUploadStatus.RETRY.status)
            return Failure(ZSSDKFailureException(errorMessage = authState))
        }
        val signApiService = NetworkProvider.getUploadSignApiService(progressListener, attachmentId)
        val apiResponse = signApiService.addInPersonFieldAttachment(requestId, documentId,fieldId,actionId,attachment,null)
        // Both a successful HTTP code and a body status of "success" are required; a 2xx reply
        // whose body reports an error takes the failure branch.
        return if (apiResponse.httpResponse.isSuccessful && apiResponse.body?.status == "success") {
            val status = apiResponse.body
            if (status != null){
                val attachmentList = status.convertToDomainAttachmentModel()
                // Store the uploaded attachments off the main thread
                withContext(Dispatchers.IO) {
                    // The stored attachment rows are updated before Success is returned, so
                    // observers of the database see the server's attachment data.
                    zssdkDatabase.attachmentDao().updateUploadedAttachment(attachmentId, attachmentList)
                }
                Success(status.convertToDomainAttachmentModel(), message = status.message.getStringOrDefault(""))
            } else {
                updateUploadStatus(attachmentId,DocumentUploadStatus.FAILURE.status)
                Failure(apiResponse.httpResponse.createFailureException(apiResponse.body?.errorCode,this,apiResponse.errorBody,apiResponse.httpResponse.formatResponseMessage("message(...)",apiResponse.body?.message)))

            }
        } else {
            val failure = toFailureException(
                this,
                apiResponse.errorBody,
                apiResponse.httpResponse.formatResponseMessage(
                    "message(...)",
                    apiResponse.body?.message
                ),
                apiResponse.httpResponse.code.getIntOrDefault(apiResponse.body?.errorCode)
            )
            // Code 4018 leaves the stored status as UPLOADING; every other code is mapped through
            // getUploadStatusForCode.
            if (failure.errorCode != 4018) {
                updateUploadStatus(attachmentId,getUploadStatusForCode(failure.errorCode))
            }
            Failure(failure)
        }
    }

    /**
     * Unlike the upload, this call keeps no local status, so a failure only reaches the caller.
     */
    suspend fun addSignAccount(accountName: String): ResponseResult<DomainCreateAccountDetails> {
        val authState = zssdkUtil.fetchAuthToken()
        if (authState != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authState))
        }
        val signApiService = NetworkProvider.getSignApiService()
        val apiResponse =
            signApiService.createAccount(zssdkDataPreferences.isFreePlan, accountName)
        // A missing body status becomes "", which never equals "success".
        return if (apiResponse.httpResponse.isSuccessful && apiResponse.body?.status.getStringOrDefault("") == "success") {
            val status = apiResponse.body
            if (status != null)
                Success(
                    status.asDomainModel(),
                    message = apiResponse.body?.message.getStringOrDefault("")
                )
            else {
                Failure(
                    apiResponse.httpResponse.createFailureException(
                        status?.errorCode,
                        this,
                        apiResponse.errorBody,
                        apiResponse.httpResponse.formatResponseMessage(
                            "message(...)",
                            status?.message
                        )
                    )
                )
            }
        } else {
            val failure = apiResponse.httpResponse.createFailureException(apiResponse.body?.errorCode,this,apiResponse.errorBody,apiResponse.httpResponse.formatResponseMessage("message(...)",apiResponse.body?.message))
            Failure(failure)
        }
    }

     suspend fun fetchSubActionsDetails(requestId:String,recipientId: String) : ResponseResult<List<ActionDetails>> {
        // This guest call fetches no auth token before the request.
        NetworkProvider.clearNetwork()
        val signApiService = NetworkProvider.getGuestApiService()
        val apiResponse = signApiService.getGuestSubActions(requestId,recipientId)
        return if (apiResponse.httpResponse.isSuccessful && apiResponse.body?.status.getStringOrDefault("") == "success") {
            apiResponse.body?.let {
                Success(
                    it.asDomainModel(),
                    message = apiResponse.body?.message.getStringOrDefault("")
                )
            } ?: run {
                Failure(
                    apiResponse.httpResponse.createFailureException(
                        apiResponse.body?.errorCode,this
                        ,apiResponse.errorBody,apiResponse.httpResponse.formatResponseMessage("message(...)",apiResponse.body?.message))
                )
            }
        } else {
            val failure = apiResponse.httpResponse.createFailureException(apiResponse.body?.errorCode,this
                ,apiResponse.errorBody,apiResponse.httpResponse.formatResponseMessage("message(...)",apiResponse.body?.message))
            Failure(failure)
        }
    }

     fun getDatabaseLiveData(): LiveData<ZSSDKUserSettings?>{
       return zssdkDatabase.getUserSettingsDao().observeUserSettings().map { it }

    }
}
