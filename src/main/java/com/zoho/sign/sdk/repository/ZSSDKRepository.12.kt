package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.ProfileDataPostParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.network.domainmodel.convertToDomainAttachmentModel
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps sign API calls into a ZSSDKNetworkResponse (Success or Failure) and runs local database
 * writes on the IO dispatcher. The constructor is private, so callers cannot build instances
 * directly.
 */
class ZSSDKRepository private constructor(
    private val zssdkDatabase: ZSSDKDatabase,
    private val zssdkUtil: ZSSDKUtil,
    private val jsonUtil: JsonUtil
) {

    /**
     * fetch the host request details
     * @param documentId is passed to the sign API along with the request id
     * @param requestId is passed to the sign API along with the document id
     * @return data is of [DomainDocumentDetails] type
     * or a failure holding a [ZSSDKFailureException]
     */
    suspend fun fetchHostRequestDetails(
        documentId: String,
        requestId: String
    ): ZSSDKNetworkResponse {

        // fetchAuthToken returns the literal "success" when a token is available. Any other string
        // is treated as the error and becomes the failure's errorCodeMsg, so no network call is
        // made.
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            val errorResponse = ZSSDKFailureException(errorCodeMsg = authToken)
            return Failure(errorResponse)
        }

        val apiResponse = NetworkProvider.signApiService.getHostRequestDetails(documentId, requestId, zssdkUtil.clientCallback.redirectUri)
        // Both conditions are needed: an HTTP 2xx whose body status is anything other than
        // "success" still takes the failure branch. A null body makes the status "" and also
        // fails.
        return if (apiResponse.isSuccessful && getStringOrDefault(apiResponse.body()?.status,"") == "success") {
            // parse the response body from json to data class
            apiResponse.body()?.let {
                val domainDocumentDetails = it.asDomainModel()
                Success(
                    data = domainDocumentDetails,
                    message = getStringOrDefault(it.message,"")
                )
            } ?: run {
                val errorMessage = RepositoryUtils.formatResponseMessage(
                    apiResponse.raw(),
                    "message(...)", apiResponse.body()?.message
                )
                // The body's error code and the raw error body are both passed, so the failure can
                // be built whether the server answered with a parsed body or only an error stream.
                val errorResponse = RepositoryUtils.createFailureException(
                    response = apiResponse.raw(),
                    actualErrorCode = apiResponse.body()?.errorCode,
                    repository = this,
                    errorBody = apiResponse.errorBody(),
                    message = errorMessage
                )
                Failure(errorResponse)
            }
        } else {
            val errorMessage = RepositoryUtils.formatResponseMessage(
                apiResponse.raw(),
                "message(...)", apiResponse.body()?.message
            )
            val errorResponse = RepositoryUtils.createFailureException(
                response = apiResponse.raw(),
                actualErrorCode = apiResponse.body()?.errorCode,
                repository = this,
                errorBody = apiResponse.errorBody(),
                message = errorMessage
            )
            Failure(errorResponse)
        }

    }


    /**
     * this function is used to store the attachments in the database
     * @param attachmentList is the list of attachments which is converted and inserted in the database
     */
    suspend fun insertAttachmentAsList(attachmentList: List<Any>) {
        // The conversion and mapping run on the caller's dispatcher; only the DAO insert below is
        // moved to IO. The mapped list shadows the parameter of the same name.
        val attachmentList = attachmentList.convertToDomainAttachmentModel().map {
            DatabaseAttachmentModel(
                localId = it.localId,
                attachmentId = it.attachmentId,
                attachmentName = it.attachmentName,
                fieldId = it.fieldId,
                createdTime = it.createdTime,
                modifiedTime = it.modifiedTime,
                progress = it.progress,
                status = it.status,
                totalPages = it.totalPages,
                attachmentSize = it.attachmentSize,
                string = it.uriString,
                pages = it.pages.map {pageModel ->
                    DatabaseAttachmentPageModel(
                        imageString = pageModel.imageString,
                        pageCount = pageModel.page,
                        isThumbnail = pageModel.isThumbnail
                    )
                },
                password = it.password
            )
        }

        // Room DAO calls block, so they are moved off the calling thread.
        withContext(Dispatchers.IO) {
            zssdkDatabase.attachmentDao.insertAttachmentAsList(attachmentList)
        }
    }

    /**
     * this function is to update the profile details
     * @param firstName is first name of the user
     * @param lastName is last name of the user
     * @param initials is the initials of the user
     * @param signatureBitmap is the bitmap used for user's signature
     * @param initialBitmap is the bitmap used for user's initials
     * @param stampBitmap is the bitmap used for user's stamp
     */
    suspend fun updateProfileDetails(
        firstName: String,
        lastName: String,
        initials: String,
        mailId: String,
        signatureBitmap: Bitmap?,
        initialBitmap: Bitmap?,
        stampBitmap: Bitmap?
    ): ZSSDKNetworkResponse {

        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            val errorResponse = ZSSDKFailureException(errorCodeMsg = authToken)
            return Failure(errorResponse)
        }

        // Only the text fields go into the JSON body; the three bitmaps are sent as separate
        // multipart parts below.
        val postParamJson = ProfileDataPostParamProvider.getProfileDataRequestBody(
            firstName,
            lastName,
            initials,
            mailId
        )

        val apiResponse = NetworkProvider.signApiService.updateUserProfile(
            jsonObject = postParamJson,
            signatureImage = signatureBitmap?.run {
                zssdkUtil.createBitmapPart(
                    this,
                    "signature"
                )
            },
            initialImage = initialBitmap?.run {
                zssdkUtil.createBitmapPart(
                    this,
                    "initial"
                )
            },
            stampImage = stampBitmap?.run {
                zssdkUtil.createBitmapPart(
                    this,
                    "stamp"
                )
            },
            redirectUri = zssdkUtil.clientCallback.redirectUri
        )

        return if (apiResponse.isSuccessful && getStringOrDefault(apiResponse.body()?.status, "") == "success") {
            // parse the response body from json to data class
            apiResponse.body()?.let {
                // Local bitmaps and the user row are updated only after the server confirms the
                // profile change. A failed update leaves the local copy untouched. All three
                // setters are keyed by clientId and always receive the bitmap as passed, including
                // null.
                val userID = zssdkUtil.clientCallback.clientId
                zssdkUtil.apply {
                    setUserSignatureBitmap(bitmap = signatureBitmap, userId = userID)
                    setUserInitialBitmap(bitmap = initialBitmap, userId = userID)
                    setUserStampBitmap(bitmap = stampBitmap, userId = userID)
                }
                // A null accountsUrl is stored as "".
                zssdkDatabase.userDao.updateUserProfile(
                    firstName,
                    lastName,
                    mailId,
                    getStringOrDefault(zssdkUtil.clientCallback.accountsUrl, "")
                )
                // The server message is returned as both data and message; no profile object comes
                // back.
                Success(
                    data = getStringOrDefault(it.message,""),
                    message = getStringOrDefault(it.message,"")
                )
            } ?: run {
                val errorMessage = RepositoryUtils.formatResponseMessage(
                    apiResponse.raw(),
                    "message(...)", apiResponse.body()?.message
                )
                val errorResponse = RepositoryUtils.createFailureException(
                    response = apiResponse.raw(),
                    actualErrorCode = apiResponse.body()?.errorCode,
                    repository = this,
                    errorBody = apiResponse.errorBody(),
                    message = errorMessage
                )
                Failure(errorResponse)
            }
        } else {
            val errorMessage = RepositoryUtils.formatResponseMessage(
                apiResponse.raw(),
                "message(...)", apiResponse.body()?.message
            )
            val errorResponse = RepositoryUtils.createFailureException(
                response = apiResponse.raw(),
                actualErrorCode = apiResponse.body()?.errorCode,
                repository = this,
                errorBody = apiResponse.errorBody(),
                message = errorMessage
            )
            Failure(errorResponse)
        }

    }
    /**
     * This function is used to fetch the legal terms and conditions
     * @param orgId is used to fetch the legal terms and conditions specific to this organization
     */
    suspend fun fetchLegalTermsAndConditions(orgId: String,isK12: Boolean ): ZSSDKNetworkResponse {

        // Unlike the other calls, this uses the guest service and does not fetch an auth token
        // first.
        val apiResponse = NetworkProvider.getGuestApiService().getGuestLegalTerms(orgId, isK12)
        return if (apiResponse.isSuccessful && getStringOrDefault(apiResponse.body()?.status, "") == "success") {
            // parse the response body from json to data class
            apiResponse.body()?.let {
                val domainAccount = it.asDomainModel()
                Success(
                    data = domainAccount,
                    message = getStringOrDefault(it.message, "")
                )
            } ?: run {
                val errorMessage = RepositoryUtils.formatResponseMessage(
                    apiResponse.raw(),
                    "message(...)", apiResponse.body()?.message
                )
                val errorResponse = RepositoryUtils.createFailureException(
                    response = apiResponse.raw(),
                    actualErrorCode = apiResponse.body()?.errorCode,
                    repository = this,
                    errorBody = apiResponse.errorBody(),
                    message = errorMessage
                )
                Failure(errorResponse)
            }
        } else {
            val errorMessage = RepositoryUtils.formatResponseMessage(
                apiResponse.raw(),
                "message(...)", apiResponse.body()?.message
            )
            val errorResponse = RepositoryUtils.createFailureException(
                response = apiResponse.raw(),
                actualErrorCode = apiResponse.body()?.errorCode,
                repository = this,
                errorBody = apiResponse.errorBody(),
                message = errorMessage
            )
            Failure(errorResponse)
        }

    }

    /**
     * this function is used to store the DatabaseUploadDocumentModel in db
     * @param uploadDocument is the upload document to be stored
     */
    suspend fun insertUploadDocument(uploadDocument: DatabaseUploadDocumentModel) {
        withContext(Dispatchers.IO) {
            zssdkDatabase.uploadDocumentDao.insertUploadDocument(uploadDocument)
        }
    }

    /**
     * this function is used to store the RecentColors in db
     * @param databaseRecentColors is used to store the recent colors
     */
    suspend fun updateRecentColors(databaseRecentColors: DatabaseRecentColors) {
        withContext(Dispatchers.IO) {
            zssdkDatabase.userProfileDao.updateRecentColors(databaseRecentColors)
        }
    }

    /**
     * @param signId is used to query the user data stored locally for offline signing
     * Reads the offline signed data stored locally and parses it into the image information.
     * @return [Success] holding the image information, or [Failure] if reading or parsing fails.
     */
    fun getImageInformation2(signId: String): ZSSDKNetworkResponse {
        // This function is not suspend, so the file read and JSON parse run on the caller's
        // thread.
        return try {
            val offlineSignData = ZSSDKUtil.readOfflineSignedFieldData(id = signId, userId = zssdkUtil.clientCallback.clientId)
            // Empty stored data counts as an error. The NullPointerException thrown here is not a
            // ZSSDKFailureException, so the catch below does not turn it into a Failure; it
            // reaches the caller.
            if (offlineSignData.isEmpty()) {
                throw NullPointerException()
            }
            Success(data = JsonUtil.getInstance().getImageInformation(offlineSignData), message = "success")
        }catch (error: ZSSDKFailureException) {
            Failure(jsonUtil.constructSignSDKException(error))
        }
    }

    /**
     * This overload inserts the whole list through a single DAO call.
     */
    suspend fun insertUploadDocument(uploadDocuments: List<DatabaseUploadDocumentModel>) {
        withContext(Dispatchers.IO) {
            zssdkDatabase.uploadDocumentDao.insertUploadDocuments(uploadDocuments)
        }
    }

    /**
     * The expression body returns whatever the DAO update returns. The domain model is converted
     * before the write.
     */
    suspend fun updateRecipientExperienceSettings(domainRecipientExperience: DomainRecipientExperience) =
        withContext(Dispatchers.IO) {
            zssdkDatabase.recipientExperienceDao.updateRecipientExperienceSettings(domainRecipientExperience.asDatabaseModel())
        }

}
