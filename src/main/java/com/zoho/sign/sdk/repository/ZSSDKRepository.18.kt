package com.zoho.sign.sdk.repository

import Md.G0_2
import Md.P_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.database.toDomainUploadDocumentModel
import com.zoho.sign.sdk.database.asDomainModel
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.NetworkUploadDocumentResponse
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.profile.entity.asDomainModel
import com.zoho.sign.sdk.util.ZSSDKUtil

/**
 * Repository over the network services, the persistent database (user, settings) and the in-memory
 * database (uploads, attachments). Suspend calls return Success or Failure typed as Any, so
 * callers must check the type.
 */
internal class ZSSDKRepository(
    private val zssdkDatabase: ZSSDKDatabase,
    private val zsSdkInMemoryDatabase: ZSSDKInMemoryDatabase,
    private val zssdkUtil: ZSSDKUtil,
    private val zssdkDataPreferences: ZSSDKDataPreferences
) {

    /**
     * Read only by cancelUpload; null means there is nothing to cancel.
     */
    private var uploadDocumentResponse: P_2<Df.P_2<NetworkUploadDocumentResponse>>? = null


    suspend fun validateVerificationCode(requestId: String,  actionId: String, signType: String, isCodeVerified: Boolean): Any {

        val networkResult =
            NetworkProvider.getGuestApiService().verifyGuestActionWithCode(requestId, actionId, false, signType, isCodeVerified)
        val rawResponse = networkResult.a
        val errorBody = networkResult.c

        // Both the HTTP result and a body status of exactly "success" are required; a missing
        // status becomes "" and so counts as failure.
        return if (rawResponse.isSuccessful && getStringOrDefault(networkResult.b?.status, "") == "success") {
            networkResult.b?.let {data ->
                zssdkUtil.setStatelessAuth(ZSSDKUtil.encodeUrlParam(data.statelessSignature?.statelessAuth))
                Success("success", message = getStringOrDefault(data.message, ""))
            }?: Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.b?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.b?.message)))
        } else Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.b?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.b?.message)))
    }

    suspend fun approvePrintAndSign(requestId: String, actionId: String) : Any {

        val authStatus = zssdkUtil.fetchAuthToken()
        // Any value other than "success" from fetchAuthToken becomes the failure reason, and no
        // request is sent.
        if(authStatus != "success"){
            return Failure(ZSSDKFailureException(reason = authStatus))
        }

        val networkResult = NetworkProvider.signApiService.approvePrintSign(requestId, actionId, null)
        val rawResponse = networkResult.a
        val errorBody = networkResult.c

        // Same success rule as validateVerificationCode; the body message serves as both the
        // result and the message, "" when absent.
        return if (rawResponse.isSuccessful && getStringOrDefault(networkResult.b?.status, "") == "success") {
            networkResult.b?.let {
                 Success(getStringOrDefault(it.message, ""), message = getStringOrDefault(it.message, ""))
            }?: Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.b?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.b?.message)))
        } else Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.b?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.b?.message)))
    }

    fun getAttachmentModel(localId: String): DomainAttachmentModel? {
        // Returns null when no attachment has this localId; otherwise copies every field and maps
        // each page one to one.
        zsSdkInMemoryDatabase.zSSDKAttachmentDao.getAttachment(localId)?.let {
            return DomainAttachmentModel(
                it.localId,
                it.attachmentId,
                it.attachmentName,
                it.fieldId,
                it.createdTime,
                it.modifiedTime,
                it.progress,
                it.status,
                it.totalPages,
                it.attachmentSize,
                it.uriString,
                it.pages.map { pageModel ->
                    DomainAttachmentPageModel(pageModel.imageString, pageModel.page, pageModel.isThumbnail)
                },
                it.password
            )
        }?: return null
    }

    fun observeReplacedDocuments(): LiveData<List<DomainUploadDocumentModel>?> {
        // The mapping runs on every emission of replaced-document rows; a null list passes through
        // as null.
        return zsSdkInMemoryDatabase.uploadDocumentDao.getDocumentsByStatusLiveData(DocumentUploadStatus.IS_REPLACED_DOCUMENT.status).map {
            it?.map { databaseUploadDocument ->
                return@map databaseUploadDocument.toDomainUploadDocumentModel()
            }
        }
    }

    fun cancelUpload() {
        // The field is cleared after cancelling, so a second call does nothing.
        uploadDocumentResponse?.let {
            (it as G0_2).cancel(null)
            uploadDocumentResponse = null
        }
    }

    fun getUploadDocument(localId: String): DomainUploadDocumentModel? {
        // The row is converted as fetched; the result is nullable when no document matches
        // localId.
        return zsSdkInMemoryDatabase.uploadDocumentDao.getDocument(localId).toDomainUploadDocumentModel()
    }

    fun observeAttachments(): LiveData<List<DomainAttachmentModel>?> {
        return zsSdkInMemoryDatabase.zSSDKAttachmentDao.getAttachmentsLiveData().map {
            it?.map { attachmentModel ->
                return@map attachmentModel.asDomainModel()
            }
        }
    }

    fun hasUploadingAttachments(): Boolean {
        // any() returns false when there are no attachments.
        return zsSdkInMemoryDatabase.zSSDKAttachmentDao.getAttachments().any {databaseAttachmentModel ->
            databaseAttachmentModel.status == DocumentUploadStatus.UPLOADING.status
        }
    }

    suspend fun fetchUserProfileDetail(): Any {

        // Same token check as approvePrintAndSign; the token is then read again from
        // clientCallback for the request.
        val authStatus = zssdkUtil.fetchAuthToken()
        if(authStatus != "success"){
            return Failure(ZSSDKFailureException(reason = authStatus))
        }

        val networkResult =
            NetworkProvider.signApiService.fetchUserProfile(
                zssdkUtil.clientCallback.getAuthToken()
            )
        val rawResponse = networkResult.a
        val errorBody = networkResult.c

        return if (rawResponse.isSuccessful && getStringOrDefault(networkResult.b?.status, "") == "success") {
            // Needs both a body and a userProfile; with no profile the failure uses this body's
            // errorCode and message.
            networkResult.b?.let { data ->
                data.userProfile?.let { userData ->
                    zssdkUtil.setUserSignatures(
                        userData.signature,
                        userData.initial,
                        userData.stamp,
                        zssdkUtil.clientCallback.clientId
                    )
                    // Runs after the signatures are stored; Success is only returned once both
                    // writes are done. A null accountsUrl is stored as "".
                    zssdkDatabase.userDao.updateUserProfile(
                        userData.email,
                        userData.firstName,
                        userData.lastName,
                        userData.jobTitle,
                        userData.company,
                        userData.dateFormat,
                        userData.timeZone,
                        getStringOrDefault(zssdkUtil.clientCallback.accountsUrl, "")
                    )
                    Success(data.asDomainModel(), message = getStringOrDefault(data.message, "") )
                }?: Failure(RepositoryUtils.createFailureException(rawResponse, data.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", data.message)))
            }?: Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.b?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.b?.message)))
        } else Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.b?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.b?.message)))
    }

    fun getCurrentUser(): DomainUser? {
        // Looks the user up by the current clientCallback clientId, so a changed clientId yields a
        // different row or null.
        return zssdkDatabase.userDao.getUser(zssdkUtil.clientCallback.clientId)?.asDomainModel()
    }

    fun clearPreferences() {
        zssdkDataPreferences.clearAll()
    }

    fun getUserSettings(): DomainUserSettings? {
        return zssdkDatabase.userSettingsDao.getUserSettings().asDomainModel()
    }

    fun observeCurrentUser(): LiveData<DomainUser?> {
        // Keyed by the clientId read at call time; later clientId changes do not affect this
        // LiveData.
        return zssdkDatabase.userDao.getUserLiveData(zssdkUtil.clientCallback.clientId).map { it?.asDomainModel()}
    }

    fun clearAttachments() {
        zsSdkInMemoryDatabase.uploadDocumentDao.delete()
    }

    suspend fun finishKbaSession(): Any {

        // Guest call, made without the fetchAuthToken check used by the signed-in calls.
        val networkResult =
            NetworkProvider.getGuestApiService().finishGuestKbaSession()
        val rawResponse = networkResult.a
        val errorBody = networkResult.c

        return if (rawResponse.isSuccessful && getStringOrDefault(networkResult.b?.status, "") == "success") {
            networkResult.b?.let { data ->
                return Success( getStringOrDefault(getStringOrDefault(data.message, ""),""),message = getStringOrDefault(getStringOrDefault(networkResult.b?.message, ""),""))
            }?: Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.b?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.b?.message)))
        } else Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.b?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.b?.message)))
    }


}
