package com.zoho.sign.sdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.convertToDomainAttachmentModel
import com.zoho.sign.sdk.network.datatransferobject.queryparam.SearchQueryParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainVersion
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * The constructor is private, so callers cannot build a repository with their own database or
 * util.
 */
class ZSSDKRepository private constructor(
    private val zssdkDatabase: ZSSDKDatabase,
    private val zssdkUtil: ZSSDKUtil
) {
    suspend fun fetchSignerGroupList(groupName: String): BaseNetworkResult<List<SignerGroup>> {
        // Returns "success" or an error text. That text becomes the failure message in the else
        // branch, and no request is sent.
        val status = zssdkUtil.fetchAuthToken()
        return when (status) {
            "success" -> {
                val queryParams = SearchQueryParamProvider.getQueryParams("signing_group_name", groupName)
                
                val response =
                    NetworkProvider.signApiService.getSignerGroups(queryParams,zssdkUtil.clientCallback.redirectUri())
                // A 2xx response whose body status is not "success" is still a Failure, built from
                // the body's message and errorCode.
                if (response.isSuccessful && response.body()?.status.getStringOrDefault("") == "success") {
                    response.body()?.let {
                        Success(
                            it.asDomainModel(),
                            message = it.message.getStringOrDefault("")
                        )
                    } ?: run {
                        // Error message prefers the body's message over the HTTP reason phrase.
                        // The code comes from the HTTP status and the body's errorCode through
                        // getIntOrDefault.
                        val errorMessage = response.body()?.message.getStringOrDefault(response.message())
                        Failure(
                            toFailureException(response.errorBody(),
                                errorMessage,getIntOrDefault(response.code(),response.body()?.errorCode))
                        )
                    }
                } else {
                    val errorMessage = response.body()?.message.getStringOrDefault(response.message())
                    Failure(
                        toFailureException(
                            response.errorBody(),
                            errorMessage,getIntOrDefault(response.code(),response.body()?.errorCode)
                        )
                    )
                }
            }
            else -> {
                Failure(ZSSDKFailureException(errorMessage = status))
            }
        }

    }    

    //region Database
    fun observeRecentColors(): LiveData<List<SignatureColor>> {
        // Identity mapping. The LiveData re-emits whenever the DAO's table changes.
        return Transformations.map(zssdkDatabase.recentColorsDao.getAll()){
            it
        }
    }
    //endregion

    //region Attachment methods
    suspend fun uploadGuestAttachmentToServer(
        requestId: String,
        actionId: String,
        uploadFrom: String,
        guestToken: String,
        multiPart: MultipartBody.Part,
        listener: ZSSDKUploadProgressListener,
        hashMapKey: String) : BaseNetworkResult<List<DomainAttachmentModel>>{
        val currentStatus = DocumentUploadStatus.UPLOADING.status
        // Marked UPLOADING before the request. The success path overwrites it through
        // updateUploadedAttachment, and the failure paths set FAILURE or a status derived from the
        // error code.
        updateAttachmentStatus(hashMapKey, currentStatus)

        // Cleared before getUploadGuestApiService, which is built with this call's listener and
        // hashMapKey for progress reporting.
        NetworkProvider.clearUploadNetwork()

        val response = NetworkProvider.getUploadGuestApiService(
            listener,
            hashMapKey
        ).addGuestFieldAttachment(requestId,actionId,uploadFrom,guestToken,multiPart)
        // Success needs both a 2xx response and a body status of exactly "success". A null body or
        // status counts as failure.
        return if (response.isSuccessful && response.body()?.status == "success") {
            response.body()?.let {
                val convertedAttachmentList = convertToDomainAttachmentModel(it)

                updateUploadedAttachment(hashMapKey, convertedAttachmentList)

                Success(
                    filesList = convertedAttachmentList,
                    message = it.message.getStringOrDefault("")
                )
            } ?: run {
                // Reached only without a body, so the message falls back to the HTTP reason
                // phrase.
                updateAttachmentStatus(hashMapKey, DocumentUploadStatus.FAILURE.status)
                val errorMessage = response.body()?.message.getStringOrDefault(response.message())
                Failure(
                    toFailureException(
                        response.errorBody(),
                        errorMessage,
                        getIntOrDefault(response.code(),response.body()?.errorCode)
                    )
                )
            }
        } else {
            val message = response.body()?.message.getStringOrDefault(response.message())
            val errorCode = getIntOrDefault(response.code(),response.body()?.errorCode)
            val exception =
                 toFailureException(response.errorBody(),message,errorCode)

            // 4018 leaves the stored upload status untouched
            if (exception.errorCode != 4018) {
                updateAttachmentStatus(
                    hashMapKey,getUploadStatusForCode(exception.errorCode)
                )
            }
            Failure(exception)
        }

    }
    //endregion

    //region Folder methods
    suspend fun addFolder(folderName: String) =
        withContext(Dispatchers.IO) {
            addFolderRequest(folderName)
        }
    //endregion

    //region Request version
    suspend fun fetchSpecificVersionDetail(
        requestId: String,
        actionId: String,
    ): BaseNetworkResult<DomainVersion> {
        // Same token gate as fetchSignerGroupList. A non-"success" value is returned as the
        // failure message.
        val status = zssdkUtil.fetchAuthToken()
        return when (status) {
            "success" -> {
                val response =
                    NetworkProvider.signApiService.getRequestVersion(requestId.getStringOrDefault(""), actionId.getStringOrDefault(""),zssdkUtil.clientCallback.redirectUri())
                if (response.isSuccessful && response.body()?.status.getStringOrDefault("") == "success") {
                    response.body()?.let {
                        Success(
                            it.asDomainModel(),
                            message = it.message.getStringOrDefault("")
                        )
                    } ?: Failure(
                        toFailureException(response.errorBody(),response.body()?.message.getStringOrDefault(response.message()),getIntOrDefault(response.code(),response.body()?.errorCode))
                    )
                } else {
                    Failure(
                        toFailureException(response.errorBody(),response.body()?.message.getStringOrDefault(response.message()),getIntOrDefault(response.code(),response.body()?.errorCode))
                    )
                }
            }
            else -> {
                Failure(ZSSDKFailureException(errorMessage = status))
            }
        }

    }
    //endregion

    //region Database
    fun observeUserSettings(): LiveData<List<UserSettings>> {
        // Identity mapping over the DAO's LiveData. Rows pass through unchanged.
        return Transformations.map(zssdkDatabase.userSettingsDao.getAll()) {
            it
        }
    }
    //endregion




}
