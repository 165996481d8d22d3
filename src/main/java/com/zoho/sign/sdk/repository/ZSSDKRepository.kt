package com.zoho.sign.sdk.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.NetworkUploadDocumentResponse
import com.zoho.sign.sdk.network.datatransferobject.postparam.SaveFieldsDataPostParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import response.ResponseResult

internal class ZSSDKRepository(
    private val zssdkDatabase: ZSSDKDatabase,
    private val zsSdkInMemoryDatabase: ZSSDKInMemoryDatabase,
    private val zssdkUtil: ZSSDKUtil,
    private val zssdkDataPreferences: ZSSDKDataPreferences,
) {

    private var uploadDocumentResponse: Deferred<ResponseResult<NetworkUploadDocumentResponse>>? = null

    companion object {
        const val SUCCESS = "success"
        const val JSON_CONTENT_TYPE = "application/json;charset=UTF-8"

        @Volatile
        private var instance: ZSSDKRepository? = null

        // Function to initialize the singleton instance
        internal fun setInstance(repository: ZSSDKRepository) {
            // Only the first repository is kept. Later calls have no effect, even with a different
            // instance.
            if (instance == null) {
                instance = repository
            }
        }

        // Function to retrieve the singleton instance
        fun getInstance(): ZSSDKRepository? {
            // This is null until setInstance has been called.
            return instance
        }
    }

    private val jsonUtil = JsonUtil.getInstance()

    suspend fun uploadPhysicallySignedSignerDoc(
        requestId: String,
        signerId: String,
        documentUri: Uri,
        documentFileName: String,
        contentType: String,
        context: Context
    ): Any = withContext(Dispatchers.IO) {
        // If the resolver returns no stream, an empty byte array is uploaded instead of failing.
        // The whole file is read into memory.
        val documentBytes = context.contentResolver.openInputStream(documentUri)
            ?.use { it.readBytes() } ?: ByteArray(0)
        val documentPart = MultipartBody.Part.createFormData(
            "file",
            documentFileName,
            documentBytes.toRequestBody(contentType.toMediaTypeOrNull())
        )
        val responseResult = NetworkProvider.getSignApiService()
            .uploadPhysicallySignedDocument(requestId, signerId, documentPart)
        val response = responseResult.response
        val networkSignSDKApiResponse = responseResult.data
        // Success needs both a 2xx response and a body status of "success". A 2xx response with
        // any other status falls through to Failure.
        if (response.isSuccessful && networkSignSDKApiResponse?.status == SUCCESS) {
            return@withContext Success(
                networkSignSDKApiResponse,
                message = networkSignSDKApiResponse?.message.getStringOrDefault("")
            )
        }
        // The message comes from the body when it has one, otherwise from the HTTP reason phrase.
        // The code comes from the body's errorCode, otherwise from the HTTP status.
        Failure<String>(
            getFailureException(
                responseResult.errorBody,
                networkSignSDKApiResponse?.message.getStringOrDefault(response.message()),
                networkSignSDKApiResponse?.errorCode ?: response.code()
            )
        )
    }

    suspend fun saveField(
        zsActionId: String,
        requestId: String,
        domainField: DomainField,
        moduleName: String?
    ): Any {
        // fetchAuthToken returns SUCCESS when the token is ready. Any other value is used as the
        // failure message.
        val zsToken = zssdkUtil.fetchAuthToken()
        if (zsToken != SUCCESS) {
            return Failure<String>(ZSSDKFailureException(message = zsToken))
        }

        val postParams = SaveFieldsDataPostParamProvider.getPostParams(domainField, moduleName)
        val responseResult = NetworkProvider.getGuestApiService()
            .saveGuestField(zsActionId, requestId, postParams)
        val response = responseResult.response
        val errorBody = responseResult.errorBody
        if (response.isSuccessful) {
            val networkSignSDKApiResponse = responseResult.data
            // A null status becomes "", so it can never match SUCCESS.
            if (networkSignSDKApiResponse?.status.getStringOrDefault("") == SUCCESS) {
                if (networkSignSDKApiResponse != null) {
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
        // This is reached for non-2xx responses and for 2xx responses whose status is not
        // "success".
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
     * Unlike saveField, this does not fetch an auth token before the call.
     */
    suspend fun saveImageField(
        zsActionId: String,
        requestId: String,
        signatureAction: String,
        moduleName: String,
        bitmap: Bitmap,
        acknowledgement: Boolean
    ): Any {
        val networkPostParamString =
            SaveFieldsDataPostParamProvider.getImageFieldPostParams(
                acknowledgement, signatureAction, moduleName
            )
        // The bitmap is sent as the multipart part named "image".
        val filePart = zssdkUtil.createBitmapPart(bitmap, "image")
        val responseResult = NetworkProvider.getGuestApiService()
            .saveGuestFieldFile(zsActionId, requestId, networkPostParamString, filePart)
        val response = responseResult.response
        val errorBody = responseResult.errorBody
        if (response.isSuccessful) {
            val networkResponse = responseResult.data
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

    suspend fun deleteGuestAttachmentFromServer(
        zsActionId: String,
        requestId: String,
        attachmentId: String
    ): Any {
        val responseResult = NetworkProvider.getGuestApiService()
            .deleteGuestAttachment(zsActionId, requestId, attachmentId)
        val response = responseResult.response
        val errorBody = responseResult.errorBody
        if (response.isSuccessful) {
            val networkSignSDKApiResponse = responseResult.data
            if (networkSignSDKApiResponse?.status == SUCCESS) {
                if (networkSignSDKApiResponse != null) {
                    // The local attachment row is removed only after the server confirms the
                    // delete, so a failed delete leaves it in place.
                    zsSdkInMemoryDatabase.zssdkAttachmentDao().deleteAttachment(attachmentId)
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

    suspend fun deleteHostAttachmentFromServer(
        zsActionId: String,
        requestId: String,
        attachmentId: String
    ): Any {

        // The host delete needs a fresh token, while the guest delete above does not.
        val zsToken = zssdkUtil.fetchAuthToken()
        if (zsToken != SUCCESS) {
            return Failure<String>(ZSSDKFailureException(message = zsToken))
        }

        val signApiService = NetworkProvider.getSignApiService()
        // The redirect URI from the client callback is sent with the delete request.
        val redirectUri = zssdkUtil.getClientCallback().getRedirectUri()

        val responseResult = signApiService
            .deleteInPersonAttachment(zsActionId, requestId, attachmentId, redirectUri)
        val response = responseResult.response
        val errorBody = responseResult.errorBody
        if (response.isSuccessful) {
            val networkSignSDKApiResponse = responseResult.data
            if (networkSignSDKApiResponse?.status == SUCCESS) {
                if (networkSignSDKApiResponse != null) {
                    // The in-memory attachment is dropped only on a confirmed server delete, as in
                    // the guest path.
                    zsSdkInMemoryDatabase.zssdkAttachmentDao().deleteAttachment(attachmentId)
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

    suspend fun deleteReceivedDocument() {
        // The DAO call runs on the IO dispatcher so callers can invoke this from the main thread.
        withContext(Dispatchers.IO) {
            zssdkDatabase.receivedDocumentDao().deleteAll()
        }
    }

    suspend fun deleteUserContacts() {
        // This clears every stored contact, not just those of one request.
        withContext(Dispatchers.IO) {
            zssdkDatabase.contactDao().deleteAll()
        }
    }

    fun getDownloadId(): Long {
        return zssdkDataPreferences.getDownloadId()
    }

    fun resetServiceUrl() {
        zssdkDataPreferences.resetServiceUrl()
    }

    fun getDrawingPadLastSelectedBrushSize(): Int {
        return zssdkDataPreferences.getDrawingPadLastSelectedBrushSize()
    }

    fun saveDrawingPadLastPreference(color: Int, brushSize: Int) {
        zssdkDataPreferences.saveDrawingPadLastPreference(color, brushSize)
    }

    fun getDrawingPadLastSelectedColor(): Int {
        return zssdkDataPreferences.getDrawingPadLastSelectedColor()
    }

    fun getEntryCount(): Int {
        return zssdkDatabase.entryDao().getCount()
    }

    private fun getUploadStatusOfCode(errorCode: Int): String {
        return when (errorCode) {
            // Any code not listed here, including 0 from a JSON body without "code", maps to
            // FAILURE.
            4024 -> DocumentUploadStatus.PROTECTED_FILE_FAILURE.getStatus()

            8040 -> DocumentUploadStatus.PENDING.getStatus()

            9018 -> DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.getStatus()

            else -> DocumentUploadStatus.FAILURE.getStatus()
        }
    }

    /**
     * The second argument is always null here.
     */
    private fun createResponseWrapper(response: String): ZSSDKResponseWrapper =
        ZSSDKResponseWrapper(response, null)

    // A JSON error body overrides the given code and message; without a network the
    // message becomes the no-network text.
    private fun getFailureException(
        errorBody: ResponseBody?,
        message: String,
        code: Int,
        isHandled: Boolean = false
    ): ZSSDKFailureException {
        var errorCode = code
        var errorMessage = message
        // contentType() is null when there is no body or no content type, and null.toString()
        // gives "null". That fails the prefix test, so the given code and message stay as they
        // are.
        if (errorBody?.contentType().toString().getStringOrDefault("").startsWith(JSON_CONTENT_TYPE)) {
            // string() reads and closes the body. It can be read only once, so nothing else may
            // read errorBody after this call.
            val jsonString = errorBody?.string().getStringOrDefault("")
            // The constructor throws JSONException when the text is not a JSON object, even though
            // the content type says JSON.
            val jsonObject = JSONObject(jsonString)
            // optInt gives 0 and optString gives "" when a key is missing. A JSON body without
            // "code" therefore replaces the HTTP status with 0.
            errorCode = jsonObject.optInt("code")
            errorMessage = jsonObject.optString("message")
        }
        // Both the HTTP 401 status and the server code 9041 are flagged as authentication errors.
        val isAuthenticationError = errorCode == 401 || errorCode == 9041
        val failureMessage = if (!isNetworkAvailable()) {
            ZSSDKUtil.getInstance().getStringResource(R.string.zsign_sdk_no_network_message)
        } else {
            errorMessage
        }
        return ZSSDKFailureException(errorCode, failureMessage, isAuthenticationError, isHandled)
    }
}
