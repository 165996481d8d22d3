package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.profile.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.profile.datatransferobject.asDomainModel
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.database.asDomainModel
import com.zoho.sign.sdk.database.asDomainModel as asDomainAttachmentModel
import com.zoho.sign.sdk.database.asDomainSendingOptions
import com.zoho.sign.sdk.database.toDomainRequestFolders
import com.zoho.sign.sdk.database.toDomainRequestTypes
import com.zoho.sign.sdk.database.toDomainUploadDocumentModel
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.editor.fragment.ForwardRequestModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel
import com.zoho.sign.sdk.editor.model.DomainKBAPersonalDetails
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.getAppFilesPath
import com.zoho.sign.sdk.extension.getIntOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.hasFormulaOrVisibilityFields
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.nonBlankOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkConstructFieldResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkUanatacaOrInfocertOtpResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkUploadDocumentResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkVisibleSignResponse
import com.zoho.sign.sdk.network.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.editor.datatransferobject.asDomainModel
import com.zoho.sign.sdk.creator.datatransferobject.postparam.AddFolderPostParamProvider
import com.zoho.sign.sdk.creator.datatransferobject.postparam.AddRequestTypePostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel as asEmudhraDomainModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainUploadModel
import com.zoho.sign.sdk.network.datatransferobject.asListOfDomainCloudProvider
import com.zoho.sign.sdk.network.datatransferobject.asUploadDocumentDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.convertToDomainAttachmentModel
import com.zoho.sign.sdk.editor.datatransferobject.postparam.CloudProviderDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.CreateOrUpdateOthersSignRequestPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.CreateOrUpdateTemplatePostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.CreateSelfSignRequestPostParamProvider
import com.zoho.sign.sdk.editor.datatransferobject.postparam.InitiatePaymentDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.OthersSignDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.ProfileDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.SaveFieldsDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.SaveTemplatePostParamProvider
import com.zoho.sign.sdk.editor.datatransferobject.postparam.SignDataPostParamProvider
import com.zoho.sign.sdk.editor.datatransferobject.queryparam.ForwardGuestDocumentQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.FrequentContactsQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.KBAPostParamDataProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.MailDocumentQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.SearchQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.UserContactsQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.asDomainModel
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainAttachmentPage
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainConstructField
import com.zoho.sign.sdk.network.domainmodel.DomainCreateAccountDetails
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainEmudhraData
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.DomainUanatacaOrInfocertOTP
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.model.UploadAttachment
import java.util.UUID
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainSignerGroup
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.editor.domainmodel.DomainVersion
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.network.domainmodel.convertToDomainAttachmentModel
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import com.zoho.sign.sdk.profile.entity.asDomainModel
import com.zoho.sign.sdk.rest.ZSSDKRestService
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.ZSSDKUtil
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/** The error code of a profile request when no signed-in user row is stored (after 23, the
 * reminder-period error, and before 25, the unsupported-document error). */
private const val ZSSDK_USER_DETAILS_ERROR = 24

/**
 * Holds the persistent database, the in-memory database for the request being built, the util that
 * supplies auth tokens, the client callback and string resources, and the preferences; every
 * method reads its state through these four fields, and the companion keeps one shared instance.
 */
internal class ZSSDKRepository(
    internal val zssdkDatabase: ZSSDKDatabase,
    internal val zsSdkInMemoryDatabase: ZSSDKInMemoryDatabase,
    internal val zssdkUtil: ZSSDKUtil,
    internal val zssdkDataPreferences: ZSSDKDataPreferences,
) {

    /**
     * Pending deferred upload call; cancelUpload cancels it and sets it back to null, and it is
     * null whenever no such call is held.
     */
    private var uploadDocumentResponse: Deferred<Response<NetworkUploadDocumentResponse?>>? = null

    companion object {
        /**
         * Status text that a response body, and the result of fetchAuthToken, must equal for a
         * call to count as successful; many methods compare against the literal "success", which
         * is the same text.
         */
        const val SUCCESS = "success"
        /**
         * Prefix getFailureException matches against the error body's content type before parsing
         * the body as JSON; a body typed plain "application/json" without the charset suffix does
         * not match, so its code and message are not read.
         */
        const val JSON_CONTENT_TYPE = "application/json;charset=UTF-8"

        /**
         * Volatile so that a repository written by setInstance on one thread is seen by
         * getInstance on others; it stays null until setInstance runs.
         */
        @Volatile
        private var instance: ZSSDKRepository? = null

        // Function to initialize the singleton instance
        internal fun setInstance(repository: ZSSDKRepository) {
            // The first repository set wins: while one is held, later repositories passed to
            // setInstance are ignored rather than replacing it.
            if (instance == null) {
                instance = repository
            }
        }

        // Function to retrieve the singleton instance
        fun getInstance(): ZSSDKRepository? {
            // Returns null until setInstance has run, so every caller has to handle the absent
            // instance.
            return instance
        }
    }

    /**
     * Shared JsonUtil whose constructSignSDKException turns caught exceptions into
     * ZSSDKFailureException values in getRequestDetails, sendCorrectionRequest, sendOthersRequest,
     * createSelfSignRequest and getImageInformation2.
     */
    internal val jsonUtil = JsonUtil.getInstance()

    /**
     * Uploads a guest signer's scanned copy of a physically signed document on the IO dispatcher,
     * reading the whole file into memory first; it returns a Success or a Failure typed as Any, so
     * the caller has to check which one it got.
     */
    suspend fun uploadPhysicallySignedSignerDoc(
        requestId: String,
        signerId: String,
        documentUri: Uri,
        documentFileName: String,
        contentType: String,
        context: Context
    ): Any = withContext(Dispatchers.IO) {
        // A URI the content resolver cannot open gives a null stream and so an empty byte array;
        // the upload then still goes out with a zero-length file part instead of failing here.
        val documentBytes = context.contentResolver.openInputStream(documentUri)
            ?.use { it.readBytes() } ?: ByteArray(0)
        // The part is sent under the form name "file" with the caller's file name; an unparseable
        // content type makes toMediaTypeOrNull return null, so the part goes out with no media
        // type.
        val documentPart = MultipartBody.Part.createFormData(
            "file",
            documentFileName,
            documentBytes.toRequestBody(contentType.toMediaTypeOrNull())
        )
        // No auth token is fetched before this call; the third argument is null and the single
        // file part is sent as a one-element list, and await() suspends until the deferred
        // response arrives.
        val responseResult = NetworkProvider.getSignApiService()
            .printSignActionGuest(requestId, signerId, null, listOf(documentPart)).await()
        val response = responseResult.response
        val networkSignSDKApiResponse = responseResult.data
        // Success needs both a 2xx response and a body status of "success"; a 2xx whose body has
        // any other status, or no body, falls through to the failure below.
        if (response.isSuccessful && networkSignSDKApiResponse?.status == SUCCESS) {
            return@withContext Success(
                networkSignSDKApiResponse,
                message = networkSignSDKApiResponse?.message.getStringOrDefault("")
            )
        }
        // The body's message is preferred to the HTTP reason phrase and its errorCode to the HTTP
        // status, unless getFailureException finds a JSON error body, whose code and message then
        // win.
        Failure<String>(
            getFailureException(
                responseResult.errorBody,
                networkSignSDKApiResponse?.message.getStringOrDefault(response.message()),
                networkSignSDKApiResponse?.errorCode ?: response.code()
            )
        )
    }

    /**
     * Saves one guest field's value for the given action on the guest service, but only after
     * fetchAuthToken returns "success"; the result's data and message are both the server's
     * message text.
     */
    suspend fun saveField(
        zsActionId: String,
        requestId: String,
        domainField: DomainField,
        moduleName: String?
    ): ZSSDKNetworkResponse<String> {
        // fetchAuthToken returns "success" or an error text, and that text becomes the failure
        // message with the exception's default error code.
        val zsToken = zssdkUtil.fetchAuthToken()
        if (zsToken != SUCCESS) {
            return Failure<String>(ZSSDKFailureException(errorMessage = zsToken))
        }

        // The field and the possibly null module name are turned into the post body by
        // SaveFieldsDataPostParamProvider before the call.
        val postParams = SaveFieldsDataPostParamProvider.getPostParams(domainField, moduleName)
        val responseResult = NetworkProvider.getGuestApiService()
            .saveGuestFieldData(strRequestId = requestId, strActionId = zsActionId, data = postParams)
        val response = responseResult.response
        val errorBody = responseResult.errorBody
        if (response.isSuccessful) {
            val networkSignSDKApiResponse = responseResult.data
            // A null body or null status reads as "" here, so neither passes the comparison with
            // "success" and both fall to the failure at the end.
            if (networkSignSDKApiResponse?.status.getStringOrDefault("") == SUCCESS) {
                if (networkSignSDKApiResponse != null) {
                    // On success the server's message is used for both the data and the message of
                    // the Success, with "" when the body has none.
                    return Success(
                        networkSignSDKApiResponse.message.getStringOrDefault(""),
                        message = networkSignSDKApiResponse.message.getStringOrDefault("")
                    )
                }
                val failureMessage =
                    networkSignSDKApiResponse?.message.getStringOrDefault(response.message())
                return Failure<String>(
                    getFailureException(
                        errorBody,
                        failureMessage,
                        networkSignSDKApiResponse?.errorCode ?: response.code()
                    )
                )
            }
        }
        // Reached on a non-2xx response or on a 2xx whose status is not "success"; the body's
        // message and errorCode are preferred, then the HTTP reason and status.
        val networkSignSDKApiResponse = responseResult.data
        val failureMessage = networkSignSDKApiResponse?.message.getStringOrDefault(response.message())
        return Failure<String>(
            getFailureException(
                errorBody,
                failureMessage,
                networkSignSDKApiResponse?.errorCode ?: response.code()
            )
        )
    }

    /**
     * Uploads an image field for a guest action as a multipart bitmap with the acknowledgement
     * flag, signature action and module name in the data part; unlike saveField it fetches no auth
     * token first.
     */
    suspend fun saveImageField(
        zsActionId: String,
        requestId: String,
        signatureAction: String,
        moduleName: String,
        bitmap: Bitmap,
        acknowledgement: Boolean
    ): ZSSDKNetworkResponse<String> {
        val networkPostParamString =
            SaveFieldsDataPostParamProvider.getImageFieldPostParams(
                acknowledgement, signatureAction, moduleName
            )
        // createBitmapPart turns the bitmap into a multipart part under the form name "image",
        // which is sent alongside the data string.
        val filePart = ZSSDKUtil.createBitmapPart(bitmap, "image")
        val responseResult = NetworkProvider.getGuestApiService()
            .saveGuestFieldFile(strRequestId = requestId, strActionId = zsActionId, data = networkPostParamString, file = filePart)
        val response = responseResult.response
        val errorBody = responseResult.errorBody
        if (response.isSuccessful) {
            val networkResponse = responseResult.data
            // The same status test as saveField: only a body whose status reads "success" leads to
            // Success, and a null body or status falls to the failure below.
            if (networkResponse?.status.getStringOrDefault("") == SUCCESS) {
                if (networkResponse != null) {
                    return Success(
                        networkResponse.message.getStringOrDefault(""),
                        message = networkResponse.message.getStringOrDefault("")
                    )
                }
                val failureMessage = networkResponse?.message.getStringOrDefault(response.message())
                return Failure<String>(
                    getFailureException(
                        errorBody,
                        failureMessage,
                        networkResponse?.errorCode ?: response.code()
                    )
                )
            }
        }
        // Mapping for every other outcome: the body's message and errorCode if present, otherwise
        // the HTTP reason phrase and status code, all passed through getFailureException.
        val networkResponse = responseResult.data
        val failureMessage = networkResponse?.message.getStringOrDefault(response.message())
        return Failure<String>(
            getFailureException(
                errorBody,
                failureMessage,
                networkResponse?.errorCode ?: response.code()
            )
        )
    }

    /**
     * Deletes a guest's uploaded attachment on the server and, only after the server confirms,
     * removes the matching row from the in-memory attachment table; no auth token is fetched for
     * this guest call.
     */
    suspend fun deleteGuestAttachmentFromServer(
        zsActionId: String,
        requestId: String,
        attachmentId: String
    ): ZSSDKNetworkResponse<String> {
        // Arguments go by position with the action id before the request id, so the order here has
        // to follow the service method's parameter order.
        val responseResult = NetworkProvider.getGuestApiService()
            .deleteGuestAttachment(zsActionId, requestId, attachmentId)
        val response = responseResult.response
        val errorBody = responseResult.errorBody
        if (response.isSuccessful) {
            val networkSignSDKApiResponse = responseResult.data
            if (networkSignSDKApiResponse?.status == SUCCESS) {
                if (networkSignSDKApiResponse != null) {
                    // The local row is removed by attachment id only on a confirmed delete, so a
                    // failed call leaves the attachment in the table and still visible to
                    // observeAttachments and hasUploadingAttachments.
                    zsSdkInMemoryDatabase.getZSSDKAttachmentDao().deleteAttachment(attachmentId)
                    return Success(
                        networkSignSDKApiResponse.message.getStringOrDefault(""),
                        message = networkSignSDKApiResponse.message.getStringOrDefault("")
                    )
                }
                val failureMessage =
                    networkSignSDKApiResponse?.message.getStringOrDefault(response.message())
                return Failure<String>(
                    getFailureException(
                        errorBody,
                        failureMessage,
                        networkSignSDKApiResponse?.errorCode ?: response.code()
                    )
                )
            }
        }
        val networkSignSDKApiResponse = responseResult.data
        val failureMessage = networkSignSDKApiResponse?.message.getStringOrDefault(response.message())
        return Failure<String>(
            getFailureException(
                errorBody,
                failureMessage,
                networkSignSDKApiResponse?.errorCode ?: response.code()
            )
        )
    }

    /**
     * Host counterpart of deleteGuestAttachmentFromServer: it needs a successful token fetch, then
     * calls the in-person attachment delete on the sign service with the same positional order of
     * action, request and attachment ids.
     */
    suspend fun deleteHostAttachmentFromServer(
        zsActionId: String,
        requestId: String,
        attachmentId: String
    ): ZSSDKNetworkResponse<String> {

        val zsToken = zssdkUtil.fetchAuthToken()
        if (zsToken != SUCCESS) {
            return Failure<String>(ZSSDKFailureException(errorMessage = zsToken))
        }

        val signApiService = NetworkProvider.getSignApiService()
        val redirectUri = zssdkUtil.clientCallback.getRedirectUri()

        val responseResult = signApiService
            .deleteInPersonAttachment(zsActionId, requestId, attachmentId)
        val response = responseResult.response
        val errorBody = responseResult.errorBody
        if (response.isSuccessful) {
            val networkSignSDKApiResponse = responseResult.data
            if (networkSignSDKApiResponse?.status == SUCCESS) {
                if (networkSignSDKApiResponse != null) {
                    // As on the guest path, the in-memory row is deleted only once the body status
                    // reads "success"; any failure leaves it in place.
                    zsSdkInMemoryDatabase.getZSSDKAttachmentDao().deleteAttachment(attachmentId)
                    return Success(
                        networkSignSDKApiResponse.message.getStringOrDefault(""),
                        message = networkSignSDKApiResponse.message.getStringOrDefault("")
                    )
                }
                val failureMessage =
                    networkSignSDKApiResponse?.message.getStringOrDefault(response.message())
                return Failure<String>(
                    getFailureException(
                        errorBody,
                        failureMessage,
                        networkSignSDKApiResponse?.errorCode ?: response.code()
                    )
                )
            }
        }
        val networkSignSDKApiResponse = responseResult.data
        val failureMessage = networkSignSDKApiResponse?.message.getStringOrDefault(response.message())
        return Failure<String>(
            getFailureException(
                errorBody,
                failureMessage,
                networkSignSDKApiResponse?.errorCode ?: response.code()
            )
        )
    }

    /**
     * Empties the stored received documents on the IO dispatcher so the DAO call does not run on
     * the caller's thread.
     */
    suspend fun deleteReceivedDocument() {
        withContext(Dispatchers.IO) {
            zssdkDatabase.getReceivedDocumentDao().delete()
        }
    }

    /**
     * Empties the stored user contacts on the IO dispatcher; contact searches here go to the
     * server and do not read this table.
     */
    suspend fun deleteUserContacts() {
        withContext(Dispatchers.IO) {
            zssdkDatabase.getUserContactDao().delete()
        }
    }

    /**
     * Returns the download id last written by setDownloadId into the preferences.
     */
    fun getDownloadId(): Long {
        return zssdkDataPreferences.getDownloadId()
    }

    /**
     * Resets the stored sign service URL in the preferences; getServiceUrl, getSignBaseUrl and
     * resolveServiceUrl read it afterwards.
     */
    fun resetServiceUrl() {
        zssdkDataPreferences.resetServiceUrl()
    }

    /**
     * Brush size and color are written together by saveDrawingPadLastPreference and read back one
     * at a time through this getter and getDrawingPadLastSelectedColor.
     */
    fun getDrawingPadLastSelectedBrushSize(): Int {
        return zssdkDataPreferences.drawingPadLastSelectedBrushSize
    }

    /**
     * Stores both drawing pad choices in one call, so a caller changing only the color still has
     * to pass the current brush size.
     */
    fun saveDrawingPadLastPreference(color: Int, brushSize: Int) {
        zssdkDataPreferences.saveDrawingPadLastPreference(color, brushSize)
    }

    /**
     * Returns the color stored by saveDrawingPadLastPreference.
     */
    fun getDrawingPadLastSelectedColor(): Int {
        return zssdkDataPreferences.drawingPadLastSelectedColor
    }

    /**
     * Maps a server error code to the status stored on a failed upload document or attachment:
     * 4024, 8040 and 9018 each have their own status and any other code, including 0 from a JSON
     * error body without a code, gives the generic failure status. For example 9018 gives the
     * single-file size status, and sendUpload then also stores the size error text as the message.
     */
    private fun getUploadStatusOfCode(errorCode: Int): String {
        return when (errorCode) {
            4024 -> DocumentUploadStatus.PROTECTED_FILE_FAILURE.status

            8040 -> DocumentUploadStatus.PENDING.status

            9018 -> DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.status

            else -> DocumentUploadStatus.FAILURE.status
        }
    }

    /**
     * Wraps a message string in a ZSSDKResponseWrapper whose data is null.
     */
    private fun createResponseWrapper(response: String): ZSSDKResponseWrapper =
        ZSSDKResponseWrapper(response, null)

    /**
     * Records an upload's status and its message on the upload document stored under the key.
     */
    private fun updateUploadStatus(requestName: String, status: String, statusMessage: String = "") {
        // Reads the upload row by the key passed as requestName, which the upload methods use as
        // the upload id.
        val uploadDocumentDao = zsSdkInMemoryDatabase.getUploadDocumentDao()
        // The !! makes a missing row throw a NullPointerException, so the upload document must be
        // inserted under this key before any status update reaches it.
        val uploadDocument = uploadDocumentDao.getUploadDocumentByKey(requestName)!!
        uploadDocument.status = status
        uploadDocument.errorMessage = statusMessage
        // The changed row is written back through updateUploadDocument, which observers of the
        // upload table then see.
        uploadDocumentDao.updateUploadDocument(uploadDocument)
    }

    /**
     * Failure of a call that reached the server: the body's message and code when it has them,
     * the HTTP reason phrase and status otherwise.
     */
    private fun Response<*>.getDefaultFailureException(errorCode: Int?, message: String?): ZSSDKFailureException =
        getFailureException(errorBody(), message.nonBlankOrDefault(message()), code().getIntOrDefault(errorCode))

    /**
     * Receiver form of getFailureException used where the error body is at hand, as in
     * saveTemplate and downloadGuestDocumentAsPdf; isHandled stays false.
     */
    private fun ResponseBody?.getFailureException(message: String, code: Int): ZSSDKFailureException =
        getFailureException(this, message, code)

    // A JSON error body overrides the given code and message; without a network the
    // message becomes the no-network text.
    internal fun getFailureException(
        errorBody: ResponseBody?,
        message: String,
        code: Int,
        isHandled: Boolean = false
    ): ZSSDKFailureException {
        // Starts from the caller's code and message; both may be replaced when the error body
        // turns out to be JSON.
        var errorCode = code
        var errorMessage = message
        // A null body's content type prints as "null", which fails the prefix test and keeps the
        // caller's values; only a body whose type starts with exactly JSON_CONTENT_TYPE is parsed.
        if (errorBody?.contentType().toString().getStringOrDefault("").startsWith(JSON_CONTENT_TYPE)) {
            // string() consumes the body, so nothing after this step can read the same error body
            // again.
            val jsonString = errorBody?.string().getStringOrDefault("")
            // A body that is not a JSON object makes the JSONObject constructor throw
            // JSONException, which this method does not catch, so it reaches the caller of the
            // repository method.
            val jsonObject = JSONObject(jsonString)
            // optInt and optString give 0 and "" for missing keys, so a JSON body lacking them
            // replaces the caller's values with these defaults; for example a body of
            // {"message":"Denied"} yields code 0 and message "Denied".
            errorCode = jsonObject.optInt("code")
            errorMessage = jsonObject.optString("message")
        }
        // The code is tested after any JSON override: 401 or 9041 marks the failure as an
        // authentication error for the caller to act on.
        val isAuthenticationError = errorCode == 401 || errorCode == 9041
        // Without a network the localized no-network text replaces any message, but the code stays
        // as computed, so a check on the code still works offline.
        val failureMessage = if (!isNetworkAvailable()) {
            ZSSDKUtil.getInstance().getStringResource(R.string.zsign_sdk_no_network_message)
        } else {
            errorMessage
        }
        // isHandled passes through unchanged; sendUpload is the caller that sets it to true.
        return ZSSDKFailureException(errorCode, failureMessage, isAuthenticationError, isHandled)
    }

    /**
     * Downloads a request document's PDF with progress and returns the raw body for the caller to
     * read; failures are thrown as ZSSDKFailureException rather than returned.
     */
    suspend fun downloadDocumentAsPdf(
        requestId: String,
        documentId: String,
        progressListener: ZSSDKProgressListener,
    ): ResponseBody? {
                return withContext(Dispatchers.IO) {
            // Progress is reported under "requestId-documentId", the key the caller's listener
            // filters on.
            val response = NetworkProvider.getSignDownloadApiService(progressListener, "$requestId-$documentId")
                .downloadDocumentPdf(requestId, documentId).await()
            // A null response from await() is treated like a non-2xx and thrown with an empty
            // message and code -1, so the caller can tell the no-response case apart.
            if (response?.isSuccessful == true) {
                // A 2xx with no body returns null instead of throwing, so the caller has to handle
                // both a body and null.
                response.body()
            } else {
                throw getFailureException(response?.errorBody(), response?.message().orEmpty(), response?.code() ?: -1)
            }
        }
    }

    // Falls back to the sign service URL and stores it as the guest URL when none is set.
    fun resolveServiceUrl(): String {
        var serviceUrl =
            zssdkDataPreferences.getGuestServiceUrl()
        // Only an empty guest URL triggers the fallback; once the sign URL is copied the guest URL
        // is no longer empty, so later changes to the sign URL do not reach the guest URL.
        if (serviceUrl.isEmpty()) {
            serviceUrl = zssdkDataPreferences.getServiceUrl()
            setGuestServiceUrl(serviceUrl)
        }
        return serviceUrl
    }

    /**
     * Saves an others-sign request by posting its recipients, field types, page positions and name
     * formats to updateRequestById, with isSendButtonClicked passed to the post-param builder as
     * well.
     */
    suspend fun saveOtherSignRequest(
        requestId: String,
        requestName: String,
        isSelfSign: Boolean,
        profileDateFormat: String,
        recipientList: MutableList<RecipientInfo>,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: MutableList<PagePositionModel>,
        isSendButtonClicked: Boolean,
        nameFormatList: List<String>?,
        visibleSignEnabled: Boolean,
        allowVisibleSignReason: Boolean,
        visibleSignReason: String?,
        signatureBitmap: Bitmap?,
        initialsBitmap: Bitmap?,
        isCheckOutConfigured: Boolean
    ): ZSSDKNetworkResponse<DomainDocumentDetails> {
        // A token result other than "success" ends the call here with that text as the failure
        // message.
        zssdkUtil.fetchAuthToken().let { result ->
            if (result != "success") {
                return Failure(
                    ZSSDKFailureException(
                        errorMessage = result
                    )
                )
            }
        }
        try {

            // The post body is built from the caller's lists, with a null nameFormatList sent as
            // an empty one.
            val saveRequestBody = SignDataPostParamProvider.getPostParams(requestName, isSelfSign, profileDateFormat, recipientList, fieldTypesMap, pagePositionModelList, nameFormatList.orEmpty(), isSendButtonClicked)
            val networkDocumentDetailsResponse = NetworkProvider.getSignApiService().updateRequestById(requestId,saveRequestBody)

            // A 2xx alone is not enough: the body must also carry status "success", and a null
            // body reads as "" and fails the test.
            if (networkDocumentDetailsResponse.response.isSuccessful && networkDocumentDetailsResponse.body?.status.getStringOrDefault("") == "success") {
                val body = networkDocumentDetailsResponse.body
                return if(body != null) {
                    Success(
                        body.asDomainModel(),
                        message = body.message.getStringOrDefault("")
                    )
                }else{
                    Failure(getFailureException(networkDocumentDetailsResponse.errorResponseBody, networkDocumentDetailsResponse.body?.message.nonBlankOrDefault(networkDocumentDetailsResponse.response.message()), networkDocumentDetailsResponse.response.code().getIntOrDefault(networkDocumentDetailsResponse.body?.errorCode)))
                }
            } else {
                return Failure(getFailureException(networkDocumentDetailsResponse.errorResponseBody, networkDocumentDetailsResponse.body?.message.nonBlankOrDefault(networkDocumentDetailsResponse.response.message()), networkDocumentDetailsResponse.response.code().getIntOrDefault(networkDocumentDetailsResponse.body?.errorCode)))
            }
        } catch (failureException: ZSSDKFailureException) {
            return Failure(failureException)
        }
    }


    /**
     * Same flow as downloadDocumentAsPdf but for the zip endpoint: progress is keyed by request
     * and document id, a failure is thrown and a 2xx returns the body, which may be null.
     */
    suspend fun downloadDocumentAsZip(
        requestId: String,
        documentId: String,
        progressListener: ZSSDKProgressListener,
    ): ResponseBody? {
                return withContext(Dispatchers.IO) {
            // Progress is reported under "requestId-documentId", the key the caller's listener
            // filters on.
            val response = NetworkProvider.getSignDownloadApiService(progressListener, "$requestId-$documentId")
                .downloadDocumentZip(requestId, documentId).await()
            if (response?.isSuccessful == true) {
                response.body()
            } else {
                throw getFailureException(response?.errorBody(), response?.message().orEmpty(), response?.code() ?: -1)
            }
        }
    }

    /**
     * Fetches KBA questions for a guest recipient, either as a retry by retry id or from the
     * recipient's personal details, and maps the body to the domain question model.
     */
    suspend fun getKBAQuestions(
        requestId: String,
        recipientId: String,
        isRetry: Boolean,
        personalDetails: DomainKBAPersonalDetails?,
        retryID: Long
    ): ZSSDKNetworkResponse<com.zoho.sign.sdk.editor.model.DomainKBAQuestions> {
        // On a first request personalDetails must be non-null or !! throws; on a retry the details
        // are ignored and only retryID is sent.
        val queryParams = if (isRetry) {
            KBAPostParamDataProvider.getRetryPostParams(retryID)
        } else {
            KBAPostParamDataProvider.getPersonalDetailsPostParams(personalDetails!!)
        }

        // isRetry goes to the endpoint as well as choosing the params, and a null params result
        // from the provider also throws through !!.
        val networkKBAQuestionsResponse =
            NetworkProvider.getGuestApiService().getKbaQuestions(requestId,recipientId,isRetry,queryParams!!)

        // Inside with, response, body and errorResponseBody are the wrapper's own members.
        with(networkKBAQuestionsResponse) {
            return if (response.isSuccessful && body?.status.getStringOrDefault("") == "success") {
                // Copying body into a local lets the null check smart-cast it for the Success
                // branch.
                val body = body
                if(body != null){
                    Success(body.asDomainModel(), message = body.message.getStringOrDefault("").getStringOrDefault(""))
                }else{
                    Failure(
                        getFailureException(
                            errorResponseBody,
                            body?.message.nonBlankOrDefault(response.message()),
                            response.code().getIntOrDefault(body?.errorCode)
                        )
                    )
                }
            } else {
                Failure(
                    getFailureException(
                        errorResponseBody,
                        body?.message.nonBlankOrDefault(response.message()),
                        response.code().getIntOrDefault(body?.errorCode)
                    )
                )
            }
        }
    }





    /**
     * Downloads a guest attachment's PDF, saves it through zssdkUtil.downloadDocumentPdf and
     * returns the attachment id with the page positions the save reports; it is not a suspend
     * function and fetches no auth token.
     */
    fun downloadGuestAttachment(requestId: String, actionId: String, attachmentId: String, progressListener: ZSSDKProgressListener) : ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>>{

        val networkResponseWrapper = NetworkProvider.getGuestDownloadApiService(progressListener).downloadGuestAttachmentPdf(requestId = requestId,actionId = actionId, attachmentId = attachmentId)
        val isSuccessfulResponse = networkResponseWrapper.response.isSuccessful
        val response = networkResponseWrapper.response
        val errorBody = networkResponseWrapper.errorBody
        return if (isSuccessfulResponse) {
            val body = networkResponseWrapper.body
            if (body != null) {
                // The attachment id is passed as the document id with an empty version id, so the
                // saved file is keyed by the attachment id.
                zssdkUtil.downloadDocumentPdf(
                    requestId,
                    attachmentId,
                    "",
                    body
                ).run {
                    // downloadDocumentPdf returns a pair of page positions and a status; any
                    // status other than "success" is an error text that becomes the message of
                    // code 21.
                    if (second == "success") {
                        Success(
                            Pair(
                                attachmentId,
                                first
                            )
                        )
                    } else {
                        Failure(
                            ZSSDKFailureException(
                                errorCode = 21,
                                errorMessage = second as String
                            )
                        )
                    }
                }
            } else {
                // A 2xx without a body and a non-2xx are both mapped from the HTTP reason and
                // status, with isHandled false.
                Failure(
                    getFailureException(
                        errorBody, response.message, response.code, false
                    )
                )
            }
        } else {
            Failure(
                getFailureException(
                    errorBody, response.message, response.code, false
                )
            )
        }
    }

    //Request details
    suspend fun getRequestDetails(requestId: String, persistsToDatabase : Boolean) : ZSSDKNetworkResponse<DomainDocumentDetails> = zssdkUtil.fetchAuthToken().let { authStatus ->
        if(authStatus == "success"){
            // Loads a request's details after a successful token fetch; persistsToDatabase true
            // stores its documents as upload documents in memory, while false insists on at least
            // one document and one action, and any exception inside becomes a Failure.
            try {
                val requestResponseWrapper = NetworkProvider.getSignApiService().fetchRequestDetails(requestId)
                val successResponse = requestResponseWrapper.response.isSuccessful
                val signResponse = requestResponseWrapper.response
                val errorResponseBody = requestResponseWrapper.errorBody
                val signResponseBody = requestResponseWrapper.body
                // Success needs a 2xx and status "success"; a null body reads as "" and goes to
                // the failure branch below.
                if (successResponse && signResponseBody?.status.getStringOrDefault("") == "success") {

                    signResponseBody?.let { responseBody ->
                        if(persistsToDatabase) {
                            // When persisting, the emptiness checks are skipped: an empty document
                            // list just stores nothing and the request is still returned.
                            if (!responseBody.documentDetails?.documentList.isNullOrEmpty()) {
                                // The server's documents go into the in-memory upload table that
                                // sendUpload, exceedsMaxSize and getUploadDocuments read.
                                zsSdkInMemoryDatabase.getUploadDocumentDao().insertUploadDocuments(responseBody.documentDetails.documentList.asUploadDocumentDatabaseModel())
                            }

                        }else{

                            // No documents fails with code 17 and no actions with 18, the same
                            // codes fetchSentDocumentDetail and fetchTemplateDetails use;
                            // documents are checked first, so a request lacking both reports 17.
                            if (responseBody.documentDetails?.documentList.isNullOrEmpty()) {
                                throw ZSSDKFailureException(17, zssdkUtil.getStringResource(
                                    R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message))
                            }

                            if (responseBody.documentDetails.actions.isNullOrEmpty()) {
                                throw ZSSDKFailureException(18, zssdkUtil.getStringResource(
                                    R.string.zsign_sdk_document_editor_activity_recipients_not_found_error_message))
                            }

                        }

                        // Even with documents and actions, a request whose actions carry formula
                        // or visibility fields is refused with code 25 unless its status equals
                        // the completed status, so completed requests pass this check.
                        val data = responseBody.asDomainModel()
                        if(hasFormulaOrVisibilityFields(data.actions) && data.requestStatus != RequestStatus.COMPLETED.status){
                            throw ZSSDKFailureException(25, zssdkUtil.getStringResource(
                                R.string.zsign_sdk_un_supported_document_note))
                        }
                        else
                        Success(
                            data,
                            message = responseBody.message.getStringOrDefault("")
                        )
                    } ?: Failure(
                        getFailureException(errorResponseBody,
                            signResponseBody?.message.nonBlankOrDefault(signResponse.message),
                            signResponse.code.getIntOrDefault(signResponseBody?.errorCode)
                        )
                    )


                } else {
                    // Non-2xx or a status other than "success": the body's message and errorCode
                    // are preferred, then the HTTP reason and status.
                    Failure(
                        getFailureException(errorResponseBody,
                            signResponseBody?.message.nonBlankOrDefault(signResponse.message),
                            signResponse.code.getIntOrDefault(signResponseBody?.errorCode)
                        )
                    )
                }

            }
            catch(e: Exception){
                // Every exception, including the 17, 18 and 25 failures thrown above, is passed
                // through constructSignSDKException to build the returned Failure.
                Failure(jsonUtil.constructSignSDKException(e))
            }
        }else{
            Failure(ZSSDKFailureException(errorMessage = authStatus))
        }
    }

    /**
     * Saves a template's recipients, field types, page positions, name formats and checkout flag
     * through updateTemplate, gated on a successful token fetch by a when over its result.
     */
    suspend fun saveTemplate(templateId : String,
                             profileDateFormat : String,
                             recipientList : List<RecipientInfo>,
                             fieldTypesMap : Map<String, String>,
                             pagePositionModelList : List<PagePositionModel>,
                             nameFormatList : List<String>,
                             isCheckOutConfigured: Boolean) : ZSSDKNetworkResponse<DomainTemplateDetails> {
        when (val authTokenFetchResult = zssdkUtil.fetchAuthToken()) {
            "success" -> {
                try {
                    // The post body is built from every argument, so a change to what a template
                    // saves goes through SaveTemplatePostParamProvider.
                    val postParams = SaveTemplatePostParamProvider.getPostParams(profileDateFormat, recipientList, fieldTypesMap,
                        pagePositionModelList, nameFormatList, isCheckOutConfigured)
                    val result = NetworkProvider.getSignApiService().updateTemplate(templateId , postParams)
                    // Both failure branches use the error-body receiver form of
                    // getFailureException with the body's message and code preferred over the HTTP
                    // ones.
                    return if (result.httpResponse.isSuccessful && result.data?.status.getStringOrDefault("") == "success") {
                        result.data?.let {
                            Success(it.asDomainModel(), message = it.message.getStringOrDefault(""))
                        }?: Failure(result.errorBody.getFailureException(result.data?.message.nonBlankOrDefault(result.httpResponse.message()), result.httpResponse.code().getIntOrDefault(result.data?.errorCode)))
                    } else {
                        Failure(result.errorBody.getFailureException(result.data?.message.nonBlankOrDefault(result.httpResponse.message()), result.httpResponse.code().getIntOrDefault(result.data?.errorCode)))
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
     * Downloads a guest's document with the recipient token and saves it, keyed by that token
     * rather than by the document id; no auth token is fetched.
     */
    suspend fun downloadGuestDocumentAsPdf(
        requestId: String,
        documentId: String,
        recipientToken: String,
        downloadResult: ZSSDKProgressListener,
    ): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> {
        // The download network is cleared before a service bound to this listener and token is
        // built.
        NetworkProvider.clearDownloadNetwork()
        val guestDownloadApiService = NetworkProvider.getGuestDownloadApiService(downloadResult, recipientToken)
        val result = guestDownloadApiService.downloadGuestDocumentPdf(requestId, documentId, recipientToken)
        return if (result.httpResponse.isSuccessful) {
            result.data?.let {
                // The recipient token goes into the documentId slot with an empty version id, so
                // the saved file and the returned pair are both keyed by the token.
                val (filePath, status) = zssdkUtil.downloadDocumentPdf(
                    requestId = requestId,
                    documentId = recipientToken,
                    versionId = "",
                    body = it)
                if (status == "success") {
                    Success(Pair(recipientToken, filePath))
                } else {
                    Failure(
                        ZSSDKFailureException(21, status as String)
                    )
                }
            } ?: Failure(
                result.errorBody.getFailureException(result.httpResponse.message(), result.httpResponse.code())
            )
        } else {
            Failure(
                result.errorBody.getFailureException(result.httpResponse.message(), result.httpResponse.code())
            )
        }
    }

    /**
     * Get Scope name from preference
     * returns
     * string
     */
    fun getScopeName(): String {
        return zssdkDataPreferences.getScopeName()
    }

    /** The scope the SDK was initialized with names the product using it. */
    fun getProductName(): String = getScopeName()

    /**
     * Downloads an in-person signing attachment after a token check and saves it, returning the
     * attachment id with its page positions.
     */
    suspend fun downloadHostAttachmentAsPdfFromServer(
        requestId: String,
        actionId: String,
        attachmentId: String,
        listener: ZSSDKProgressListener
    ): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> {
        // The general network, not the download one, is cleared here before the download service
        // is built, and it is cleared even when the token fetch then fails.
        NetworkProvider.clearNetwork()
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }
        val response = NetworkProvider.getSignDownloadApiService(listener)
            .downloadInPersonAttachmentPdf(
                requestId = requestId,
                actionId = actionId,
                attachmentId = attachmentId)
        val responseBody = response.body()
        // Success needs a 2xx and a non-null body; everything else is mapped from the error body,
        // HTTP reason and status.
        if (response.isSuccessful && responseBody != null) {
            with(ZSSDKUtil) {
                val fileResponse = zssdkUtil.downloadDocumentPdf(
                    requestId = requestId,
                    documentId = attachmentId, versionId = "", body = responseBody)
                // The pair's first value is the page positions and the second "success" or an
                // error text, which becomes the message of code 21.
                if (fileResponse.second == "success") {
                    return Success(Pair(attachmentId, fileResponse.first))
                }
                return Failure(ZSSDKFailureException(21, fileResponse.second))
            }
        }
        return Failure(getFailureException(response.errorBody(), response.message(), response.code()))
    }

    /**
     * Returns the sign service URL from the preferences as stored, with no guest fallback.
     */
    fun getServiceUrl(): String {
        return zssdkDataPreferences.getServiceUrl()
    }

    // The sign API is served from the organization's service URL, the guest API from the guest
    // one (falling back to the organization's).
    fun getSignBaseUrl(): String = getServiceUrl()

    fun getGuestBaseUrl(): String = resolveServiceUrl()

    /**
     * getBaseUrl is the sign base URL, so it follows setServiceUrl and reinitializeNetwork and not
     * the guest URL.
     */
    fun getBaseUrl(): String = getSignBaseUrl()

    /**
     * Points the sign service at baseUrl; the next request builds its client for it.
     */
    fun reinitializeNetwork(baseUrl: String) {
        // The URL is stored before the clear, so any client built after the clear reads the new
        // URL.
        setServiceUrl(baseUrl)
        NetworkProvider.clearNetwork()
    }

    /**
     * Observes the users table and maps each row to its domain model on every change; getUserDao()
     * is asserted non-null with !!.
     */
    fun getAllUsers() = zssdkDatabase.getUserDao()!!.observeUsers().map { users -> users.map { it.asDomainModel() } }

    /**
     * Reads the stored account settings on the calling thread and copies the recipient-experience
     * flags and redirect URLs; null when no settings row exists, as before fetchAccountSettings or
     * the argument-free fetchAllowedCloudProviders has stored one.
     */
    fun getRecipientExperience(): DomainRecipientExperience? =
        zssdkDatabase.getUserSettingsDao()!!.getSettings()?.let {
            DomainRecipientExperience(
                isAssignToSomeOneElseEnabled = it.isAssignToSomeOneElseEnabled,
                isSkipSigningEnabled = it.isSkipSigningEnabled,
                isDownloadDocumentEnabled = it.isDownloadDocumentEnabled,
                isEmailDocumentEnabled = it.isEmailDocumentEnabled,
                recipientAttachmentVisibilityConfig = it.recipientAttachmentVisibilityConfig,
                isRedirectionAllowed = it.isRedirectionAllowed,
                signingDocumentRedirectionUrl = it.signingDocumentRedirectionUrl,
                decliningDocumentRedirectionUrl = it.decliningDocumentRedirectionUrl,
                skippingDocumentRedirectionUrl = it.skippingDocumentRedirectionUrl,
                appendRequestId = it.appendRequestId,
                appendActionId = it.appendActionId,
                isFreeLicense = it.isFreeLicense
            )
        }

    /**
     * Sends a guest's visible-signature fields with their signature and initial images, choosing
     * the endpoint by how many images there are, after a successful token fetch.
     */
    suspend fun saveVisibleSignatureFields(
        requestId: String,
        actionId: String,
        signatureFieldViews: List<DomainField>,
        signatureBitmap: Bitmap?,
        initialBitmap: Bitmap?,
        accessKey: String?
    ): ZSSDKNetworkResponse<com.zoho.sign.sdk.network.domainmodel.DomainSignerData> {
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }
        // The fields and the access key, which may be null, form the data part sent to either
        // endpoint.
        val postParams = SaveFieldsDataPostParamProvider.getVisibleSignatureFieldPostParams(
            signatureFieldViews,
            accessKey
        )
        // Each bitmap becomes a part only when present, named "signature" and "initial".
        val signatureBitmapPart =
            if (signatureBitmap == null) null else ZSSDKUtil.createBitmapPart(
                signatureBitmap,
                "signature"
            )
        val initialBitmapPart =
            if (initialBitmap == null) null else ZSSDKUtil.createBitmapPart(
                initialBitmap,
                "initial"
            )
        // With both images the two-file endpoint gets both parts; with one, that part goes to
        // saveGuestVisibleSignFile; with none, null is sent there. For example, only an initials
        // image sends the initial part on its own.
        val networkVisibleSignResponse: Response<NetworkVisibleSignResponse?> = if (signatureBitmapPart == null || initialBitmapPart == null) {
            // At least one bitmap is missing - use single signature field
            val singleBitmapPart = signatureBitmapPart ?: initialBitmapPart
            NetworkProvider.getGuestApiService().saveGuestVisibleSignFile(requestId, actionId, postParams, singleBitmapPart)
        } else {
            // Both bitmaps exist - use signature fields with both
            NetworkProvider.getGuestApiService().saveGuestSignatureFiles(
                requestId,
                actionId,
                postParams,
                signatureBitmapPart,
                initialBitmapPart
            )
        }
        val responseBody = networkVisibleSignResponse.body()

        // The status test smart-casts responseBody to non-null for the Success branch.
        if (networkVisibleSignResponse.isSuccessful && responseBody?.status == "success") {
            return Success(
                responseBody.asDomainModel(),
                message = getStringOrDefault(responseBody.message, "")
            )
        } else {
            // Failures go through RepositoryUtils with the raw response, the body's errorCode,
            // this repository, the error body and the formatted message.
            return Failure(
                RepositoryUtils.createFailureException(networkVisibleSignResponse.raw(), responseBody?.errorCode, this@ZSSDKRepository, networkVisibleSignResponse.errorBody(), RepositoryUtils.formatResponseMessage(
                        networkVisibleSignResponse.raw(),
                        "message(...)",
                        responseBody?.message
                    ))
            )
        }
    }

    /**
     * Downloads an in-person document after a token check, with progress keyed by the document id,
     * and saves it under that id.
     */
    suspend fun downloadHostDocumentAsPdf(
        requestId: String,
        actionId: String,
        documentId: String,
        listener: ZSSDKProgressListener
    ): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> {
        // The download network is cleared before the token check, so it is cleared even when the
        // token fetch fails.
        NetworkProvider.clearDownloadNetwork()
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }
        val response = NetworkProvider.getSignDownloadApiService(listener, documentId)
            .downloadInPersonDocumentPdf(
                requestId = requestId,
                actionId = actionId,
                documentId = documentId)
        val responseBody = response.body()
        if (response.isSuccessful && responseBody != null) {
            with(ZSSDKUtil) {
                val fileResponse = zssdkUtil.downloadDocumentPdf(
                    requestId = requestId,
                    documentId = documentId, versionId = "", body = responseBody)
                if (fileResponse.second == "success") {
                    return Success(Pair(documentId, fileResponse.first))
                }
                // The save step's error text is carried as the message of a code 21 failure.
                return Failure(ZSSDKFailureException(21, fileResponse.second))
            }
        }
        return Failure(getFailureException(response.errorBody(), response.message(), response.code()))
    }

    /**
     * Fetches host contacts matching forFilter after a token check; a null filter is passed to the
     * query builder unchanged.
     */
    suspend fun getSignUsers(forFilter: String?): ZSSDKNetworkResponse<List<DomainUserContact>> {
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }

        return NetworkProvider.getSignApiService()
            .fetchSignHostContacts(
                UserContactsQueryParamProvider.getQueryParams(forFilter)).let { result ->
                val body = result.body()
                // body != null is tested after the status, which lets the Success branch read it
                // without a null check.
                if (result.isSuccessful && body?.status.getStringOrDefault("") == "success" && body != null) {
                    val domainList = body.asDomainModel()
                    Success(domainList,
                        message = body.message.getStringOrDefault("")
                    )
                } else {
                    // The body's message and errorCode are preferred over the raw response's
                    // reason and code.
                    Failure(getFailureException(result.errorBody(), body?.message.nonBlankOrDefault(result.raw().message), result.raw().code.getIntOrDefault(body?.errorCode)))
                }
            }
    }

    /**
     * Signs the request as its own signer. The signing screen passes its whole state; the request
     * carries the placed fields (fieldList) with their pages and places, the images and, for a
     * cloud provider, its OTP and transaction.
     */
    suspend fun selfSignDocument(
        requestId: String,
        requestName: String,
        isPrimarySigningOption: Boolean,
        dateFormat: String,
        fieldList: List<DomainField>,
        fieldValueMap: Map<String, String>,
        fieldDataList: List<DomainField>,
        sign: Bitmap?,
        initial: Bitmap?,
        stamp: Bitmap?,
        isSecondarySigningOption: Boolean,
        nameFormatList: List<String>,
        cloudProvider: Int,
        otp: String?,
        transactionId: String?,
        signingNote: String?,
        isAdditionalSigningOption: Boolean,
        isAlternateSignatureSelected: Boolean,
        signatureBitmapRef: Bitmap?,
        initialImageRef: Bitmap?,
        pagePositionModelList: List<PagePositionModel>
    ): ZSSDKNetworkResponse<DomainEmudhraData> {
        // The token is fetched before any params are built, so a token failure returns without
        // touching the fields.
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }

        return try {
            // The self-sign request is built as one recipient holding every field keyed by its
            // fieldPosId, plus a map from type name to type id where a missing id becomes ""; when
            // two fields share a type name, associate keeps the last field's id.
            val signDataParam = SignDataPostParamProvider.getPostParams(requestName, true, dateFormat,
                mutableListOf(RecipientInfo().apply { fieldList.forEach { setField(it.fieldPosId, it) } }),
                fieldList.associate { it.fieldTypeName to it.fieldTypeId.orEmpty() }, pagePositionModelList.toMutableList(), nameFormatList)

            // cloudProvider -1 sends no cloud data; any other value sends the provider with the
            // OTP and transaction id.
            val cloudDataParam : String?
            if (cloudProvider == -1){
                cloudDataParam = null
            }else{
                cloudDataParam = CloudProviderDataPostParamProvider.getPostParams(
                    cloudProvider,
                    otp,
                    transactionId
                )
            }
            // All three images go as parts from createBitmapPart, which is handed the nullable
            // bitmaps directly under the names "signature", "initial" and "stamp".
            NetworkProvider.getSignApiService()
                .signRequestWithEmudhra(
                    requestId,
                    signDataParam,
                    ZSSDKUtil.createBitmapPart(sign, "signature"),
                    ZSSDKUtil.createBitmapPart(initial,"initial"),
                    ZSSDKUtil.createBitmapPart(stamp,"stamp"),
                    cloudDataParam).let { result ->
                    val body = result.body()
                    if (result.isSuccessful && body?.status.getStringOrDefault("") == "success" && body != null) {
                        Success(body.asEmudhraDomainModel(),
                            message = body.message.getStringOrDefault("")
                        )
                    } else {
                        // Non-2xx, a status other than "success" or no body: the body's message
                        // and code are preferred over the raw response's.
                        Failure(getFailureException(result.errorBody(), body?.message.nonBlankOrDefault(result.raw().message), result.raw().code.getIntOrDefault(body?.errorCode)))
                    }
                }
        } catch (exception: ZSSDKFailureException) {
            // Only ZSSDKFailureException is caught here; other exceptions reach the caller.
            Failure(exception)
        }
    }

    suspend fun downloadOwnerAttachmentAsPdfFromServer(
        requestId: String,
        attachmentId: String,
        progressListener: ZSSDKProgressListener
    ): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> {
        // Reset the network provider before starting the download.
        NetworkProvider.clearNetwork()

        // Validate authentication before proceeding.
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }

        // The progress service is built without an upload id, and the attachment id is the saved
        // file's key and the first value of the returned pair.
        return NetworkProvider.getSignDownloadApiService(progressListener)
            .downloadAttachmentPdf(requestId, attachmentId)
            .let { result ->
                val body = result.body()
                if (result.isSuccessful && body != null) {
                    val downloadResult = zssdkUtil.downloadDocumentPdf(requestId, attachmentId, "", body)
                    if (downloadResult.second == "success") {
                        Success(Pair(attachmentId, downloadResult.first)
                        )
                    } else {
                        // The save step's error text becomes the message of code 21.
                        Failure(ZSSDKFailureException(21,downloadResult.second))
                    }
                } else {
                    Failure(getFailureException(result.errorBody(), result.raw().message, result.raw().code))
                }
            }
    }



    /**
     * Verifies a guest action and keeps the returned stateless auth, URL-encoded, in
     * zssdkUtil.statelessAuth; no auth token is fetched, and the third argument is fixed to false
     * while forceRefresh passes through.
     */
    suspend fun getStatelessAuth(
        requestId: String,
        actionId: String,
        forceRefresh: Boolean
    ): ZSSDKNetworkResponse<String> {

            val resultObject = NetworkProvider.getGuestApiService()
                .verifyGuestAction(requestId, actionId, false, forceRefresh)
            return resultObject.raw().let { response ->
                resultObject.errorBody().let { errorBody ->
                    val responseData = resultObject.body()
                    // Unlike most calls, any 2xx with a body succeeds here; the body's status is
                    // not checked.
                    if (response.isSuccessful) {
                        if (responseData != null) {
                            // The stateless auth is stored before returning, so it is already set
                            // when the caller sees the Success.
                            zssdkUtil.statelessAuth = ZSSDKUtil.encodeUrlParam(responseData.statelessSignature?.statelessAuth)
                            return Success("success", message = responseData.message.getStringOrDefault(""))
                        } else {
                            return Failure(
                                getFailureException(errorBody,
                                    responseData?.message.nonBlankOrDefault(response.message),
                                    response.code.getIntOrDefault(responseData?.errorCode)
                                )
                            )
                        }
                    } else {
                        return Failure(
                            getFailureException(errorBody,
                                responseData?.message.nonBlankOrDefault(response.message),
                                response.code.getIntOrDefault(responseData?.errorCode)
                            )
                        )
                    }
                }
            }
    }

    /**
     * Submits an existing request through submitRequest after a token check and returns its
     * refreshed details; any exception becomes a Failure through constructSignSDKException.
     */
    suspend fun sendCorrectionRequest(requestId: String): ZSSDKNetworkResponse<DomainDocumentDetails> {
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        } else {
            try {
                val resultObject =
                    NetworkProvider.getSignApiService().submitRequest(
                        requestId = requestId)
                return resultObject.raw().let { response ->
                    resultObject.errorBody().let { errorBody ->
                        val responseData = resultObject.body()
                        // Success needs a 2xx and status "success"; the body's message and code
                        // are preferred in every failure.
                        if (response.isSuccessful && responseData?.status.getStringOrDefault("") == "success") {
                            responseData?.let {
                                return Success(it.asDomainModel(), message = it.message.getStringOrDefault(""))
                            } ?: run {
                                return Failure(
                                    getFailureException(errorBody,
                                        responseData?.message.nonBlankOrDefault(response.message),
                                        response.code.getIntOrDefault(responseData?.errorCode)
                                    )
                                )
                            }
                        } else {
                            return Failure(
                                getFailureException(errorBody,
                                    responseData?.message.nonBlankOrDefault(response.message),
                                    response.code.getIntOrDefault(responseData?.errorCode)
                                )
                            )
                        }
                    }
                }
            } catch (exception: Exception) {
                return Failure(jsonUtil.constructSignSDKException(exception))
            }
        }
    }

    /**
     * Downloads one request document for its owner with an optional progress listener keyed by the
     * document id, then saves it and returns the document id with its page positions.
     */
    suspend fun downloadOwnerPdfDocument(
        requestId: String,
        documentId: String,
        completeDownloadListener: ZSSDKProgressListener?
    ): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> {

        // The download network is cleared first, even when the token fetch that follows fails.
        NetworkProvider.clearDownloadNetwork()

        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        } else {
            val resultObject =
                NetworkProvider.getSignDownloadApiService(
                    listener = completeDownloadListener,
                    uploadId = documentId
                ).downloadDocumentPdfSuspend(
                    requestId = requestId,
                    documentId = documentId)

            return resultObject.raw().let { response ->
                resultObject.errorBody().let { errorBody ->
                    val responseData = resultObject.body()
                    if (response.isSuccessful && responseData != null) {
                        val documentPair =
                            zssdkUtil.downloadDocumentPdf(requestId, documentId, "", responseData)
                        // The second value is "success" or an error text, and the first is the
                        // page positions of the saved document.
                        if (documentPair.second == "success") {
                            return Success(Pair(documentId, documentPair.first))
                        } else {
                            return Failure(ZSSDKFailureException(
                                21,
                                documentPair.second
                            ))
                        }
                    } else {
                        return Failure(getFailureException(errorBody, response.message, response.code))
                    }
                }
            }
        }
    }

    /**
     * Loads a template's details after a token check; insertDocumentsToDB true also stores its
     * documents in the in-memory upload table when there are any.
     */
    suspend fun getTemplateDetails(requestId: String, insertDocumentsToDB : Boolean): ZSSDKNetworkResponse<DomainTemplateDetails> {
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        } else {
            val resultObject = NetworkProvider.getSignApiService()
                .getTemplateDetails(requestId)
            return resultObject.raw().let { response ->
                resultObject.errorBody().let { errorBody ->
                    val responseData = resultObject.body()
                    if (response.isSuccessful && responseData?.status == "success") {
                        responseData?.let {
                            // An empty or missing document list skips the insert, and unlike
                            // fetchTemplateDetails no 17 or 18 failure is raised here.
                            if (insertDocumentsToDB && !it.templateDetails?.documentList.isNullOrEmpty()) {
                                zsSdkInMemoryDatabase.getUploadDocumentDao()
                                    .insertUploadDocuments(
                                        it.templateDetails?.documentList!!.asUploadDocumentDatabaseModel()
                                    )
                            }
                            return Success(
                                it.asDomainModel(),
                                message = it.message.getStringOrDefault("")
                            )
                        } ?: run {
                            return Failure(
                                getFailureException(errorBody,
                                    responseData?.message.nonBlankOrDefault(response.message),
                                    response.code.getIntOrDefault(responseData?.errorCode)
                                )
                            )
                        }
                    } else {
                        return Failure(
                            getFailureException(errorBody,
                                responseData?.message.nonBlankOrDefault(response.message),
                                response.code.getIntOrDefault(responseData?.errorCode)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Function to submit other signature request
     */
    suspend fun sendOtherSignRequest(
        requestId: String,
        requestName: String,
        isSelfSign: Boolean,
        profileDateFormat: String,
        recipientList: MutableList<RecipientInfo>,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: MutableList<PagePositionModel>,
        isSendButtonClicked: Boolean,
        nameFormatList: List<String>?,
        isCheckOutConfigured: Boolean,
        visibleSignEnabled: Boolean,
        allowVisibleSignReason: Boolean,
        visibleSignReason: String?,
        fullNameImage: Bitmap?,
        initialsImage: Bitmap?,
        date: String?,
        time: String?
    ): ZSSDKNetworkResponse<DomainDocumentDetails> {
        // A failed token fetch returns at once with its text as the message.
        val auth = zssdkUtil.fetchAuthToken()
        if (auth != "success") return Failure(ZSSDKFailureException(errorMessage = auth))
        try {
            // Unlike saveOtherSignRequest, a ninth argument true goes to the post-param builder,
            // and a null nameFormatList is sent as empty.
            val param = SignDataPostParamProvider.getPostParams(requestName, isSelfSign, profileDateFormat, recipientList,
                fieldTypesMap, pagePositionModelList, nameFormatList.orEmpty(), isSendButtonClicked, true)
            // Date and time, either of which may be null, become the schedule data sent with the
            // submit.
            val scheduleVal = SignDataPostParamProvider.getScheduleData(
                date = date,
                time = time
            )
            val datum = NetworkProvider.getSignApiService().submitRequestWithSchedule(
                requestId = requestId, data = param, scheduleData = scheduleVal)
            // Success needs a 2xx, status "success" and a non-null body; any other outcome takes
            // the failure branch.
            return if (datum.response.isSuccessful && datum.body?.status.getStringOrDefault("") == "success" && datum.body != null) {
                Success(datum.body!!.asDomainModel(),
                    message = datum.body!!.message.getStringOrDefault("")
                )
            } else {
                return Failure(
                    getFailureException(
                        datum.errorBody,
                        datum.body?.message.nonBlankOrDefault(datum.response.message()),
                        datum.response.code().getIntOrDefault(datum.body?.errorCode)
                    )
                )
            }
        } catch (e: ZSSDKFailureException) {
            // Only ZSSDKFailureException is caught; other exceptions reach the caller.
            return Failure(e)
        }
    }

    /**
     * Function to download template document as pdf
     */
    suspend fun downloadTemplateDocumentAsPdf(
        templateId: String,
        fileName: String,
        listener: ZSSDKProgressListener
    ): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> {
        // The download network is cleared before the token check.
        NetworkProvider.clearDownloadNetwork()
        val auth = zssdkUtil.fetchAuthToken()
        if (auth != "success") return Failure(ZSSDKFailureException(errorMessage = auth))
        // The file name is the progress key, the document id of the saved file and the first value
        // of the returned pair.
        val datum = NetworkProvider.getSignDownloadApiService(
            listener = listener, uploadId = fileName
        ).downloadTemplateDocumentPdf(templateId, fileName)
        if (datum.response.isSuccessful && datum.body != null) {
            // An empty version id is passed, so the file is saved under the template id and file
            // name alone.
            val pair = zssdkUtil.downloadDocumentPdf(templateId, fileName, "", datum.body!!)
            if (pair.second == "success") {
                return Success(Pair(fileName, pair.first))
            } else return Failure(ZSSDKFailureException(21, pair.second))

        }
        else return Failure(getFailureException(
                datum.errorBody,
                datum.response.message(),
                datum.response.code()
            )
        )
    }

    /**
     * Contacts whose name matches; a null or blank name gives all user contacts.
     */
    suspend fun searchContacts(name: String?): ZSSDKNetworkResponse<List<DomainUserContact>> {
        val auth = zssdkUtil.fetchAuthToken()
        if (auth != "success") return Failure(ZSSDKFailureException(errorMessage = auth))
        val param = UserContactsQueryParamProvider.getQueryParams(name)
        // The contact list endpoint differs from the host-contact endpoints used by getSignUsers
        // and fetchSignUsers, though all three take the same query params.
        val datum = NetworkProvider.getSignApiService().getContactList(param)
        val body = datum.body()
        return if (datum.isSuccessful && body?.status.getStringOrDefault("") == "success" && body != null) {
            Success(body.asDomainModel(),
                message = body.message.getStringOrDefault("")
            )
        } else {
            return Failure(getFailureException(
                    datum.errorBody(),
                    body?.message.nonBlankOrDefault(datum.message()),
                    datum.code().getIntOrDefault(body?.errorCode)
                )
            )
        }
    }


    /**
     * Asks the guest service to send, or with resend true to send again, a verification code to
     * the given email; no auth token is fetched.
     */
    suspend fun sendVerifyCode(
        email: String,
        resend: Boolean
    ): ZSSDKNetworkResponse<String> {
        val guestApiService = NetworkProvider.getGuestApiService()
        val requestResult =
            guestApiService.sendGuestVerifyCode(
                email,
                resend
            )
        // Any 2xx with a body succeeds regardless of its status, and the data is always the
        // literal "success".
        if (requestResult.isSuccessful) {
            requestResult.body()?.let { response ->
                return Success("success", message = response.message.getStringOrDefault(""))
            } ?: kotlin.run {
                val failMessage =
                    RepositoryUtils.formatResponseMessage(requestResult.raw(), "message(...)", requestResult.body()?.message)

                return Failure(
                    RepositoryUtils.createFailureException(requestResult.raw(), requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage)
                )
            }
        } else {
            val failMessage =
                RepositoryUtils.formatResponseMessage(requestResult.raw(), "message(...)", requestResult.body()?.message)
            return Failure(
                RepositoryUtils.createFailureException(requestResult.raw(), requestResult.body()?.errorCode,
                    this,
                    requestResult.errorBody(),
                    failMessage)
            )
        }
    }

    /**
     * Downloads a document from a specific request version and saves it with the version id,
     * returning the document id with its page positions.
     */
    suspend fun downloadVersionDocumentAsPdf(
        requestId: String,
        versionId: String,
        documentId: String,
        zssdkProgressListener: ZSSDKProgressListener,
    ): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> {
        NetworkProvider.clearDownloadNetwork()
        val authFetchResult = zssdkUtil.fetchAuthToken()
        if (authFetchResult == "success") {
            // Progress is keyed by the document id, and the third argument to the version endpoint
            // is null.
            val zssdkSignDownloadApiService = NetworkProvider.getSignDownloadApiService(zssdkProgressListener, documentId)
            val requestResult = zssdkSignDownloadApiService.downloadRequestVersionPdf(
                requestId, versionId, null
            )

            if (requestResult.isSuccessful) {
                requestResult.body()?.let { data ->
                    val pair = zssdkUtil.downloadDocumentPdf(requestId, documentId, versionId, data)
                    // Any status other than "success" is cast to String and becomes the message of
                    // code 21.
                    return if (pair.second == "success") {
                        val file = pair.first
                        Success(Pair(documentId, file))
                    } else {
                        Failure(ZSSDKFailureException(21,
                            (pair.second as String)))
                    }
                } ?: run {
                    return Failure(getFailureException(requestResult.errorBody(), requestResult.message(), requestResult.code()))
                }
            } else {
                return Failure(getFailureException(requestResult.errorBody(), requestResult.message(), requestResult.code()))
            }
        } else {
            return Failure(ZSSDKFailureException(errorMessage = authFetchResult))
        }
    }

    /**
     * Fetches the account settings, stores them in the settings table and returns the stored model
     * converted, so the caller sees what getUserSettings and getRecipientExperience will read
     * next.
     */
    suspend fun fetchAccountSettings(): ZSSDKNetworkResponse<DomainUserSettings> {
        val authFetchResult = zssdkUtil.fetchAuthToken()
        if (authFetchResult == "success") {
            val signApiService = NetworkProvider.getSignApiService()
            // The client callback's redirect URI is passed to getUserSettings here, while the
            // argument-free fetchAllowedCloudProviders calls it without one.
            val baseUrl = zssdkUtil.clientCallback.getRedirectUri()
            val requestResult =
                signApiService.getUserSettings(baseUrl)
            if (requestResult.isSuccessful) {
                // A 2xx whose status is not "success" falls to the failure right after this block.
                if (requestResult.body()?.status == "success") {
                    requestResult.body()?.let {
                        val userSettings = it.asDatabaseModel()
                        zssdkDatabase.getUserSettingsDao().insertSettings(userSettings)
                        return Success(
                            userSettings.asDomainModel(),
                            message = it.message.getStringOrDefault("")
                        )
                    }
                    val failMessage =
                        RepositoryUtils.formatResponseMessage(requestResult.raw(), "message(...)", requestResult.body()?.message)

                    return Failure(
                        RepositoryUtils.createFailureException(requestResult.raw(), requestResult.body()?.errorCode,
                            this,
                            requestResult.errorBody(),
                            failMessage)
                    )
                }
                val failMessage =
                    RepositoryUtils.formatResponseMessage(requestResult.raw(), "message(...)", requestResult.body()?.message)

                return Failure(
                    RepositoryUtils.createFailureException(requestResult.raw(), requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage)
                )
            } else {
                val failMessage =
                    RepositoryUtils.formatResponseMessage(requestResult.raw(), "message(...)", requestResult.body()?.message)
                return Failure(
                    RepositoryUtils.createFailureException(requestResult.raw(), requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage)
                )
            }
        } else {
            return Failure(ZSSDKFailureException(errorMessage = authFetchResult))
        }
    }

    /**
     * Reads the signed-in user from the local user table after a token check; no profile request
     * is made, so the result is the last stored row.
     */
    suspend fun getUserProfileDetails(): ZSSDKNetworkResponse<DomainUser> = withContext(Dispatchers.IO) {
        val authFetchResult = zssdkUtil.fetchAuthToken()
        if (authFetchResult == "success") {
            // The row is looked up by the client callback's client id.
            val currentUserResult = zssdkDatabase.getUserDao().getUser(zssdkUtil.clientCallback.getClientId())
            currentUserResult?.let {
                return@withContext Success(it.asDomainModel(), message = "")
            }
            // No stored row gives a failure with ZSSDK_USER_DETAILS_ERROR and no message.
            return@withContext Failure(ZSSDKFailureException(errorCode = ZSSDK_USER_DETAILS_ERROR))
        }
        return@withContext Failure(ZSSDKFailureException(errorMessage = authFetchResult))
    }

    /**
     * Fetches a version PDF through the plain sign service and returns its bytes instead of saving
     * a file; bytes() reads the whole body into memory.
     */
    suspend fun downloadVersionDocumentsAsPdf(
        requestId: String,
        versionId: String,
        documentId: String,
    ): ZSSDKNetworkResponse<Pair<String, ByteArray>> =
        withContext(Dispatchers.IO) {
            // The general network is cleared even when the token fetch that follows fails.
            NetworkProvider.clearNetwork()
            val authFetchResult = zssdkUtil.fetchAuthToken()
            if (authFetchResult == "success") {
                val zssdkSignApiService = NetworkProvider.getSignApiService()
                val requestResult = zssdkSignApiService.downloadRequestVersionPdf(
                    requestId, versionId, null
                )
                if (requestResult.isSuccessful) {
                    requestResult.body()?.let { data ->
                        return@withContext Success(Pair(documentId, data.bytes()))
                    } ?: kotlin.run {
                        return@withContext Failure(
                            getFailureException(
                                requestResult.errorBody(),
                                requestResult.message(),
                                requestResult.code()
                            )
                        )
                    }
                } else {
                    return@withContext Failure(
                        getFailureException(
                            requestResult.errorBody(),
                            requestResult.message(),
                            requestResult.code()
                        )
                    )
                }
            } else {
                return@withContext Failure(ZSSDKFailureException(errorMessage = authFetchResult))
            }
        }

    /**
     * Signs a guest action with the filled fields, optional signature, initials and stamp images,
     * and cloud provider credentials; no auth token is fetched.
     */
    suspend fun guestDocumentSigning(
        requestId: String,
        actionId: String,
        fields: List<DomainField>,
        signBitmap: Bitmap?,
        initialsBitmap: Bitmap?,
        stampBitmap: Bitmap?,
        cloudProviderId: Int,
        cloudProviderUser: String,
        cloudProviderToken: String
    ): ZSSDKNetworkResponse<String> {
        NetworkProvider.clearNetwork()
        // The guest signs as one recipient holding the filled fields.
        val postParams = OthersSignDataPostParamProvider.getPostParams(
            listOf(RecipientInfo().apply { fields.forEachIndexed { index, field -> setField(index, field) } }))

        // -1 sends no cloud provider data; any other id is sent with the provider user and token.
        val cloudProviderPostParams = if (cloudProviderId == -1) {
            null
        } else {
            CloudProviderDataPostParamProvider.getPostParams(
                cloudProviderId, cloudProviderUser, cloudProviderToken
            )
        }

        val zssdkGuestApiService = NetworkProvider.getGuestApiService()
        // createBitmapPart is handed the nullable bitmaps, so each image is optional.
        val signBitmapPart = ZSSDKUtil.createBitmapPart(signBitmap, "signature")
        val initialsBitmapPart = ZSSDKUtil.createBitmapPart(initialsBitmap, "initial")
        val stampBitmapPart = ZSSDKUtil.createBitmapPart(stampBitmap, "stamp")

        val requestResult = zssdkGuestApiService.signGuestRequestActionSuspend(
            requestId, actionId, postParams, signBitmapPart, initialsBitmapPart, stampBitmapPart,
            cloudProviderPostParams
        )

        if (requestResult.isSuccessful) {
            // Success needs a 2xx and status "success"; the message is both the data and the
            // message.
            if (requestResult.body()?.status.getStringOrDefault("") == "success") {
                requestResult.body()?.let {
                    return Success(
                        it.message.getStringOrDefault(""),
                        message = it.message.getStringOrDefault("")
                    )
                }
                val failMessage =
                    RepositoryUtils.formatResponseMessage(requestResult.raw(), "message(...)", requestResult.body()?.message)

                return Failure(
                    RepositoryUtils.createFailureException(requestResult.raw(), requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage)
                )
            } else {
                val failMessage =
                    RepositoryUtils.formatResponseMessage(requestResult.raw(), "message(...)", requestResult.body()?.message)
                return Failure(
                    RepositoryUtils.createFailureException(requestResult.raw(), requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage)
                )
            }
        } else {
            val failMessage =
                RepositoryUtils.formatResponseMessage(requestResult.raw(), "message(...)", requestResult.body()?.message)
            return Failure(
                RepositoryUtils.createFailureException(requestResult.raw(), requestResult.body()?.errorCode,
                    this,
                    requestResult.errorBody(),
                    failMessage)
            )
        }
    }

    /**
     * Lists the cloud providers allowed for a guest action after clearing the network; the
     * argument-free overload reads them from the host's account settings instead.
     */
    suspend fun fetchAllowedCloudProviders(
        requestId: String,
        actionId: String
    ): ZSSDKNetworkResponse<List<DomainCloudProvider>> {
        NetworkProvider.clearNetwork()

        val zssdkGuestApiService = NetworkProvider.getGuestApiService()
        val requestResult = zssdkGuestApiService.getGuestAllowedCloudProviders(
            requestId, actionId
        )

        if (requestResult.isSuccessful) {
            // The return inside let exits the function with Success, so the failure right after
            // runs only for a null body.
            return if (requestResult.body()?.status.getStringOrDefault("") == "success") {
                requestResult.body()?.let {
                    return Success(it.asDomainModel(), message = it.message.getStringOrDefault(""))
                }
                val failMessage =
                    RepositoryUtils.formatResponseMessage(requestResult.raw(), "message(...)", requestResult.body()?.message)
                Failure(
                    RepositoryUtils.createFailureException(requestResult.raw(), requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage)
                )
            } else {
                val failMessage =
                    RepositoryUtils.formatResponseMessage(requestResult.raw(), "message(...)", requestResult.body()?.message)
                Failure(
                    RepositoryUtils.createFailureException(requestResult.raw(), requestResult.body()?.errorCode,
                        this,
                        requestResult.errorBody(),
                        failMessage)
                )
            }
        } else {
            val failMessage =
                RepositoryUtils.formatResponseMessage(requestResult.raw(), "message(...)", requestResult.body()?.message)

            return Failure(
                RepositoryUtils.createFailureException(requestResult.raw(), requestResult.body()?.errorCode,
                    this,
                    requestResult.errorBody(),
                    failMessage)
            )
        }
    }

    /**
     * This version keeps no organizations, so the search is not scoped to one: it is the sign
     * users search.
     */
    suspend fun getUsers(queryParam: String?): ZSSDKNetworkResponse<List<DomainUserContact>> =
        withContext(Dispatchers.IO) {
            fetchSignUsers(queryParam)
        }

    /**
     * Stores the theme mode read back by appThemeMode and getThemeMode.
     */
    fun setAppThemeMode(mode: Int) {
        zssdkDataPreferences.setAppThemeMode(mode)
    }

    /**
     * The flag is read back by addSignAccount through isFreePlan when an account is created.
     */
    fun setCreateAccountAsFreePlan(enable: Boolean) {
        zssdkDataPreferences.setCreateAccountAsFreePlan(enable)
    }

    /**
     * The id is read back by getDownloadId.
     */
    fun setDownloadId(id: Long) {
        zssdkDataPreferences.setDownloadId(id)
    }




    /**
     * resolveServiceUrl calls this to copy the sign URL when no guest URL is stored.
     */
    fun setGuestServiceUrl(guestServiceUrl: String) {
        zssdkDataPreferences.setGuestServiceUrl(guestServiceUrl)
    }

    /**
     * Signs a guest action in the two-step flow with a digital certificate id, the recipients'
     * field data and optional images, then converts the body with asDomainModel; no auth token is
     * fetched.
     */
    suspend fun guestTwoStepSign(
        requestId: String, recipientId: String,  fieldDataList: List<RecipientInfo>,
        digitalCertificateId: Int, signatureBitmap: Bitmap?, initialBitmap: Bitmap?, stampBitmap: Bitmap?
    ): com.zoho.sign.sdk.network.Response<DomainEmudhraData> {
        NetworkProvider.clearNetwork()

        // Unlike guestDocumentSigning, the caller builds the RecipientInfo list itself.
        val fieldDataJson = OthersSignDataPostParamProvider.getPostParams(fieldDataList)
        val guestApiService = NetworkProvider.getGuestApiService()

        val signatureImagePart = ZSSDKUtil.createBitmapPart(signatureBitmap, "signature")
        val initialImagePart = ZSSDKUtil.createBitmapPart(initialBitmap, "initial")
        val stampImagePart = ZSSDKUtil.createBitmapPart(stampBitmap, "stamp")

        val signResponse = guestApiService.signGuestTwoStep(requestId, recipientId,
            fieldDataJson, digitalCertificateId, signatureImagePart, initialImagePart, stampImagePart)
        val httpResponse = signResponse.raw()


        // Success needs a 2xx and status "success"; failures go through RepositoryUtils with the
        // body's errorCode.
        return if (httpResponse.isSuccessful && getStringOrDefault(signResponse.body()?.status, "") == "success") {
            signResponse.body()?.let {
                Success(it.asDomainModel(), message = getStringOrDefault(it.message, ""))
            } ?: run {
                val errorMessage = RepositoryUtils.formatResponseMessage(httpResponse, "message(...)", signResponse.body()?.message)
                val exception = RepositoryUtils.createFailureException(httpResponse, signResponse.body()?.errorCode, this@ZSSDKRepository, signResponse.errorBody(), errorMessage)
                Failure(exception)
            }
        } else {
            val errorMessage = RepositoryUtils.formatResponseMessage(httpResponse, "message(...)", signResponse.body()?.message)
            val exception = RepositoryUtils.createFailureException(httpResponse, signResponse.body()?.errorCode, this@ZSSDKRepository, signResponse.errorBody(), errorMessage)
            Failure(exception)
        }
    }

    /**
     * Reads the cloud providers from the host's account settings after a token check, storing
     * those settings as a side effect.
     */
    suspend fun fetchAllowedCloudProviders(): com.zoho.sign.sdk.network.Response<List<DomainCloudProvider>> {

        val result = zssdkUtil.fetchAuthToken()

        // Any result other than "success" is the error message to report
        if (result != "success") {
            return Failure(ZSSDKFailureException(errorMessage = result))
        }

        val signApiService = NetworkProvider.getSignApiService()
        val redirectUrl = zssdkUtil.clientCallback.getRedirectUri()
        val userSettingsResponse = signApiService.getUserSettings()

        val httpResponse = userSettingsResponse.httpResponse

        return if (httpResponse.isSuccessful && userSettingsResponse.data?.status == "success") {
                userSettingsResponse.data?.let {
                    // The settings are stored before the providers are returned, so
                    // getUserSettings and getRecipientExperience see the same data the providers
                    // came from.
                    zssdkDatabase.getUserSettingsDao().insertSettings(it.asDatabaseModel())
                    Success(it.asListOfDomainCloudProvider(), message = getStringOrDefault(it.message, ""))
                } ?: run {
                    val errorMessage = RepositoryUtils.formatResponseMessage(httpResponse, "message(...)", userSettingsResponse.data?.message)
                    val exception = RepositoryUtils.createFailureException(httpResponse, userSettingsResponse.data?.errorCode, this@ZSSDKRepository, userSettingsResponse.errorBody, errorMessage)
                    Failure(exception)
                }
            } else {
                val errorMessage = RepositoryUtils.formatResponseMessage(httpResponse, "message(...)", userSettingsResponse.data?.message)
                val exception = RepositoryUtils.createFailureException(httpResponse, userSettingsResponse.data?.errorCode, this@ZSSDKRepository, userSettingsResponse.errorBody, errorMessage)
                Failure(exception)
            }
    }

    /**
     * Signs an in-person action as the host after a token check, sending the fields as one
     * recipient, the host's email when given and any images present.
     */
    suspend fun inPersonDocumentSigning(
        requestId: String,
        actionId: String,
        fieldDataList: List<DomainField>,
        hostEmailID: String,
        signatureBitmap: Bitmap?,
        initialBitmap: Bitmap?,
        stampBitmap: Bitmap?
    ): com.zoho.sign.sdk.network.Response<String> {

        val result = zssdkUtil.fetchAuthToken()

        if (result != "success") {
            return Failure(ZSSDKFailureException(errorMessage = result))
        }

        // The host signs as one recipient holding the filled fields.
        val fieldDataJson = OthersSignDataPostParamProvider.getPostParams(
            listOf(RecipientInfo().apply { fieldDataList.forEachIndexed { index, field -> setField(index, field) } }))
        val signApiService = NetworkProvider.getSignApiService()

        // An empty email is sent as null and a non-empty one is URL-encoded first.
        val hostEmailIDEncoded = if (hostEmailID.isEmpty()) {null} else {ZSSDKUtil.encodeUrlParam(hostEmailID)}

        // Absent bitmaps give null parts through let instead of passing null into
        // createBitmapPart.
        val signatureImagePart = signatureBitmap?.let { ZSSDKUtil.createBitmapPart(it, "signature") }
        val initialImagePart = initialBitmap?.let { ZSSDKUtil.createBitmapPart(it, "initial") }
        val stampImagePart = stampBitmap?.let { ZSSDKUtil.createBitmapPart(it, "stamp") }
        val signResponse = signApiService.signInPersonRequestAction(requestId, actionId, fieldDataJson, hostEmailIDEncoded,
            signatureImagePart, initialImagePart, stampImagePart)

        val httpResponse = signResponse.raw()

        // The message is used as both data and message; failures go through RepositoryUtils.
        return if (httpResponse.isSuccessful && getStringOrDefault(signResponse.body()?.status, "") == "success") {
            signResponse.body()?.let { response ->
                Success(getStringOrDefault(response.message, ""), message = getStringOrDefault(response.message, ""))
            } ?: run {
                val errorMessage = RepositoryUtils.formatResponseMessage(httpResponse, "message(...)", signResponse.body()?.message)
                val exception = RepositoryUtils.createFailureException(httpResponse, signResponse.body()?.errorCode, this@ZSSDKRepository, signResponse.errorBody(), errorMessage)
                Failure(exception)
            }
        } else {
            val errorMessage = RepositoryUtils.formatResponseMessage(httpResponse, "message(...)", signResponse.body()?.message)
            val exception = RepositoryUtils.createFailureException(httpResponse, signResponse.body()?.errorCode, this@ZSSDKRepository, signResponse.errorBody(), errorMessage)
            Failure(exception)
        }
    }

    /**
     * The scope is read back by getScopeName and getProductName.
     */
    fun setScopeName(scopeName: String) {
        zssdkDataPreferences.setScopeName(scopeName)
    }

    /**
     * Fetches the field types after a token check and converts them to domain models.
     */
    suspend fun fetchFieldTypeList(): com.zoho.sign.sdk.network.Response<List<DomainFieldType>> {

        val result = zssdkUtil.fetchAuthToken()

        if (result != "success") {
            return Failure(ZSSDKFailureException(errorMessage = result))
        }

        val signApiService = NetworkProvider.getSignApiService()
        val redirectUrl = zssdkUtil.clientCallback.getRedirectUri()
        val fieldTypeResponse = signApiService.getFieldTypes()

        val httpResponse = fieldTypeResponse.httpResponse

        // A 2xx with any status other than "success" fails with the body's errorCode and message.
        return if (httpResponse.isSuccessful && fieldTypeResponse.data?.status == "success") {
            fieldTypeResponse.data?.let {
                Success(it.asDomainModel(), message = getStringOrDefault(it.message, ""))
            } ?: run {
                val errorMessage = RepositoryUtils.formatResponseMessage(httpResponse, "message(...)", fieldTypeResponse.data?.message)
                val exception = RepositoryUtils.createFailureException(httpResponse, fieldTypeResponse.data?.errorCode, this@ZSSDKRepository, fieldTypeResponse.errorBody, errorMessage)
                Failure(exception)
            }
        } else {
            val errorMessage = RepositoryUtils.formatResponseMessage(httpResponse, "message(...)", fieldTypeResponse.data?.message)
            val exception = RepositoryUtils.createFailureException(httpResponse, fieldTypeResponse.data?.errorCode, this@ZSSDKRepository, fieldTypeResponse.errorBody, errorMessage)
            Failure(exception)
        }
    }

    /**
     * Starts a KBA session for a guest action without a token fetch; the third argument is fixed
     * to false.
     */
    suspend fun initiateKbaSession(requestId: String, actionId: String): ZSSDKNetworkResponse<String> {
        val initReponse = NetworkProvider.getGuestApiService().initiateKbaSession(requestId, actionId, false)
        if (initReponse.response.isSuccessful && initReponse.data?.status.getStringOrDefault("") == "success") {
            if (initReponse.data != null) {
                // Keep the session's stateless auth for the following guest calls
                zssdkUtil.statelessAuth = ZSSDKUtil.encodeUrlParam(initReponse.data!!.statelessSignature?.statelessAuth)
                // The message is both the data and the message of the Success.
                return Success(initReponse.data!!.message.getStringOrDefault(""), message = initReponse.data!!.message.getStringOrDefault(""))
            } else {
                val message = RepositoryUtils.formatResponseMessage(initReponse.response, "message(...)", initReponse.data?.message)
                return Failure(RepositoryUtils.createFailureException(initReponse.response, initReponse.data?.errorCode, this, initReponse.errorBody, message))
            }
        }
        val message = RepositoryUtils.formatResponseMessage(initReponse.response, "message(...)", initReponse.data?.message)
        return Failure(RepositoryUtils.createFailureException(initReponse.response, initReponse.data?.errorCode, this, initReponse.errorBody, message))
    }

    fun setServiceUrl(serviceUrl: String) {
        zssdkDataPreferences.setServiceUrl(serviceUrl)
    }

    /**
     * Fetches frequently used contacts after a token check, with the request id building the query
     * params.
     */
    suspend fun fetchFrequentContacts(requestId: String): ZSSDKNetworkResponse<List<DomainUserContact>> {
        var value = zssdkUtil.fetchAuthToken()
        if (value == "success") {
            val queryParams = FrequentContactsQueryParamProvider.getQueryParams(requestId)
            val frequentContactResponse = NetworkProvider.getSignApiService().getFrequentContacts(queryParams)
            // A 2xx and status "success" are needed; every other case falls to the failure below.
            if (frequentContactResponse.response.isSuccessful && frequentContactResponse.data?.status.getStringOrDefault("") == "success") {
                if (frequentContactResponse.data != null) {
                    return Success(frequentContactResponse.data!!.asDomainModel(), message = frequentContactResponse.data!!.message.getStringOrDefault(""))
                } else {
                    val message = RepositoryUtils.formatResponseMessage(frequentContactResponse.response, "message(...)", frequentContactResponse.data?.message)
                    return Failure(RepositoryUtils.createFailureException(frequentContactResponse.response, frequentContactResponse.data?.errorCode, this, frequentContactResponse.errorBody, message))
                }
            }
            val message = RepositoryUtils.formatResponseMessage(frequentContactResponse.response, "message(...)", frequentContactResponse.data?.message)
            return Failure(RepositoryUtils.createFailureException(frequentContactResponse.response, frequentContactResponse.data?.errorCode, this, frequentContactResponse.errorBody, message))
        } else {
            return Failure(ZSSDKFailureException(errorMessage = value))
        }
    }

    /**
     * Starts a guest payment with the caller's data string turned into post params; a 2xx with any
     * body succeeds with no status check and no auth token fetch.
     */
    suspend fun initiatePayment(requestId: String, actionId: String, data: String): ZSSDKNetworkResponse<com.zoho.sign.sdk.editor.domainmodel.DomainInitiatePayment> {
        val postParam = InitiatePaymentDataPostParamProvider.getPostParams(data)
        val initiatePaymentResponse = NetworkProvider.getGuestApiService().initiateGuestPayment(requestId, actionId, postParam)
        if (initiatePaymentResponse.response.isSuccessful) {
            if (initiatePaymentResponse.data != null) {
                return Success(initiatePaymentResponse.data!!.asDomainModel(), message = initiatePaymentResponse.data!!.message.getStringOrDefault(""))
            } else {
                val message = RepositoryUtils.formatResponseMessage(initiatePaymentResponse.response, "message(...)", initiatePaymentResponse.data?.message)
                return Failure(RepositoryUtils.createFailureException(initiatePaymentResponse.response, initiatePaymentResponse.data?.errorCode, this, initiatePaymentResponse.errorBody, message))
            }
        } else {
            val message = RepositoryUtils.formatResponseMessage(initiatePaymentResponse.response, "message(...)", initiatePaymentResponse.data?.message)
            return Failure(RepositoryUtils.createFailureException(initiatePaymentResponse.response, initiatePaymentResponse.data?.errorCode, this, initiatePaymentResponse.errorBody, message))
        }
    }

    /**
     * Sends the KBA answers with the session id; the body's result, not its message, is the
     * Success data, and a 2xx with any body succeeds. A null post-param result throws through !!.
     */
    suspend fun submitKbaAnswers(requestId: String, actionId: String, isInPersonSigning: Boolean, questionAnswerList: ArrayList<Any>, kbaSessionId: Long): ZSSDKNetworkResponse<String> {
        val postParam = KBAPostParamDataProvider.getKBAAnswersPostParams(questionAnswerList, kbaSessionId)
        val submitKBAeResponse = NetworkProvider.getGuestApiService().submitKbaAnswers(requestId, actionId, isInPersonSigning, postParam!!)
        if (submitKBAeResponse.response.isSuccessful) {
            if (submitKBAeResponse.data != null) {
                return Success(submitKBAeResponse.data!!.result.getStringOrDefault(""), message = (submitKBAeResponse.data!!.message.getStringOrDefault("")).getStringOrDefault(""))
            } else {
                val message = RepositoryUtils.formatResponseMessage(submitKBAeResponse.response, "message(...)", submitKBAeResponse.data?.message)
                return Failure(RepositoryUtils.createFailureException(submitKBAeResponse.response, submitKBAeResponse.data?.errorCode, this, submitKBAeResponse.errorBody, message))
            }
        } else {
            val message = RepositoryUtils.formatResponseMessage(submitKBAeResponse.response, "message(...)", submitKBAeResponse.data?.message)
            return Failure(RepositoryUtils.createFailureException(submitKBAeResponse.response, submitKBAeResponse.data?.errorCode, this, submitKBAeResponse.errorBody, message))
        }
    }

    /**
     * Loads a guest's view of a request by its token after clearing the network; no auth token is
     * fetched.
     */
    suspend fun fetchGuestRequestDetails(requestId: String, token: String, isRequestInProgress: Boolean): ZSSDKNetworkResponse<DomainDocumentDetails> {
        NetworkProvider.clearNetwork()
        val guestRequestActionDetailsResponse = NetworkProvider.getGuestApiService().getGuestActionDetails(requestId, token, isRequestInProgress)
        if (guestRequestActionDetailsResponse.response.isSuccessful && guestRequestActionDetailsResponse.data?.status.getStringOrDefault("") == "success") {
            if (guestRequestActionDetailsResponse.data != null) {
                return Success(guestRequestActionDetailsResponse.data!!.asDomainModel(), message = guestRequestActionDetailsResponse.data!!.message.getStringOrDefault(""))
            } else {
                val message = RepositoryUtils.formatResponseMessage(guestRequestActionDetailsResponse.response, "message(...)", guestRequestActionDetailsResponse.data?.message)
                return Failure(RepositoryUtils.createFailureException(guestRequestActionDetailsResponse.response, guestRequestActionDetailsResponse.data?.errorCode, this, guestRequestActionDetailsResponse.errorBody, message))
            }
        }
        val message = RepositoryUtils.formatResponseMessage(guestRequestActionDetailsResponse.response, "message(...)", guestRequestActionDetailsResponse.data?.message)
        return Failure(RepositoryUtils.createFailureException(guestRequestActionDetailsResponse.response, guestRequestActionDetailsResponse.data?.errorCode, this, guestRequestActionDetailsResponse.errorBody, message))
    }

    /**
     * Inserts one attachment row on the IO dispatcher; its localId is the key getAttachmentModel
     * and updateAttachmentProgress read it back by.
     */
    suspend fun insertAttachmentData(databaseLocalProvider: DatabaseAttachmentModel) {
        withContext(Dispatchers.IO) {
            zsSdkInMemoryDatabase.getZSSDKAttachmentDao().insert(databaseLocalProvider)
        }
    }

    /**
     * Sends sub-action details for a guest action after clearing the network; the action id goes
     * to both the param builder and the endpoint.
     */
    suspend fun submitSubActionsDetails(subActionDetails: List<com.zoho.sign.sdk.network.domainmodel.DomainSubActionDetail>, requestId: String, actionId: String): ZSSDKNetworkResponse<String> {
        NetworkProvider.clearNetwork()
        val subActionDetailsDataParam = SignDataPostParamProvider.getSubActionDetailsDataParam(subActions = subActionDetails, actionId)
        val subActionDetailsResponse =
            NetworkProvider.getGuestApiService().updateGuestSubActions(requestId, actionId, subActionDetailsDataParam)
        if (subActionDetailsResponse.response.isSuccessful && subActionDetailsResponse.data?.status.getStringOrDefault("") == "success") {
            if (subActionDetailsResponse.data != null) {
                return Success(subActionDetailsResponse.data!!.message.getStringOrDefault(""), message = subActionDetailsResponse.data!!.message.getStringOrDefault(""))
            } else {
                val message = RepositoryUtils.formatResponseMessage(subActionDetailsResponse.response, "message(...)", subActionDetailsResponse.data?.message)
                return Failure(RepositoryUtils.createFailureException(subActionDetailsResponse.response, subActionDetailsResponse.data?.errorCode, this, subActionDetailsResponse.errorBody, message))
            }
        }
        val message = RepositoryUtils.formatResponseMessage(subActionDetailsResponse.response, "message(...)", subActionDetailsResponse.data?.message)
        return Failure(RepositoryUtils.createFailureException(subActionDetailsResponse.response, subActionDetailsResponse.data?.errorCode, this, subActionDetailsResponse.errorBody, message))
    }

    /**
     * fetch the host request details
     * @param documentId is passed to the sign API along with the request id
     * @param requestId is passed to the sign API along with the document id
     * @return data is of [DomainDocumentDetails] type
     * or a failure holding a [ZSSDKFailureException]
     */
    suspend fun fetchHostRequestDetails(
        requestId: String,
        actionId: String
    ): ZSSDKNetworkResponse<DomainDocumentDetails> {

        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            val errorResponse = ZSSDKFailureException(errorMessage = authToken)
            return Failure(errorResponse)
        }

        // getInPersonActionDetails takes the request and action ids; a 2xx with status "success"
        // and a body gives the details.
        val apiResponse = NetworkProvider.getSignApiService().getInPersonActionDetails(requestId, actionId)
        return if (apiResponse.isSuccessful && getStringOrDefault(apiResponse.body()?.status,"") == "success") {
            // parse the response body from json to data class
            apiResponse.body()?.let {
                val domainDocumentDetails = it.asDomainModel()
                Success(domainDocumentDetails,
                    message = getStringOrDefault(it.message,"")
                )
            } ?: run {
                val errorMessage = RepositoryUtils.formatResponseMessage(
                    apiResponse.raw(),
                    "message(...)", apiResponse.body()?.message
                )
                val errorResponse = RepositoryUtils.createFailureException(apiResponse.raw(), apiResponse.body()?.errorCode, this, apiResponse.errorBody(), errorMessage)
                Failure(errorResponse)
            }
        } else {
            val errorMessage = RepositoryUtils.formatResponseMessage(
                apiResponse.raw(),
                "message(...)", apiResponse.body()?.message
            )
            val errorResponse = RepositoryUtils.createFailureException(apiResponse.raw(), apiResponse.body()?.errorCode, this, apiResponse.errorBody(), errorMessage)
            Failure(errorResponse)
        }

    }


    /**
     * this function is used to store the attachments in the database
     * @param attachmentList is the list of attachments which is converted and inserted in the database
     */
    suspend fun insertAttachments(attachmentList: List<DomainAttachment>) {
        // Conversion goes through the domain attachment model, so each row gets the localId,
        // progress, status, uri and password that convertToDomainAttachmentModel fills in before
        // the pages are copied.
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
                uriString = it.uriString,
                pages = it.pages.map {pageModel ->
                    DatabaseAttachmentPageModel(
                        imageString = pageModel.imageString,
                        page = pageModel.page,
                        isThumbnail = pageModel.isThumbnail
                    )
                },
                password = it.password
            )
        }

        // Only the insert runs on the IO dispatcher; the conversion above runs on the caller's
        // dispatcher.
        withContext(Dispatchers.IO) {
            zsSdkInMemoryDatabase.getZSSDKAttachmentDao().insertAll(attachmentList)
        }
    }

    /**
     * The profile update under the name the signing screen uses: company, job title, time zone and
     * date format with the three images.
     */
    suspend fun updateUserProfile(
        company: String?, jobTitle: String?, timeZone: String?, dateFormat: String?,
        signatureBitmap: Bitmap?, initialBitmap: Bitmap?, stampBitmap: Bitmap?
    ): ZSSDKNetworkResponse<String> =
        updateProfileDetails(company, jobTitle, timeZone, dateFormat, signatureBitmap, initialBitmap, stampBitmap)

    /**
     * this function is to update the profile details
     * @param company is the user's company
     * @param jobTitle is the user's job title
     * @param timeZone is the user's time zone
     * @param dateFormat is the user's date format
     * @param signatureBitmap is the bitmap used for user's signature
     * @param initialBitmap is the bitmap used for user's initials
     * @param stampBitmap is the bitmap used for user's stamp
     */
    suspend fun updateProfileDetails(
        company: String?,
        jobTitle: String?,
        timeZone: String?,
        dateFormat: String?,
        signatureBitmap: Bitmap?,
        initialBitmap: Bitmap?,
        stampBitmap: Bitmap?
    ): ZSSDKNetworkResponse<String> {

        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            val errorResponse = ZSSDKFailureException(errorMessage = authToken)
            return Failure(errorResponse)
        }

        // Company, job title, time zone and date format go as one request body and each image as
        // its own part.
        val postParamJson = ProfileDataPostParamProvider.getProfileDataRequestBody(
            company,
            jobTitle,
            timeZone,
            dateFormat
        )

        val apiResponse = NetworkProvider.getSignApiService().updateUserProfile(postParamJson,
            ZSSDKUtil.createBitmapPart(signatureBitmap, "signature"), ZSSDKUtil.createBitmapPart(initialBitmap, "initial"),
            ZSSDKUtil.createBitmapPart(stampBitmap, "stamp"))

        return if (apiResponse.isSuccessful && getStringOrDefault(apiResponse.body()?.status, "") == "success") {
            // parse the response body from json to data class
            apiResponse.body()?.let {
                // After success the local copies follow, keyed by the client id: the three bitmaps
                // are saved, including null ones.
                val userID = zssdkUtil.clientCallback.getClientId()
                zssdkUtil.apply {
                    setUserSignatureBitmap(bitmap = signatureBitmap, userId = userID)
                    setUserInitialBitmap(bitmap = initialBitmap, userId = userID)
                    setUserStampBitmap(bitmap = stampBitmap, userId = userID)
                }
                // The user rows are updated by account id read from the stored user; with no
                // stored user an empty account id is used, and only non-null company, job title
                // and date format are written.
                val accountId = getStringOrDefault(zssdkDatabase.getUserDao().getUser(userID)?.accountId, "")
                company?.let { zssdkDatabase.getUserDao().updateCompany(it, accountId) }
                jobTitle?.let { zssdkDatabase.getUserDao().updateJobTitle(it, accountId) }
                dateFormat?.let { zssdkDatabase.getUserDao().updateDateFormat(it, accountId) }
                Success(getStringOrDefault(it.message,""),
                    message = getStringOrDefault(it.message,"")
                )
            } ?: run {
                val errorMessage = RepositoryUtils.formatResponseMessage(
                    apiResponse.raw(),
                    "message(...)", apiResponse.body()?.message
                )
                val errorResponse = RepositoryUtils.createFailureException(apiResponse.raw(), apiResponse.body()?.errorCode, this, apiResponse.errorBody(), errorMessage)
                Failure(errorResponse)
            }
        } else {
            val errorMessage = RepositoryUtils.formatResponseMessage(
                apiResponse.raw(),
                "message(...)", apiResponse.body()?.message
            )
            val errorResponse = RepositoryUtils.createFailureException(apiResponse.raw(), apiResponse.body()?.errorCode, this, apiResponse.errorBody(), errorMessage)
            Failure(errorResponse)
        }

    }
    /**
     * This function is used to fetch the legal terms and conditions
     * @param orgId is used to fetch the legal terms and conditions specific to this organization
     */
    suspend fun fetchLegalTermsAndConditions(orgId: String,isK12: Boolean ): ZSSDKNetworkResponse<com.zoho.sign.sdk.network.domainmodel.DomainAccountDetails> {

        // The org id and isK12 go to the guest legal terms endpoint; no auth token is fetched.
        val apiResponse = NetworkProvider.getGuestApiService().getGuestLegalTerms(orgId, isK12)
        return if (apiResponse.isSuccessful && getStringOrDefault(apiResponse.body()?.status, "") == "success") {
            // parse the response body from json to data class
            apiResponse.body()?.let {
                val domainAccount = it.asDomainModel()
                Success(domainAccount,
                    message = getStringOrDefault(it.message, "")
                )
            } ?: run {
                val errorMessage = RepositoryUtils.formatResponseMessage(
                    apiResponse.raw(),
                    "message(...)", apiResponse.body()?.message
                )
                val errorResponse = RepositoryUtils.createFailureException(apiResponse.raw(), apiResponse.body()?.errorCode, this, apiResponse.errorBody(), errorMessage)
                Failure(errorResponse)
            }
        } else {
            val errorMessage = RepositoryUtils.formatResponseMessage(
                apiResponse.raw(),
                "message(...)", apiResponse.body()?.message
            )
            val errorResponse = RepositoryUtils.createFailureException(apiResponse.raw(), apiResponse.body()?.errorCode, this, apiResponse.errorBody(), errorMessage)
            Failure(errorResponse)
        }

    }

    /**
     * this function is used to store the DatabaseUploadDocumentModel in db
     * @param uploadDocument is the upload document to be stored
     */
    suspend fun insertUploadDocument(uploadDocument: DatabaseUploadDocumentModel) {
        withContext(Dispatchers.IO) {
            // The single document is wrapped in a list for the DAO's batch insert.
            zsSdkInMemoryDatabase.getUploadDocumentDao().insertUploadDocuments(listOf(uploadDocument))
        }
    }

    /**
     * this function is used to store the RecentColors in db
     * @param databaseRecentColors is used to store the recent colors
     */
    suspend fun updateRecentColors(databaseRecentColors: DatabaseRecentColors) {
        withContext(Dispatchers.IO) {
            // Inserts the colors row on the IO dispatcher; observeRecentColors sees the change.
            zssdkDatabase.getRecentColorsDao().insert(databaseRecentColors)
        }
    }

    /**
     * @param signId is used to query the user data stored locally for offline signing
     * Reads the offline signed data stored locally and parses it into the image information.
     * @return [Success] holding the image information, or [Failure] if reading or parsing fails.
     */
    fun getImageInformation2(signId: String): ZSSDKNetworkResponse<Pair<Map<String, Boolean>, String?>> {
        return try {
            // The stored data is read by sign id and by the client callback's client id.
            val offlineSignData = ZSSDKUtil.readOfflineSignedFieldData(signId = signId, zuid = zssdkUtil.clientCallback.getClientId())
            if (offlineSignData.isEmpty()) {
                throw NullPointerException()
            }
            Success(JsonUtil.getInstance().getImageInformation(offlineSignData), message = "success")
        }catch (error: ZSSDKFailureException) {
            Failure(jsonUtil.constructSignSDKException(error))
        }
    }

    suspend fun insertUploadDocument(uploadDocuments: List<DatabaseUploadDocumentModel>) {
        withContext(Dispatchers.IO) {
            zsSdkInMemoryDatabase.getUploadDocumentDao().insertUploadDocuments(uploadDocuments)
        }
    }
    /**
     * Runs the pending-documents fetch on the IO dispatcher with "1" and "DESC" ahead of the
     * caller's sort and search; nulls become empty strings.
     */
    suspend fun fetchPendingDocuments(sortBy: String?, searchQuery: String?): ZSSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            ZSSDKRepositoryFetchPendingDocuments(this@ZSSDKRepository, "1", "DESC", sortBy.orEmpty(), searchQuery.orEmpty())()
        }
    }

    /**
     * requestStatus is passed as the search query of fetchPendingDocuments.
     */
    suspend fun getPendingDocuments(sortBy: String?, requestStatus: String?): ZSSDKResponseWrapper? =
        fetchPendingDocuments(sortBy, requestStatus)
    /**
     * A null query map becomes empty, and fetchRequestFoldersBody takes the query map before
     * byPassCache.
     */
    suspend fun fetchRequestFolders(status: Int, byPassCache: Boolean, queryParams: Map<String, String>?): ZSSDKResponseWrapper? {
        return withContext(Dispatchers.IO) { fetchRequestFoldersBody(status, queryParams ?: emptyMap(), byPassCache) }
    }

    /**
     * One page of folders from startIndex; the first page (isMoreTopRequest) replaces the stored
     * ones. Search values that are null are left out of the query.
     */
    suspend fun fetchRequestFoldersPage(startIndex: Int, isMoreTopRequest: Boolean, queryParams: Map<String, String?>): ZSSDKResponseWrapper? =
        fetchRequestFolders(startIndex, isMoreTopRequest, queryParams.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())

    /**
     * Counts the stored request folders on the calling thread.
     */
    fun getDatabaseCount(): Int = zssdkDatabase.getRequestFolderDao().getFolderCount()

    /**
     * Asks whether a warning should be shown for this requester after a token check; a missing
     * settings object or flag gives false.
     */
    suspend fun isTrustedRequester(requesterEmail: String?): ZSSDKNetworkResponse<Boolean> {
        val authResult = zssdkUtil.fetchAuthToken()
        if (authResult != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authResult))
        } else {
            val result = NetworkProvider.getSignApiService().checkTrustedRequester(requesterEmail)
            if (result.rawResponse.isSuccessful && result.data?.status.getStringOrDefault("") == "success") {
                return result.data?.let {
                    val trustedRequesterSettings = it.trustRequesterSettings
                    // The answer is the settings' showWarning flag, with booleanOrFalse turning
                    // null into false.
                    Success(trustedRequesterSettings?.showWarning.booleanOrFalse(), message = it.message.getStringOrDefault(""))
                } ?: Failure(result.getDefaultFailureException(result.data?.errorCode ,result.data?.message))
            } else {
                return Failure(result.getDefaultFailureException(result.data?.errorCode ,result.data?.message))
            }
        }
    }

    /**
     * An unknown localId is ignored; otherwise the row is written back through insert with the new
     * progress.
     */
    fun updateAttachmentProgress(progress: Int, localId: String){
        val attachment = zsSdkInMemoryDatabase.getZSSDKAttachmentDao().getAttachment(localId)
        if (attachment == null) return
        attachment.progress = progress
        zsSdkInMemoryDatabase.getZSSDKAttachmentDao().insert(attachment)
    }

    suspend fun fetchRequestTypes(): ZSSDKResponseWrapper? {
        return withContext(Dispatchers.IO) { fetchRequestTypesBody() }
    }

    /**
     * Reads every in-memory upload document on the calling thread.
     */
    fun getUploadDocuments(): List<DatabaseUploadDocumentModel> {
        return zsSdkInMemoryDatabase.getUploadDocumentDao().getAllUploadDocuments()
    }

    /**
     * A null id or status becomes "" before updateAttachmentStatus runs on the IO dispatcher.
     */
    suspend fun updateUploadedAttachmentStatus(status: String?, id: String?){
        withContext(Dispatchers.IO) {
            updateAttachmentStatus(id.orEmpty(), status.orEmpty())
        }
    }

    /**
     * Converts the stored settings to sending options with asDomainSendingOptions, which is called
     * even when no settings row exists.
     */
    fun getSendingOptions(): DomainSendingOptions?{
        return zssdkDatabase.getUserSettingsDao().getSettings().asDomainSendingOptions()
    }

    /**
     * Observes the user row keyed by the client callback's client id.
     */
    fun observeUser() = zssdkDatabase.getUserDao().observeUser(zssdkUtil.clientCallback.getClientId())
    
    /**
     * Loads a sent request's details after a token check, needing at least one document and one
     * action; a null id is sent as "".
     */
    suspend fun fetchSentDocumentDetail(requestId: String?): ZSSDKNetworkResponse<DomainDocumentDetails> {
        val authResult = zssdkUtil.fetchAuthToken()
        if (authResult != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authResult))
        } else {
            val result = NetworkProvider.getSignApiService().getRequestDetails(
                requestId.getStringOrDefault(""))

            if (result.rawResponse.isSuccessful && result.data?.status.getStringOrDefault("") == "success") {
                return result.data?.let {
                    // Documents are checked before actions, so a request lacking both reports code
                    // 17, and one with documents but no actions reports 18.
                    if (!it.documentDetails?.documentList.isNullOrEmpty()) {
                        if (!it.documentDetails?.actions.isNullOrEmpty()) {
                            Success(it.asDomainModel(), message = it.message.getStringOrDefault(""))
                        } else {
                            Failure(
                                ZSSDKFailureException(18, errorMessage = zssdkUtil.getStringResource(
                                    R.string.zsign_sdk_document_editor_activity_recipients_not_found_error_message))
                            )
                        }
                    } else {
                        Failure(
                            ZSSDKFailureException(17, errorMessage = zssdkUtil.getStringResource(
                                R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message))
                        )
                    }
                } ?: Failure(result.getDefaultFailureException(result.data?.errorCode ,result.data?.message))
            } else {
                return Failure(result.getDefaultFailureException(result.data?.errorCode ,result.data?.message))
            }
        }
    }

    /**
     * Reads the stored folders on the calling thread and converts them.
     */
    fun getRequestFolders(): ArrayList<DomainRequestFolder>{
        return zssdkDatabase.getRequestFolderDao().getAllFolders().toDomainRequestFolders()
    }

    /**
     * Searches host contacts by key after a token check and converts them to domain models.
     */
    suspend fun fetchSignUsers(searchKey: String?): ZSSDKNetworkResponse<List<DomainUserContact>> {
        val authResult = zssdkUtil.fetchAuthToken()

        if (authResult != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authResult))
        } else {
            val queryParams = UserContactsQueryParamProvider.getQueryParams(searchKey)
            val result = NetworkProvider.getSignApiService().getSignHostContacts(
                queryParams)
            val body = result.body()

            if (result.isSuccessful && body?.status.getStringOrDefault("") == "success") {
                return body?.let {
                    Success(it.asDomainModel(), message = it.message.getStringOrDefault(""))
                } ?: run {
                    // For a null body the message is the HTTP reason and getIntOrDefault is given
                    // no error code.
                    Failure(getFailureException(result.errorBody(), result.message(), result.code().getIntOrDefault(null)))
                }
            } else {
                return Failure(getFailureException(result.errorBody(),
                    body?.message.getStringOrDefault(result.message()), result.code().getIntOrDefault(body?.errorCode)))
            }
        }
    }

    /**
     * Observes the folder table and converts the list on each change.
     */
    fun observeRequestFolders() = zssdkDatabase.getRequestFolderDao().observeFolders().map { folders -> folders.toDomainRequestFolders() }

    /**
     * An unknown key is ignored; otherwise only the progress changes before the row is written
     * back.
     */
    fun updateUploadedDocumentProgress(progress: Int, localId: String){
        val document = zsSdkInMemoryDatabase.getUploadDocumentDao().getUploadDocumentByKey(localId)
        if (document == null) return
        document.progress = progress
        zsSdkInMemoryDatabase.getUploadDocumentDao().updateUploadDocument(document)
    }


    /**
     * Lists the recipients of a signing group after a token check; a null group id is sent as "".
     */
    suspend fun fetchSignerGroupDetails(signingGroupId: String?): ZSSDKNetworkResponse<List<com.zoho.sign.sdk.network.domainmodel.DomainRecipientDetails>> {
        val authStatus = zssdkUtil.fetchAuthToken()
        return if (authStatus != "success") {
            Failure(ZSSDKFailureException(
                errorMessage = authStatus
            ))
        } else {
            val result = NetworkProvider.getSignApiService().getSigningGroupRecipients(signingGroupId.getStringOrDefault(""))

            if (result.raw().isSuccessful) {
                val response = result.body()

                // A 2xx whose status is not "success" fails with the body's message and code, or
                // the raw reason and code.
                if (response?.status.getStringOrDefault("") == "success") {
                    response?.let {
                        Success(it.asDomainModel(), message = it.message.getStringOrDefault("")
                        )
                    } ?: Failure(getFailureException(
                        result.errorBody(),
                        response?.message.getStringOrDefault(result.raw().message),
                        result.raw().code.getIntOrDefault(response?.errorCode)
                    ))
                } else {
                    Failure(getFailureException(
                        result.errorBody(),
                        response?.message.getStringOrDefault(result.raw().message),
                        result.raw().code.getIntOrDefault(response?.errorCode)
                    ))
                }
            } else {
                val response = result.body()

                Failure(getFailureException(
                    result.errorBody(),
                    response?.message.getStringOrDefault(result.raw().message),
                    result.raw().code.getIntOrDefault(response?.errorCode)
                ))
            }
        }
    }

    /**
     * Observes the attachment table, converting each row with the class's own copy function.
     */
    fun observeAttachments(): LiveData<List<DomainAttachmentModel>> =
        zsSdkInMemoryDatabase.getZSSDKAttachmentDao().observeAttachments().map { attachments -> attachments.map { it.asDomainAttachmentModel() } }

    /**
     * Uploads a new document through sendUpload; inside the lambda the upload service is the
     * receiver, so uploadDocument there is the service's method, not this one.
     */
    suspend fun uploadDocument(
        data: String?,
        password: String?,
        file: MultipartBody.Part?,
        uploadId: String,
        uploadProgressListener: ZSSDKUploadProgressListener?
    ): ZSSDKNetworkResponse<DomainUploadDocumentModel> =
        sendUpload(file, uploadId, uploadProgressListener) { uploadDocument(data, password, file) }

    suspend fun replaceDocument(
        requestId: String,
        documentId: String,
        data: String?,
        password: String?,
        file: MultipartBody.Part?,
        uploadId: String,
        deleteAndReplace: Boolean,
        uploadProgressListener: ZSSDKUploadProgressListener?
    ): ZSSDKNetworkResponse<DomainUploadDocumentModel> =
        sendUpload(file, uploadId, uploadProgressListener) {
            // With the service as the lambda's receiver, this call resolves to the service's
            // replace method rather than the repository's replaceDocument.
            replaceRequestDocument(requestId, documentId, data, password, file, deleteAndReplace)
        }

    suspend fun replaceTemplateDocument(
        templateId: String,
        documentId: String,
        data: String?,
        password: String?,
        file: MultipartBody.Part?,
        uploadId: String,
        deleteAndReplace: Boolean,
        uploadProgressListener: ZSSDKUploadProgressListener?
    ): ZSSDKNetworkResponse<DomainUploadDocumentModel> =
        sendUpload(file, uploadId, uploadProgressListener) {
            // The lambda's receiver is the service, and this six-argument call matches the
            // service's method, not the eight-parameter repository method of the same name.
            replaceTemplateDocument(templateId, documentId, data, password, file, deleteAndReplace)
        }

    /**
     * Sends one upload through the upload service tied to the progress listener, recording its
     * status on the upload document stored under requestName (the upload id).
     */
    private suspend fun sendUpload(
        file: MultipartBody.Part?,
        requestName: String,
        uploadProgressListener: ZSSDKUploadProgressListener?,
        call: suspend ZSSDKRestService.() -> retrofit2.Response<NetworkUploadDocumentResponse?>
    ): ZSSDKNetworkResponse<DomainUploadDocumentModel> {
        // A null file marks the upload failed with the document error text and returns at once,
        // before any network work.
        if (file == null) {
            updateUploadStatus(
                requestName = requestName,
                status = DocumentUploadStatus.FAILURE.status,
                statusMessage = zssdkUtil.getStringResource(R.string.zsign_sdk_document_error_message)
            )

            return Failure(ZSSDKFailureException(
                errorMessage = zssdkUtil.getStringResource(R.string.zsign_sdk_document_error_message),
                isSkipReporting = false
            ))
        }

        // The status becomes uploading before the token check, so an observer sees it even when
        // the token fetch then fails.
        updateUploadStatus(
            requestName = requestName,
            status = DocumentUploadStatus.UPLOADING.status,
            statusMessage = ""
        )

        NetworkProvider.clearUploadNetwork()

        val authStatus = zssdkUtil.fetchAuthToken()
        // A failed token marks the upload failed with the token text and returns a failure flagged
        // to skip reporting.
        if (authStatus != "success") {
            updateUploadStatus(
                requestName = requestName,
                status = DocumentUploadStatus.FAILURE.status,
                statusMessage = authStatus
            )

            return Failure(ZSSDKFailureException(
                errorMessage = authStatus,
                isSkipReporting = true
            ))
        }

        // The upload service is bound to the listener and the upload id, and call runs with it as
        // receiver.
        val result = NetworkProvider.getUploadSignApiService(
            listener = uploadProgressListener,
            uploadId = requestName
        ).call()

        if (result.raw().isSuccessful) {
            val response = result.body()

            if (response?.status == "success") {
                response?.let {
                    val asDomainUploadModel = it.asDomainUploadModel()

                    // The size check counts only rows already marked uploaded, and this row is
                    // still uploading, so the new document is added once by exceedsMaxSize itself.
                    if (exceedsMaxSize(asDomainUploadModel.documentSize)) {
                        updateUploadStatus(
                            requestName = requestName,
                            status = DocumentUploadStatus.MAX_SIZE_EXCEEDS_FAILURE.status,
                            statusMessage = ""
                        )

                        // Code 99 returns the stored upload row, already marked with the size
                        // status, as the failure's data.
                        return Failure(ZSSDKFailureException(
                                errorCode = 99,
                                errorMessage = zssdkUtil.getStringResource(
                                    R.string.zsign_sdk_file_size_error
                                )
                            ),
                            data = zsSdkInMemoryDatabase.getUploadDocumentDao().getUploadDocumentByKey(
                                requestName
                            ).toDomainUploadDocumentModel()
                        )
                    }

                    // The stored row takes the server's document and is marked uploaded before
                    // Success is returned.
                    saveUploadDocument(requestName, asDomainUploadModel)

                    return Success(asDomainUploadModel, message = it.message.getStringOrDefault("")
                    )
                }.run {
                    updateUploadStatus(
                        requestName = requestName,
                        status = DocumentUploadStatus.FAILURE.status,
                        statusMessage = ""
                    )

                    return Failure(getFailureException(
                        result.errorBody(),
                        response?.message.getStringOrDefault(result.raw().message),
                        result.raw().code.getIntOrDefault(response?.errorCode)
                    ))
                }
            }
        }

        // Reached on a non-2xx or a status other than "success"; this is the one caller passing
        // isHandled true.
        val response = result.body()
        val exception = getFailureException(
            result.errorBody(),
            response?.message.getStringOrDefault(result.raw().message),
            result.raw().code.getIntOrDefault(response?.errorCode),
            true
        )

        // Code 4018 leaves the stored status as uploading; other codes map through
        // getUploadStatusOfCode, and 9018 also stores the size error text.
        if (exception.errorCode != 4018) {
            updateUploadStatus(
                requestName = requestName,
                status = getUploadStatusOfCode(exception.errorCode),
                statusMessage = if (exception.errorCode == 9018) zssdkUtil.getStringResource(R.string.zsign_sdk_upload_file_size_exceeds_error_text) else ""
            )
        }

        return Failure(exception)
    }

    /**
     * The uploaded documents may total at most 40 MB (the creator's UPLOAD_DOCUMENT_MAX_SIZE),
     * counting the new one.
     */
    private fun exceedsMaxSize(documentSize: Long): Boolean {
        // Only UPLOADED and NEWLY_UPLOADED rows count; for example rows of 25 MB and 10 MB plus a
        // new 6 MB document make 41, above 40, so the upload is refused.
        val uploadedSize = zsSdkInMemoryDatabase.getUploadDocumentDao().getAllUploadDocuments()
            .filter { it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status }
            .sumOf { it.documentSize }
        return (uploadedSize + documentSize).bytesToMegabytes() > 40
    }

    /** The stored upload takes the server's document and is marked uploaded. */
    private fun saveUploadDocument(uploadId: String, document: DomainUploadDocumentModel) {
        val uploadDocumentDao = zsSdkInMemoryDatabase.getUploadDocumentDao()
        // The !! requires the row to exist, which sendUpload's earlier status updates also
        // require.
        val uploadDocument = uploadDocumentDao.getUploadDocumentByKey(uploadId)!!
        uploadDocument.documentId = document.documentId
        uploadDocument.thumbnail = document.thumbnail
        uploadDocument.documentSize = document.documentSize
        uploadDocument.totalPages = document.totalPages
        // Progress is set to 100 and any earlier error text is cleared with the status.
        uploadDocument.progress = 100
        uploadDocument.status = DocumentUploadStatus.UPLOADED.status
        uploadDocument.errorMessage = ""
        uploadDocumentDao.updateUploadDocument(uploadDocument)
    }



    suspend fun searchSignerGroups(groupName: String?): ZSSDKNetworkResponse<List<DomainSignerGroup>> {
        val status = zssdkUtil.fetchAuthToken()
        return when (status) {
            "success" -> {
                // The group name is searched under the "signing_group_name" key; a null name
                // reaches the builder unchanged.
                val queryParams = SearchQueryParamProvider.getQueryParams("signing_group_name", groupName)
                
                val response =
                    NetworkProvider.getSignApiService().getSignerGroups(queryParams)
                if (response.isSuccessful && response.body()?.status.getStringOrDefault("") == "success") {
                    response.body()?.let {
                        Success(
                            it.asDomainModel(),
                            message = it.message.getStringOrDefault("")
                        )
                    } ?: run {
                        val errorMessage = response.body()?.message.getStringOrDefault(response.message())
                        Failure(
                            getFailureException(response.errorBody(),
                                errorMessage,response.code().getIntOrDefault(response.body()?.errorCode))
                        )
                    }
                } else {
                    val errorMessage = response.body()?.message.getStringOrDefault(response.message())
                    Failure(
                        getFailureException(
                            response.errorBody(),
                            errorMessage,response.code().getIntOrDefault(response.body()?.errorCode)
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
    fun observeRecentColors(): LiveData<com.zoho.sign.sdk.network.domainmodel.DomainRecentColors?> {
        // The LiveData re-emits whenever the DAO's table changes.
        return zssdkDatabase.getRecentColorsDao().observeRecentColors().map {
            // A null row maps to null; otherwise the column count and color map are copied.
            it?.let { colors -> com.zoho.sign.sdk.network.domainmodel.DomainRecentColors(colors.columnNo, colors.profileRecentColorMap) }
        }
    }
    //endregion

    //region Attachment methods
    suspend fun uploadGuestAttachmentToServer(
        requestId: String,
        actionId: String,
        uploadFrom: String,
        guestToken: String?,
        multiPart: MultipartBody.Part,
        listener: ZSSDKUploadProgressListener,
        hashMapKey: String) : ZSSDKNetworkResponse<List<DomainAttachmentModel>>{
        // Marks the attachment uploading under hashMapKey before any network call; the same key
        // later gets the uploaded attachments or a failure status.
        val currentStatus = DocumentUploadStatus.UPLOADING.status
        updateAttachmentStatus(hashMapKey, currentStatus)

        NetworkProvider.clearUploadNetwork()

        // No auth token is fetched: the guest token goes as a parameter, and progress is keyed by
        // hashMapKey.
        val response = NetworkProvider.getUploadGuestApiService(
            listener,
            hashMapKey
        ).addGuestFieldAttachment(requestId,actionId,uploadFrom,guestToken,multiPart)
        return if (response.isSuccessful && response.body()?.status == "success") {
            response.body()?.let {
                val convertedAttachmentList = it.convertToDomainAttachmentModel()

                // The converted attachments go to updateUploadedAttachment under the same key
                // before Success is returned.
                updateUploadedAttachment(hashMapKey, convertedAttachmentList)

                Success(
                    data = convertedAttachmentList,
                    message = it.message.getStringOrDefault("")
                )
            } ?: run {
                updateAttachmentStatus(hashMapKey, DocumentUploadStatus.FAILURE.status)
                val errorMessage = response.body()?.message.getStringOrDefault(response.message())
                Failure(
                    getFailureException(
                        response.errorBody(),
                        errorMessage,
                        response.code().getIntOrDefault(response.body()?.errorCode)
                    )
                )
            }
        } else {
            val message = response.body()?.message.getStringOrDefault(response.message())
            val errorCode = response.code().getIntOrDefault(response.body()?.errorCode)
            val exception =
                 getFailureException(response.errorBody(),message,errorCode)

            // 4018 leaves the stored upload status untouched
            if (exception.errorCode != 4018) {
                updateAttachmentStatus(
                    hashMapKey,getUploadStatusOfCode(exception.errorCode)
                )
            }
            Failure(exception)
        }

    }
    //endregion

    //region Folder methods
    /**
     * The new folder is stored locally and returned as the wrapper's data; a failure is thrown as
     * a ZSSDKFailureException.
     */
    internal suspend fun addFolder(folderName: String): ZSSDKResponseWrapper? =
        withContext(Dispatchers.IO) {
            // Unlike most calls, a failed token throws rather than returning a Failure.
            val status = zssdkUtil.fetchAuthToken()
            if (status != "success") throw ZSSDKFailureException(errorMessage = status)
            val response = NetworkProvider.getSignApiService()
                .createFolder(AddFolderPostParamProvider.getPostParams(folderName)).await()
            val body = response.body()
            // A non-2xx or any status other than "success" throws the mapped exception.
            if (!response.isSuccessful || body?.status.getStringOrDefault("") != "success") {
                throw getFailureException(response.errorBody(), body?.message.getStringOrDefault(response.message()),
                    response.code().getIntOrDefault(body?.errorCode))
            }
            body?.let {
                val folder = it.folders
                // A response without a folder inserts nothing and returns a wrapper with null
                // data.
                zssdkDatabase.getRequestFolderDao().insertFolders(listOfNotNull(folder?.let { newFolder ->
                    com.zoho.sign.sdk.database.DatabaseRequestFolder(newFolder.folderName, newFolder.folderId) }))
                ZSSDKResponseWrapper(it.message.getStringOrDefault(""),
                    folder?.let { newFolder -> DomainRequestFolder(newFolder.folderName, newFolder.folderId) })
            }
        }
    //endregion

    //region Request version
    suspend fun fetchSpecificVersionDetail(
        requestId: String,
        actionId: String,
    ): ZSSDKNetworkResponse<DomainVersion> {
        // Same token gate as searchSignerGroups. A non-"success" value is returned as the
        // failure message.
        val status = zssdkUtil.fetchAuthToken()
        return when (status) {
            "success" -> {
                // Gets the version for the request and action ids after the token check.
                val response =
                    NetworkProvider.getSignApiService().getRequestVersion(requestId.getStringOrDefault(""), actionId.getStringOrDefault(""))
                if (response.isSuccessful && response.body()?.status.getStringOrDefault("") == "success") {
                    response.body()?.let {
                        Success(
                            it.asDomainModel(),
                            message = it.message.getStringOrDefault("")
                        )
                    } ?: Failure(
                        getFailureException(response.errorBody(),response.body()?.message.getStringOrDefault(response.message()),response.code().getIntOrDefault(response.body()?.errorCode))
                    )
                } else {
                    Failure(
                        getFailureException(response.errorBody(),response.body()?.message.getStringOrDefault(response.message()),response.code().getIntOrDefault(response.body()?.errorCode))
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
    //endregion





   suspend fun uploadHostAttachmentToServer(requestId: String,documentId:String,fieldId:String,actionId:String?,attachment : MultipartBody.Part,progressListener: ZSSDKUploadProgressListener,attachmentId:String): ZSSDKNetworkResponse<List<DomainAttachmentModel>> {
        // Marks the attachment uploading before the token check; a failed token sets it to RETRY,
        // unlike the later failure paths.
        updateAttachmentStatus(attachmentId,DocumentUploadStatus.UPLOADING.status)
        NetworkProvider.clearUploadNetwork()
        val authState = zssdkUtil.fetchAuthToken()
        if (authState != "success") {
            updateAttachmentStatus(attachmentId,DocumentUploadStatus.RETRY.status)
            return Failure(ZSSDKFailureException(errorMessage = authState))
        }
        val signApiService = NetworkProvider.getUploadSignApiService(progressListener, attachmentId)
        // The upload service is keyed by the attachment id, and the last argument is null.
        val apiResponse = signApiService.addInPersonFieldAttachment(requestId, documentId,fieldId,actionId,attachment,null)
        return if (apiResponse.httpResponse.isSuccessful && apiResponse.body?.status == "success") {
            val status = apiResponse.body
            if (status != null){
                // The stored update runs on the IO dispatcher, and the response is converted again
                // for the returned list.
                val attachmentList = status.convertToDomainAttachmentModel()
                // Store the uploaded attachments off the main thread
                withContext(Dispatchers.IO) {
                    updateUploadedAttachment(attachmentId, attachmentList)
                }
                Success(status.convertToDomainAttachmentModel(), message = status.message.getStringOrDefault(""))
            } else {
                updateAttachmentStatus(attachmentId,DocumentUploadStatus.FAILURE.status)
                Failure(RepositoryUtils.createFailureException(apiResponse.httpResponse, apiResponse.body?.errorCode,this,apiResponse.errorBody,RepositoryUtils.formatResponseMessage(apiResponse.httpResponse, "message(...)",apiResponse.body?.message)))

            }
        } else {
            val failure = getFailureException(apiResponse.errorBody,
                RepositoryUtils.formatResponseMessage(apiResponse.httpResponse, "message(...)",
                    apiResponse.body?.message),
                apiResponse.httpResponse.code.getIntOrDefault(apiResponse.body?.errorCode)
            )
            // Code 4018 leaves the stored status as uploading.
            if (failure.errorCode != 4018) {
                updateAttachmentStatus(attachmentId,getUploadStatusOfCode(failure.errorCode))
            }
            Failure(failure)
        }
    }

    suspend fun addSignAccount(accountName: String): ZSSDKNetworkResponse<DomainCreateAccountDetails> {
        val authState = zssdkUtil.fetchAuthToken()
        if (authState != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authState))
        }
        val signApiService = NetworkProvider.getSignApiService()
        // The free-plan flag stored by setCreateAccountAsFreePlan is sent with the account name.
        val apiResponse =
            signApiService.createAccount(zssdkDataPreferences.isFreePlan(), accountName)
        return if (apiResponse.httpResponse.isSuccessful && apiResponse.body?.status.getStringOrDefault("") == "success") {
            val status = apiResponse.body
            if (status != null)
                Success(
                    status.asDomainModel(),
                    message = apiResponse.body?.message.getStringOrDefault("")
                )
            else {
                Failure(
                    RepositoryUtils.createFailureException(apiResponse.httpResponse, status?.errorCode,
                        this,
                        apiResponse.errorBody,
                        RepositoryUtils.formatResponseMessage(apiResponse.httpResponse, "message(...)",
                            status?.message))
                )
            }
        } else {
            val failure = RepositoryUtils.createFailureException(apiResponse.httpResponse, apiResponse.body?.errorCode,this,apiResponse.errorBody,RepositoryUtils.formatResponseMessage(apiResponse.httpResponse, "message(...)",apiResponse.body?.message))
            Failure(failure)
        }
    }

     /**
      * Fetches a guest recipient's sub-actions after clearing the network; no auth token is
      * fetched.
      */
     suspend fun fetchSubActionsDetails(requestId:String,recipientId: String) : ZSSDKNetworkResponse<List<com.zoho.sign.sdk.network.domainmodel.DomainSubActionDetail>> {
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
                    RepositoryUtils.createFailureException(apiResponse.httpResponse, apiResponse.body?.errorCode,this
                        ,apiResponse.errorBody,RepositoryUtils.formatResponseMessage(apiResponse.httpResponse, "message(...)",apiResponse.body?.message))
                )
            }
        } else {
            val failure = RepositoryUtils.createFailureException(apiResponse.httpResponse, apiResponse.body?.errorCode,this
                ,apiResponse.errorBody,RepositoryUtils.formatResponseMessage(apiResponse.httpResponse, "message(...)",apiResponse.body?.message))
            Failure(failure)
        }
    }


    /**
     * Observes the stored request types, converting them on each change.
     */
    fun getRequestTypesLiveData() = zssdkDatabase.getRequestTypeDao().observeTypes().map { it.toDomainRequestTypes() }
    /**
     * Reads and converts the stored types on the calling thread.
     */
    fun getRequestTypes() = zssdkDatabase.getRequestTypeDao().getAllTypes().toDomainRequestTypes()

    suspend fun uploadPhysicallySignedOwnerDoc(
        mimeType: String, fileName: String, uri: Uri, requestId: String, actionId: String, context: Context, fieldId: String
    ): ZSSDKNetworkResponse<String> {
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken == "success") {
            // createUploadPart may return null, and then an empty part list is sent.
            val multiPart: MultipartBody.Part? = zssdkUtil.createUploadPart(uri, mimeType, fileName,context)
            val multiParts = listOfNotNull(multiPart).toMutableList()
            val signApiService = NetworkProvider.getSignApiService()
            val networkSignSDKApiResponse = signApiService.printSignAction(requestId,actionId,fieldId,multiParts)
            val rawResponse = networkSignSDKApiResponse.raw()
            val errorBody = networkSignSDKApiResponse.errorBody()
            val objectResponse = networkSignSDKApiResponse.body()
            // Success needs a 2xx and status "success"; the message is both data and message.
            return if (rawResponse.isSuccessful && (objectResponse as NetworkSignSDKApiResponse?)?.status?.getStringOrDefault("") == "success") {
                objectResponse?.let {
                    val resp: String = it.message.getStringOrDefault("")
                    val succ: String = it.message.getStringOrDefault("")
                    Success(resp, message = succ)
                } ?: run {
                    val formatted = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", objectResponse?.message)
                    val ex = RepositoryUtils.createFailureException(rawResponse, objectResponse?.errorCode, this, errorBody, formatted)
                    Failure(ex)
                }
            } else {
                val formatted = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", objectResponse?.message)
                val ex = RepositoryUtils.createFailureException(rawResponse, objectResponse?.errorCode, this, errorBody, formatted)
                Failure(ex)
            }
        }
        else {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }
    }

    /**
     * The new type is stored locally and the first type of the response is the wrapper's data; a
     * failure is thrown as a ZSSDKFailureException.
     */
    internal suspend fun addType(typeName: String): ZSSDKResponseWrapper? {
        return withContext(Dispatchers.IO){
            val status = zssdkUtil.fetchAuthToken()
            // A failed token throws rather than returning a Failure.
            if (status != "success") throw ZSSDKFailureException(errorMessage = status)
            val response = NetworkProvider.getSignApiService()
                .createRequestTypes(AddRequestTypePostParamProvider.getPostParams(typeName)).await()
            val body = response.body()
            if (!response.isSuccessful || body?.status.getStringOrDefault("") != "success") {
                throw getFailureException(response.errorBody(), body?.message.getStringOrDefault(response.message()),
                    response.code().getIntOrDefault(body?.errorCode))
            }
            body?.let {
                zssdkDatabase.getRequestTypeDao().insertTypes(it.asDatabaseModel())
                // Only the first type in the response becomes the data; null when the list is
                // empty.
                ZSSDKResponseWrapper(it.message.getStringOrDefault(""), it.requestTypes.firstOrNull().asDomainModel())
            }
        }
    }

    suspend fun fetchTemplateDetails(templateId: String): ZSSDKNetworkResponse<DomainTemplateDetails> {
        // Kept false, so the insert below is skipped; getTemplateDetails does the insert when
        // asked.
        val insertIntoInMemoryDatabase = false
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken == "success") {
            val signApiService = NetworkProvider.getSignApiService()
            val networkSignSDKApiResponse = signApiService.getTemplateDetails(templateId)
            val rawResponse = networkSignSDKApiResponse.raw()
            val objectResponse = networkSignSDKApiResponse.body()
            val errorBody = networkSignSDKApiResponse.errorBody()
            if (rawResponse.isSuccessful && objectResponse?.status == "success") {
                objectResponse?.let {
                    // An empty or missing document list is checked before actions, so a template
                    // lacking both reports errorCode 17, not 18.
                    if (it.templateDetails?.documentList.isNullOrEmpty()) {
                        val errorMessage = zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message)
                        return Failure(
                            ZSSDKFailureException(errorMessage = errorMessage, errorCode = 17)
                        )
                    } else if ((it.templateDetails?.actions.isNullOrEmpty())) {
                        // A template with documents but no recipients fails with errorCode 18.
                        val errorMessage = zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_activity_recipients_not_found_error_message)
                        return Failure(
                            ZSSDKFailureException(
                                errorMessage = errorMessage,
                                errorCode = 18
                            )
                        )
                    }
                    // Insert upload documents to in-memory database
                    if (insertIntoInMemoryDatabase) {
                        zsSdkInMemoryDatabase.getUploadDocumentDao().insertUploadDocuments(
                            it.templateDetails?.documentList.asUploadDocumentDatabaseModel()
                        )
                    }

                    // The whole body, with documents and actions present, is converted and
                    // returned.
                    val resp: DomainTemplateDetails = it.asDomainModel()
                    val succ: String = it.message.getStringOrDefault("")
                    return Success(resp, message = succ)
                } ?: run {
                    val formatted = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", objectResponse?.message)
                    val ex = RepositoryUtils.createFailureException(rawResponse, objectResponse?.errorCode, this, errorBody, formatted)
                    return Failure(ex)
                }
            } else {
                val formatted = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", objectResponse?.message)
                val ex = RepositoryUtils.createFailureException(rawResponse, objectResponse?.errorCode, this, errorBody, formatted)
                return Failure(ex)
            }
        } else {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }
    }

    /**
     * Records a guest's acceptance of the terms for an action; no token is fetched.
     */
    suspend fun agreeTermsAndConditions(requestId: String, actionId: String): ZSSDKNetworkResponse<String> {
        val guestApiService = NetworkProvider.getGuestApiService()
        val networkSignSDKApiResponse = guestApiService.agreeGuestTerms(requestId, actionId)
        val rawResponse = networkSignSDKApiResponse.raw()
        val errorBody = networkSignSDKApiResponse.errorBody()
        val objectResponse = networkSignSDKApiResponse.body()
        if (rawResponse.isSuccessful && (objectResponse as NetworkSignSDKApiResponse?)?.status?.getStringOrDefault("") == "success") {
            objectResponse?.let {
                val resp: String = it.message.getStringOrDefault("")
                val succ: String = it.message.getStringOrDefault("")
                return Success(resp, message = succ)
            } ?: run {
                val formatted = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", objectResponse?.message)
                val ex = RepositoryUtils.createFailureException(rawResponse, objectResponse?.errorCode, this, errorBody, formatted)
                return Failure(ex)
            }
        } else {
            val formatted = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", objectResponse?.message)
            val ex = RepositoryUtils.createFailureException(rawResponse, objectResponse?.errorCode, this, errorBody, formatted)
            return Failure(ex)
        }
    }

    /**
     * Generates a cloud-signing OTP for a guest action by otpType after clearing the network.
     */
    suspend fun fetchUanatacaOrInfocertOtp(requestId: String, actionId: String, otpType: Int): ZSSDKNetworkResponse<DomainUanatacaOrInfocertOTP> {
        NetworkProvider.clearNetwork()
        val guestApiService = NetworkProvider.getGuestApiService()
        val networkSignSDKApiResponse = guestApiService.generateGuestCloudSignOtp(requestId, actionId, otpType)
        val rawResponse = networkSignSDKApiResponse.raw()
        val errorBody = networkSignSDKApiResponse.errorBody()
        val guestGenerateOtpResponse = networkSignSDKApiResponse.body()
        if (rawResponse.isSuccessful && (guestGenerateOtpResponse as NetworkUanatacaOrInfocertOtpResponse?)?.status?.getStringOrDefault("") == "success") {
            guestGenerateOtpResponse?.let {
                val guestGenerateOtp: DomainUanatacaOrInfocertOTP = it.asDomainModel()
                val succ: String = it.message.getStringOrDefault("")
                return Success(guestGenerateOtp,
                    message = succ
                )
            } ?: run {
                val formatted = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", guestGenerateOtpResponse?.message)
                val ex = RepositoryUtils.createFailureException(rawResponse, guestGenerateOtpResponse?.errorCode, this, errorBody, formatted)
                return Failure(ex)
            }
        } else {
            val formatted = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", guestGenerateOtpResponse?.message)
            val ex = RepositoryUtils.createFailureException(rawResponse, guestGenerateOtpResponse?.errorCode, this, errorBody, formatted)
            return Failure(ex)
        }
    }

    /**
     * Verifies the guest action with the sign type and code state, then stores the stateless auth
     * like getStatelessAuth; the third argument is false.
     */
    suspend fun validateVerificationCode(requestId: String,  actionId: String, signType: String, isCodeVerified: Boolean): ZSSDKNetworkResponse<String> {

        val networkResult =
            NetworkProvider.getGuestApiService().verifyGuestActionWithCode(requestId, actionId, false, signType, isCodeVerified)
        val rawResponse = networkResult.raw()
        val errorBody = networkResult.errorBody()

        return if (rawResponse.isSuccessful && getStringOrDefault(networkResult.body()?.status, "") == "success") {
            networkResult.body()?.let {data ->
                zssdkUtil.statelessAuth = ZSSDKUtil.encodeUrlParam(data.statelessSignature?.statelessAuth)
                Success("success", message = getStringOrDefault(data.message, ""))
            }?: Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.body()?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.body()?.message)))
        } else Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.body()?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.body()?.message)))
    }

    /**
     * Approves print-and-sign for an action after a token check; the third argument is null.
     */
    suspend fun approvePrintAndSign(requestId: String, actionId: String) : ZSSDKNetworkResponse<String> {

        val authStatus = zssdkUtil.fetchAuthToken()
        if(authStatus != "success"){
            return Failure(ZSSDKFailureException(errorMessage = authStatus))
        }

        val networkResult = NetworkProvider.getSignApiService().approvePrintSign(requestId, actionId, null)
        val rawResponse = networkResult.raw()
        val errorBody = networkResult.errorBody()

        return if (rawResponse.isSuccessful && getStringOrDefault(networkResult.body()?.status, "") == "success") {
            networkResult.body()?.let {
                 Success(getStringOrDefault(it.message, ""), message = getStringOrDefault(it.message, ""))
            }?: Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.body()?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.body()?.message)))
        } else Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.body()?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.body()?.message)))
    }

    /**
     * Returns null when no attachment row has this localId.
     */
    fun getAttachmentModel(localId: String): DomainAttachmentModel? {
        return zsSdkInMemoryDatabase.getZSSDKAttachmentDao().getAttachment(localId)?.asDomainAttachmentModel()
    }

    /**
     * Copies a stored attachment field by field, pages included, into the domain model.
     */
    private fun DatabaseAttachmentModel.asDomainAttachmentModel(): DomainAttachmentModel {
        this.let {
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
        }
    }

    /**
     * Observes upload documents with the replaced-document status, converting each row.
     */
    fun observeReplacedDocuments(): LiveData<List<DomainUploadDocumentModel>?> {
        return zsSdkInMemoryDatabase.getUploadDocumentDao().observeUploadDocument(DocumentUploadStatus.IS_REPLACED_DOCUMENT.status).map {
            it?.mapNotNull { databaseUploadDocument ->
                return@mapNotNull databaseUploadDocument.toDomainUploadDocumentModel()
            }
        }
    }

    /**
     * Cancels the pending deferred, if any, and clears it so a second call does nothing.
     */
    fun cancelUpload() {
        uploadDocumentResponse?.let {
            it.cancel()
            uploadDocumentResponse = null
        }
    }

    fun getUploadDocument(localId: String): DomainUploadDocumentModel? {
        return zsSdkInMemoryDatabase.getUploadDocumentDao().getUploadDocumentByKey(localId).toDomainUploadDocumentModel()
    }

    /**
     * True when any stored attachment is still uploading; a null list counts as empty.
     */
    fun hasUploadingAttachments(): Boolean {
        return zsSdkInMemoryDatabase.getZSSDKAttachmentDao().getAttachments().orEmpty().any {databaseAttachmentModel ->
            databaseAttachmentModel.status == DocumentUploadStatus.UPLOADING.status
        }
    }

    /**
     * Reads the stored user by client id on the calling thread.
     */
    fun getCurrentUser(): DomainUser? {
        return zssdkDatabase.getUserDao().getUser(zssdkUtil.clientCallback.getClientId())?.asDomainModel()
    }

    /**
     * Delegates to the preferences' clearAll.
     */
    fun clearPreferences() {
        zssdkDataPreferences.clearAll()
    }

    /**
     * Converts the stored settings, which may be absent.
     */
    fun getUserSettings(): DomainUserSettings? {
        return zssdkDatabase.getUserSettingsDao().getSettings().asDomainModel()
    }

    /**
     * Observes the user row by client id, mapping null to null.
     */
    fun observeCurrentUser(): LiveData<DomainUser?> {
        return zssdkDatabase.getUserDao().observeUser(zssdkUtil.clientCallback.getClientId()).map { it?.asDomainModel()}
    }

    /**
     * Deletes the in-memory upload documents; the attachment table is not touched.
     */
    fun clearAttachments() {
        zsSdkInMemoryDatabase.getUploadDocumentDao().delete()
    }

    /**
     * Ends the guest KBA session; the message is both data and message.
     */
    suspend fun finishKbaSession(): ZSSDKNetworkResponse<String> {

        val networkResult =
            NetworkProvider.getGuestApiService().finishGuestKbaSession()
        val rawResponse = networkResult.raw()
        val errorBody = networkResult.errorBody()

        return if (rawResponse.isSuccessful && getStringOrDefault(networkResult.body()?.status, "") == "success") {
            networkResult.body()?.let { data ->
                return Success( getStringOrDefault(getStringOrDefault(data.message, ""),""),message = getStringOrDefault(getStringOrDefault(networkResult.body()?.message, ""),""))
            }?: Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.body()?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.body()?.message)))
        } else Failure(RepositoryUtils.createFailureException(rawResponse, networkResult.body()?.errorCode, this, errorBody, RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", networkResult.body()?.message)))
    }





    /**
     * Emails the document to the guest through a call marked deprecated; the third argument is
     * null.
     */
    suspend fun mailGuestRequest(requestId: String, actionId: String): ZSSDKNetworkResponse<String> {

        @Suppress("DEPRECATION")
        val networkResponse = NetworkProvider.getGuestApiService()
            .sendGuestEmail(requestId, actionId, null)

        val rawResponse = networkResponse.rawResponse
        val errorBody = networkResponse.errorBody
        val body: NetworkSignSDKApiResponse? = networkResponse.body
        return if (rawResponse.isSuccessful && body?.status.getStringOrDefault("") == "success") {
            if (body != null) {
                val message = body.message.getStringOrDefault("")
                Success(message, message = message)
            } else {

                val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
                Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
            }

        } else {
            val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
            Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
        }
    }

    suspend fun completeManagerSession(requestId: String, actionId: String): ZSSDKNetworkResponse<String> {

        // Clears the network before completing the guest manager session.
        NetworkProvider.clearNetwork()
        val networkResponse = NetworkProvider
            .getGuestApiService()
            .completeGuestManagerSession(requestId, actionId)
        val rawResponse = networkResponse.rawResponse
        val errorBody = networkResponse.errorBody
        val body: NetworkSignSDKApiResponse? = networkResponse.body
        return if (rawResponse.isSuccessful && body?.status.getStringOrDefault("") == "success") {
            if (body != null) {
                val message = body.message.getStringOrDefault("")
                Success(message, message = message)
            } else {
                val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
                Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
            }

        } else {
            val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
            Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
        }
    }

    suspend fun forwardGuestRequest(requestId: String, actionId: String, forwardRequestModel: ForwardRequestModel): ZSSDKNetworkResponse<String> {

        // A null reason is sent as "", and the query is URL-encoded as a whole.
        val queryParam = ForwardGuestDocumentQueryParamProvider.getQueryParams(forwardRequestModel.name, forwardRequestModel.email, forwardRequestModel.reason.orEmpty())
        val networkResponse = NetworkProvider
            .getGuestApiService()
            .forwardGuestRequest(requestId, actionId, ZSSDKUtil.encodeUrlParam(queryParam))
        val rawResponse = networkResponse.rawResponse
        val errorBody = networkResponse.errorBody
        val body: NetworkSignSDKApiResponse? = networkResponse.body
        return if (rawResponse.isSuccessful && body?.status.getStringOrDefault("") == "success") {
            if (body != null) {
                val message = body.message.getStringOrDefault("")
                Success(message, message = message)
            } else {

                val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
                Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
            }

        } else {
            val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
            Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
        }
    }

    suspend fun mailInPersonRequest(requestId: String, actionId: String): ZSSDKNetworkResponse<String> {

        // Anything other than "success" is the error message to report
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success")
            return Failure(ZSSDKFailureException(errorMessage = authToken))

        @Suppress("DEPRECATION")
        val networkResponse = NetworkProvider.getSignApiService().sendInPersonEmail(
            requestId,
            actionId,
            null)

        val rawResponse = networkResponse.rawResponse
        val errorBody = networkResponse.errorBody
        val body: NetworkSignSDKApiResponse? = networkResponse.body
        return if (rawResponse.isSuccessful && body?.status.getStringOrDefault("") == "success") {
            if (body != null) {
                val message = body.message.getStringOrDefault("")
                Success(message, message = message)
            } else {
                val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
                Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
            }

        } else {
            val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
            Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
        }
    }

    /**
     * Sends field data with optional signature and initial parts after a token check and returns
     * the constructed field.
     */
    suspend fun constructField(
        requestId: String,
        actionId: String,
        signatureBitmap: Bitmap?,
        initialBitmap: Bitmap?,
        fieldDataJson: String
    ): ZSSDKNetworkResponse<DomainConstructField> {

        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success")
            return Failure(ZSSDKFailureException(errorMessage = authToken))

        val constructFieldData = SaveFieldsDataPostParamProvider.getConstructFieldPostParams(fieldDataJson)
        val signatureBitmapPart = signatureBitmap?.let { ZSSDKUtil.createBitmapPart(it, "signature") }
        val initialBitmapPart = initialBitmap?.let { ZSSDKUtil.createBitmapPart(it, "initial") }
        val networkResponse = NetworkProvider.getSignApiService().constructRequestField(
            requestId,
            actionId,
            constructFieldData,
            signatureBitmapPart,
            initialBitmapPart)
        val rawResponse = networkResponse.rawResponse
        val errorBody = networkResponse.errorBody
        val body: NetworkConstructFieldResponse? = networkResponse.body
        return if (rawResponse.isSuccessful && body?.status.getStringOrDefault("") == "success") {
            if (body != null) {
                Success(body.asDomainModel(), message = body.message.getStringOrDefault(""))
            } else {
                val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
                Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
            }
        } else {
            val message = RepositoryUtils.formatResponseMessage(rawResponse, "message(...)", body?.message)
            Failure(RepositoryUtils.createFailureException(rawResponse, body?.errorCode, this, errorBody, message))
        }
    }


    /**
     * Requests a cloud-signing OTP for the host by authType after a token check.
     */
    suspend fun generateCloudSignOtp(requestId: String, authType: Int): ZSSDKNetworkResponse<DomainUanatacaOrInfocertOTP> {
        val responseMessage = zssdkUtil.fetchAuthToken()
        return if (responseMessage != "success") {
            Failure<DomainUanatacaOrInfocertOTP>(ZSSDKFailureException(errorMessage = responseMessage))
        } else {
            val response = NetworkProvider.getSignApiService().generateRequestCloudSignOtp(
                requestId,
                authType)
            if (response.raw().isSuccessful && response.body()?.status.getStringOrDefault("") == "success") {
                response.body()?.asDomainModel()?.let {
                    Success(it, message = response.body()?.message.getStringOrDefault(""))
                } ?: Failure<DomainUanatacaOrInfocertOTP>(
                    RepositoryUtils.createFailureException(
                        response.raw(),
                        response.body()?.errorCode,
                        this,
                        response.errorBody(),
                        RepositoryUtils.formatResponseMessage(response.raw(), "message(...)", response.body()?.message)
                    )
                )
            } else {
                Failure<DomainUanatacaOrInfocertOTP>(
                    RepositoryUtils.createFailureException(
                        response.raw(),
                        response.body()?.errorCode,
                        this,
                        response.errorBody(),
                        RepositoryUtils.formatResponseMessage(response.raw(), "message(...)", response.body()?.message)
                    )
                )
            }
        }
    }

    suspend fun mailOwnerRequest(requestId: String, documentIds: ArrayList<String>): ZSSDKNetworkResponse<String> {
        val responseMessage = zssdkUtil.fetchAuthToken()
        return if (responseMessage != "success") {
            Failure<String>(ZSSDKFailureException(errorMessage = responseMessage))
        } else {
            // The document ids become the query data sent with the request email.
            val queryParamData = MailDocumentQueryParamProvider.getQueryParams(documentIds)
            val response = NetworkProvider.getSignApiService().sendRequestEmail(
                requestId,
                queryParamData,
                null)
            if (response.raw().isSuccessful && response.body()?.status.getStringOrDefault("") == "success") {
                response.body()?.let {
                    Success(
                        it.message.getStringOrDefault(""),
                        message = it.message.getStringOrDefault("")
                    )
                } ?: Failure<String>(
                    RepositoryUtils.createFailureException(
                        response.raw(),
                        response.body()?.errorCode,
                        this,
                        response.errorBody(),
                        RepositoryUtils.formatResponseMessage(response.raw(), "message(...)", response.body()?.message)
                    )
                )
            } else {
                Failure<String>(
                    RepositoryUtils.createFailureException(
                        response.raw(),
                        response.body()?.errorCode,
                        this,
                        response.errorBody(),
                        RepositoryUtils.formatResponseMessage(response.raw(), "message(...)", response.body()?.message)
                    )
                )
            }
        }
    }

    /**
     * Fetches the guest action's verification type; a 2xx whose body converts to non-null succeeds
     * without a status check.
     */
    suspend fun getActionsVerificationType(signId: String, zuId: String, fromShortUrl: Boolean): ZSSDKNetworkResponse<DomainAction> {
        val response = NetworkProvider.getGuestApiService()
            .getGuestActionsVerificationType(signId, zuId, fromShortUrl)
        return if (response.raw().isSuccessful) {
            response.body()?.asDomainModel()?.let {
                Success(it, message = response.body()?.message.getStringOrDefault(""))
            } ?: Failure<DomainAction>(
                RepositoryUtils.createFailureException(
                    response.raw(),
                    response.body()?.errorCode,
                    this,
                    response.errorBody(),
                    RepositoryUtils.formatResponseMessage(response.raw(), "message(...)", response.body()?.message)
                )
            )
        } else {
            Failure<DomainAction>(
                RepositoryUtils.createFailureException(
                    response.raw(),
                    response.body()?.errorCode,
                    this,
                    response.errorBody(),
                    RepositoryUtils.formatResponseMessage(response.raw(), "message(...)", response.body()?.message)
                )
            )
        }
    }

    suspend fun rejectGuestRequest(requestId: String, actionId: String, rejectReason: String): ZSSDKNetworkResponse<String> {
        // The reject reason is URL-encoded before being sent.
        val response = NetworkProvider.getGuestApiService()
            .rejectGuestAction(requestId, actionId, ZSSDKUtil.encodeUrlParam(rejectReason))
        return if (response.raw().isSuccessful && response.body()?.status.getStringOrDefault("") == "success") {
            response.body()?.let {
                Success(it.message.getStringOrDefault(""), message = it.message.getStringOrDefault(""))
            } ?: Failure<String>(
                RepositoryUtils.createFailureException(
                    response.raw(),
                    response.body()?.errorCode,
                    this,
                    response.errorBody(),
                    RepositoryUtils.formatResponseMessage(response.raw(), "message(...)", response.body()?.message)
                )
            )
        } else {
            Failure<String>(
                RepositoryUtils.createFailureException(
                    response.raw(),
                    response.body()?.errorCode,
                    this,
                    response.errorBody(),
                    RepositoryUtils.formatResponseMessage(response.raw(), "message(...)", response.body()?.message)
                )
            )
        }
    }

    /**
     * Reads the theme mode from the preferences on each access.
     */
    val appThemeMode: Int
        get() = zssdkDataPreferences.getAppThemeMode()

    fun getThemeMode(): Int = appThemeMode

    /**
     * The signed-in user's stored row, read on the calling thread.
     */
    val currentUser: DomainUser?
        @JvmName("currentUserProp") get() = zssdkDatabase.getUserDao().getUser(zssdkUtil.clientCallback.getClientId())?.asDomainModel()

    /**
     * Rejects a print-sign action without a token fetch.
     */
    suspend fun rejectPrintSign(requestId: String, actionId: String): ZSSDKNetworkResponse<String> {
        val response = NetworkProvider.getSignApiService().rejectPrintSign(
            requestId,
            actionId)
        return if (response.raw().isSuccessful && response.body()?.status.getStringOrDefault("") == "success") {
            response.body()?.let {
                Success(it.message.getStringOrDefault(""), message = it.message.getStringOrDefault(""))
            } ?: Failure<String>(
                RepositoryUtils.createFailureException(
                    response.raw(),
                    response.body()?.errorCode,
                    this,
                    response.errorBody(),
                    RepositoryUtils.formatResponseMessage(response.raw(), "message(...)", response.body()?.message)
                )
            )
        } else {
            Failure<String>(
                RepositoryUtils.createFailureException(
                    response.raw(),
                    response.body()?.errorCode,
                    this,
                    response.errorBody(),
                    RepositoryUtils.formatResponseMessage(response.raw(), "message(...)", response.body()?.message)
                )
            )
        }
    }

    /**
     * Fetches checkout details after a token check.
     */
    suspend fun getCheckoutFormDetails():  ZSSDKNetworkResponse<List<com.zoho.sign.sdk.editor.model.DomainCheckoutOrganizations>> {

        val isAuthSuccess = zssdkUtil.fetchAuthToken()

        if (isAuthSuccess == "success") {

            val response = NetworkProvider.getSignApiService().getCheckoutDetails()

            // Success needs a 2xx, status "success" and a body; otherwise one failure is built.
            if (response.isSuccessful && getStringOrDefault(response.body()?.status, "") == "success") {
                val data = response.body()
                if (data != null) {
                    return Success(data.asDomainModel(), message = getStringOrDefault(data.message, ""))
                }
            }
            return Failure(
                getFailureException(response.errorBody(),
                    response.body()?.message.nonBlankOrDefault(response.message()),
                    response.code().getIntOrDefault(response.body()?.errorCode)
                )
            )

        } else {
            return Failure(ZSSDKFailureException(errorMessage = isAuthSuccess))
        }

    }

    /**
     * Deletes through the upload-document DAO's deleteUnUploadedAttachments on the IO dispatcher.
     */
    suspend fun removeUnUploadedAttachmentFromDB() {

        withContext(Dispatchers.IO) {
            zsSdkInMemoryDatabase.getUploadDocumentDao().deleteUnUploadedAttachments()
        }
    }

    /**
     * Creates an others-sign request by delegating with a null request id.
     */
    suspend fun createOthersRequest(
        documents: List<DomainUploadDocumentModel>, requestName: String?, expirationDays: String?, reminderPeriod: Int,
        isEmailReminder: Boolean, typeId: String?, folderId: String?, validity: String?, description: String?,
        isSequential: Boolean, notes: String?, recipients: List<RecipientDetails>?, deletedRecipients: List<RecipientDetails>?
    ): ZSSDKNetworkResponse<DomainDocumentDetails> =
        sendOthersRequest(null, documents, requestName, expirationDays, reminderPeriod, isEmailReminder, typeId, folderId,
            validity, description, isSequential, notes, recipients, deletedRecipients)

    /** Saves an existing request with the same fields as a new one. */
    suspend fun updateOthersRequest(
        requestId: String, documents: List<DomainUploadDocumentModel>, requestName: String?, expirationDays: String?, reminderPeriod: Int,
        isEmailReminder: Boolean, typeId: String?, folderId: String?, validity: String?, description: String?,
        isSequential: Boolean, notes: String?, recipients: List<RecipientDetails>?, deletedRecipients: List<RecipientDetails>?
    ): ZSSDKNetworkResponse<DomainDocumentDetails> =
        sendOthersRequest(requestId, documents, requestName, expirationDays, reminderPeriod, isEmailReminder, typeId, folderId,
            validity, description, isSequential, notes, recipients, deletedRecipients)

    /** A null requestId creates the request, otherwise that request is updated. */
    private suspend fun sendOthersRequest(
        requestId: String?, documents: List<DomainUploadDocumentModel>, requestName: String?, expirationDays: String?, reminderPeriod: Int,
        isEmailReminder: Boolean, typeId: String?, folderId: String?, validity: String?, description: String?,
        isSequential: Boolean, notes: String?, recipients: List<RecipientDetails>?, deletedRecipients: List<RecipientDetails>?
    ): ZSSDKNetworkResponse<DomainDocumentDetails> {

        val isAuthSuccess = zssdkUtil.fetchAuthToken()

        if (isAuthSuccess == "success") {

            try {
                val postQueryParams = CreateOrUpdateOthersSignRequestPostParamProvider.getPostQueryParams(documents, requestName,
                    expirationDays, reminderPeriod, isEmailReminder, typeId, folderId, validity, description, isSequential,
                    notes, recipients, deletedRecipients)

                // A null requestId picks createRequest; otherwise updateRequestById with the same
                // params.
                val response = if (requestId == null) NetworkProvider.getSignApiService().createRequest(postQueryParams)
                    else NetworkProvider.getSignApiService().updateRequestById(requestId, postQueryParams)

                if (response.isSuccessful && getStringOrDefault(response.body()?.status, "") == "success") {
                    val data = response.body()
                    if (data != null) {
                        return Success(data.asDomainModel(), message = getStringOrDefault(data.message, ""))
                    }
                }
                return Failure(

                    getFailureException(response.errorBody(),
                        response.body()?.message.nonBlankOrDefault(response.message()),
                        response.code().getIntOrDefault(response.body()?.errorCode)
                    )
                )

            } catch (ex: Exception) {
                // Any exception, including a JSONException from getFailureException, becomes a
                // Failure.
                return Failure(jsonUtil.constructSignSDKException(ex))
            }

        } else {
            return Failure(ZSSDKFailureException(errorMessage = isAuthSuccess))
        }

    }

    /**
     * Uses the guest service after a host token check; the second argument is true.
     */
    suspend fun getCloudProviderSettings(integrationFor: Int): ZSSDKNetworkResponse<com.zoho.sign.sdk.network.domainmodel.DomainCloudProviderSettings> {

        val isAuthSuccess = zssdkUtil.fetchAuthToken()

        if (isAuthSuccess == "success") {

            val response = NetworkProvider.getGuestApiService().getCloudProviderSettings(integrationFor, true)

            if (response.isSuccessful && getStringOrDefault(response.body()?.status, "") == "success") {
                val data = response.body()
                if (data != null) {
                    return Success(data.asDomainModel(), message = getStringOrDefault(data.message, ""))
                }
            }
            return Failure(
                getFailureException(response.errorBody(),
                    response.body()?.message.nonBlankOrDefault(response.message()),
                    response.code().getIntOrDefault(response.body()?.errorCode)
                )
            )

        } else {
            return Failure(ZSSDKFailureException(errorMessage = isAuthSuccess))
        }

    }

    suspend fun deleteFromInMemoryDatabase(requestId: String) {
        // The in-memory table holds the documents of the request being created only.
        zsSdkInMemoryDatabase.getUploadDocumentDao().delete()
    }




    /**
     * Creates a self-sign request after a token check and returns its details.
     */
    suspend fun createSelfSignRequest(
        documents: List<DomainUploadDocumentModel>,
        requestName: String?
    ): ZSSDKNetworkResponse<DomainDocumentDetails> {
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }
        try {
            val postQueryParams =
                CreateSelfSignRequestPostParamProvider.getPostQueryParams(documents, requestName)
            val response = NetworkProvider.getSignApiService()
                .createRequest(postQueryParams)
            val body = response.body()
            if (response.raw().isSuccessful && getStringOrDefault(body?.status, "") == "success") {
                return if (body != null) {
                    Success(body.asDomainModel(), message = getStringOrDefault(body.message, ""))
                } else {
                    Failure(
                        getFailureException(
                            response.errorBody(),
                            body?.message.nonBlankOrDefault(response.raw().message),
                            response.raw().code.getIntOrDefault(body?.errorCode)
                        )
                    )
                }
            } else {
                return Failure(
                    getFailureException(
                        response.errorBody(),
                        body?.message.nonBlankOrDefault(response.raw().message),
                        response.raw().code.getIntOrDefault(body?.errorCode)
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception becomes a Failure through constructSignSDKException.
            return Failure(jsonUtil.constructSignSDKException(e))
        }
    }

    /**
     * Downloads the completion certificate after clearing the download network and checking the
     * token.
     */
    suspend fun getCompletionCertificate(
        documentIds: String,
        listener: ZSSDKProgressListener
    ): ZSSDKNetworkResponse<String> {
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
                    getFailureException(
                        response.errorBody(),
                        response.raw().message,
                        response.raw().code
                    )
                )
            } else {
                // On a failed save, the first value is the error text for code 21.
                val result = zssdkUtil.saveResponsePdf(documentIds, body)
                if (result.second == "success") {
                    Success(result.first)
                } else {
                    Failure(ZSSDKFailureException(21, result.first as String))
                }
            }
        } else {
            Failure(
                getFailureException(
                    response.errorBody(),
                    response.raw().message,
                    response.raw().code
                )
            )
        }
    }

    suspend fun removeUploadedAttachmentFromDB(requestId: String) {
        withContext(Dispatchers.IO) {
            // The in-memory table holds the attachments of the request being worked on only.
            zsSdkInMemoryDatabase.getZSSDKAttachmentDao().deleteAll()
        }
    }

    /**
     * Creates a template by delegating with a null template id.
     */
    suspend fun createTemplate(
        documents: List<DomainUploadDocumentModel>, templateName: String?, expirationDays: String?, reminderPeriod: Int,
        isEmailReminder: Boolean, typeId: String?, folderId: String?, description: String?, isSequential: Boolean,
        notes: String?, recipients: List<RecipientDetails>, deletedRecipients: List<RecipientDetails>
    ): ZSSDKNetworkResponse<DomainTemplateDetails> =
        sendTemplate(null, documents, templateName, expirationDays, reminderPeriod, isEmailReminder, typeId, folderId,
            description, isSequential, notes, recipients, deletedRecipients)

    /** Saves an existing template with the same fields as a new one. */
    suspend fun updateTemplate(
        templateId: String, documents: List<DomainUploadDocumentModel>, templateName: String?, expirationDays: String?, reminderPeriod: Int,
        isEmailReminder: Boolean, typeId: String?, folderId: String?, description: String?, isSequential: Boolean,
        notes: String?, recipients: List<RecipientDetails>, deletedRecipients: List<RecipientDetails>
    ): ZSSDKNetworkResponse<DomainTemplateDetails> =
        sendTemplate(templateId, documents, templateName, expirationDays, reminderPeriod, isEmailReminder, typeId, folderId,
            description, isSequential, notes, recipients, deletedRecipients)

    /** A null templateId creates the template, otherwise that template is updated. */
    private suspend fun sendTemplate(
        templateId: String?, documents: List<DomainUploadDocumentModel>, templateName: String?, expirationDays: String?, reminderPeriod: Int,
        isEmailReminder: Boolean, typeId: String?, folderId: String?, description: String?, isSequential: Boolean,
        notes: String?, recipients: List<RecipientDetails>, deletedRecipients: List<RecipientDetails>
    ): ZSSDKNetworkResponse<DomainTemplateDetails> {
        val authToken = zssdkUtil.fetchAuthToken()
        if (authToken != "success") {
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }

        val postParams = CreateOrUpdateTemplatePostParamProvider.getPostParams(
            documents, templateName, expirationDays, reminderPeriod, isEmailReminder, typeId, folderId,
            description, isSequential, notes, recipients, deletedRecipients
        )
        val response = if (templateId == null) NetworkProvider.getSignApiService().createTemplate(postParams)
            else NetworkProvider.getSignApiService().updateTemplate(templateId, postParams)
        val body = response.body()

        // A null body or status fails this comparison.
        if (response.raw().isSuccessful && body?.status == "success") {
            return if (body != null) {
                Success(body.asDomainModel(), message = getStringOrDefault(body.message, ""))
            } else {
                Failure(
                    getFailureException(
                        response.errorBody(),
                        body?.message.nonBlankOrDefault(response.raw().message),
                        response.raw().code.getIntOrDefault(body?.errorCode)
                    )
                )
            }
        } else {
            return Failure(
                getFailureException(
                    response.errorBody(),
                    body?.message.nonBlankOrDefault(response.raw().message),
                    response.raw().code.getIntOrDefault(body?.errorCode)
                )
            )
        }
    }

    /**
     * Returns only UPLOADED attachments, without localId, progress, status, uri or password.
     */
    fun getUploadedAttachments(): ArrayList<DomainAttachment> {
        val attachments = zsSdkInMemoryDatabase.getZSSDKAttachmentDao().getAttachments().orEmpty()
        val uploadedItems = attachments.filter { it.status == DocumentUploadStatus.UPLOADED.status }
        return ArrayList(uploadedItems.map { item ->
            DomainAttachment(item.attachmentId, item.attachmentName, item.fieldId,
                item.createdTime, item.modifiedTime, item.totalPages,
                item.attachmentSize, item.pages.map { page ->
                    DomainAttachmentPage(page.imageString, page.page, page.isThumbnail)
                })
        })
    }




    /**
     * Clears every table of the in-memory database, upload documents included.
     */
    suspend fun deleteAllAttachments() {
        withContext(Dispatchers.IO) {
            zsSdkInMemoryDatabase.clearAllTables()
        }
    }

    suspend fun getCurrentUserDetails(zuid: String?): ZSSDKNetworkResponse<DomainUser?> {
        val authenticationResponse = zssdkUtil.fetchAuthToken()
        if(authenticationResponse !="success")
            return Failure(
                ZSSDKFailureException(
                    errorMessage = authenticationResponse
                )
            )
        val signApiService = NetworkProvider.getSignApiService()
        // The zuid and true are passed to getCurrentUser.
        val responseDeferred = signApiService.getCurrentUser(zuid,true)
        val rawResponse = responseDeferred.raw()
        val errorBody = responseDeferred.errorBody()
        return when (rawResponse.isSuccessful && getStringOrDefault(responseDeferred.body()?.status, "") == "success") {
            true -> {
                responseDeferred.body()?.let {
                    val domainUser = it.asDomainModel()
                    // The server's zuid keys the profile folder and the stored signatures.
                    val zuid = getStringOrDefault(domainUser?.zuid, "")
                    val directory = getAppFilesPath(zuid)
                    val fileDirectory = File(directory, "Profile")
                    // The old Profile folder is deleted before new signatures are stored.
                    if (fileDirectory.exists()) {
                        fileDirectory.deleteRecursively()
                    }
                    if (domainUser != null) {
                        // Stores the profile signatures, then inserts the user row.
                        zssdkUtil.setUserSignatures(domainUser.userProfile.signature, domainUser.userProfile.initial, domainUser.userProfile.stamp,getStringOrDefault(domainUser.zuid, ""))
                        it.asDatabaseModel()?.let { databaseUser ->
                            zssdkDatabase.getUserDao()!!.insertUser(databaseUser)
                        }
                    }
                    Success(it.asDomainModel(),
                        message = getStringOrDefault(it.message, "")
                    )
                } ?: run {
                    val formattedMessage = RepositoryUtils.formatResponseMessage(rawResponse, "message", responseDeferred.body()?.message)
                    val failureException = RepositoryUtils.createFailureException(rawResponse, responseDeferred.body()?.errorCode, this, errorBody, formattedMessage)
                    Failure(failureException)
                }
            }
            false -> {
                val formattedMessage = RepositoryUtils.formatResponseMessage(rawResponse, "message", responseDeferred.body()?.message)
                val failureException = RepositoryUtils.createFailureException(rawResponse, responseDeferred.body()?.errorCode, this, errorBody, formattedMessage)
                Failure(failureException)
            }
        }
    }

    /**
     * Marks the uploadId row uploaded and deletes the documentId row; the uploadId row must exist.
     */
    suspend fun replaceOldDocument(uploadId: String, documentId: String) {
        val document_re_upload = zsSdkInMemoryDatabase.getUploadDocumentDao().getUploadDocumentById(uploadId)!!
        document_re_upload.status = DocumentUploadStatus.UPLOADED.status
        zsSdkInMemoryDatabase.getUploadDocumentDao().deleteUploadDocumentById(documentId)
        zsSdkInMemoryDatabase.getUploadDocumentDao().updateUploadDocument(document_re_upload)
    }
    suspend fun deleteUploadDocumentById(documentId: Int) {
        zsSdkInMemoryDatabase.getUploadDocumentDao().getUploadDocumentsByStatus(documentId)
    }




    /**
     * Deletes a document after a token check; Success carries the HTTP reason as message.
     */
    suspend fun deleteDocument(docId : String): ZSSDKNetworkResponse<String> {
        val authToken = zssdkUtil.fetchAuthToken()
        if(authToken != "success"){
            return Failure(ZSSDKFailureException(errorMessage = authToken))
        }
                val signAPIService =  NetworkProvider.getSignApiService()
                val call = signAPIService.deleteDocument(
                    docId)
                return if(call.response.isSuccessful && call.data?.status.getStringOrDefault("") == "success") {
                    val data = call.data
                    if(data != null) {
                        val uploadDocumentDao = zsSdkInMemoryDatabase.getUploadDocumentDao()
                        uploadDocumentDao.findUploadDocumentById(docId)
                        Success("success", message = call.response.message.getStringOrDefault(""))
                    }else{
                        val message = call.data?.message.getStringOrDefault(call.response.message)
                        val exception = getFailureException(
                            call.errorBody(),
                            message,
                            call.response.code.getIntOrDefault(call.data?.errorCode)
                        )
                        Failure(exception)
                    }
                }else{
                    val message = call.data?.message.getStringOrDefault(call.response.message)
                    val exception = getFailureException(
                        call.errorBody(),
                        message,
                        call.response.code.getIntOrDefault(call.data?.errorCode)
                    )
                    Failure(exception)
                }
            }


    


    /**
     * Downloads the request's documents as one PDF, or a zip when isZip is true, after clearing
     * the download network.
     */
    suspend fun getDocumentsAsPDF(requestId: String, isZip:Boolean, listener: ZSSDKProgressListener): ZSSDKNetworkResponse<String>{
        NetworkProvider.clearDownloadNetwork()
        val status = zssdkUtil.fetchAuthToken()
        return if (status == "success"){
            val service = NetworkProvider.getSignDownloadApiService(listener)
            val response = service.downloadRequestPdf(requestId, isZip, isZip)
            if (response.isSuccessful){
                val body = response.body()
                if (body != null) {
                    // When the save fails, path holds the error text for code 21.
                    val (path, status) = zssdkUtil.saveResponsePdf(requestId, body, isZip)
                    if (status == "success") Success((path)) else Failure(ZSSDKFailureException(21, path as String))
                }
                else
                    Failure(getFailureException(response.errorBody(), response.message(), response.code()))
            }
            else
                Failure(getFailureException(response.errorBody(), response.message(), response.code()))
        } else
            Failure(ZSSDKFailureException(errorMessage = status))
    }

    /**
     * The chosen file is queued as a new upload that replaces the uploaded document
     * replaceDocumentId, in that document's place.
     */
    suspend fun replaceUploadedDocument(attachment: UploadAttachment, replaceDocumentId: String) {
        withContext(Dispatchers.IO) {
            val uploadDocumentDao = zsSdkInMemoryDatabase.getUploadDocumentDao()
            // The matching row gives the document order; with none, 0 is used.
            val replacedDocument = uploadDocumentDao.getAllUploadDocuments().firstOrNull { it.documentId == replaceDocumentId }
            // A random UUID is both local id and document id; saveUploadDocument later sets the
            // server's id.
            val localId = UUID.randomUUID().toString()
            // The row starts as NEW with an empty password, pdf type when none, and the replaced
            // id.
            uploadDocumentDao.insertUploadDocuments(listOf(DomainUploadDocumentModel(
                localId = localId, documentId = localId, password = "",
                documentName = attachment.name.getStringOrDefault(""),
                documentSize = attachment.size,
                status = DocumentUploadStatus.NEW.status,
                fileType = attachment.type.getStringOrDefault("pdf"),
                uriString = attachment.uri.toString(),
                documentOrder = replacedDocument?.documentOrder ?: 0,
                replacingDocumentId = replaceDocumentId,
                isReplacingDocument = true
            ).asDatabaseModel()))
        }
    }

}
