package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.creator.datatransferobject.postparam.CreateOrUpdateOthersSignRequestPostParamProvider
import com.zoho.sign.sdk.creator.datatransferobject.postparam.CreateOrUpdateTemplatePostParamProvider
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.editor.datatransferobject.asDomainModel
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps Sign API calls that need an auth token. Each call either returns a response wrapper or
 * null, or throws an exception built by jsonUtil.
 */
internal class SignSDKRepository(
    private val signSDKUtil: SignSDKUtil,
    private val jsonUtil: JsonUtil
) {

    /**
     * Method to update document request
     *
     * @param actions [List] of [SignSDKRecipientModel]
     */
    suspend fun updateOthersSignRequest(
        requestId: String,
        uploadDocuments: List<DomainUploadedDocument>,
        requestName: String,
        expirationDays: String,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String,
        folderId: String,
        selectedDate: String,
        description: String,
        isSequential: Boolean,
        notes: String,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>
    ): SignSDKResponseWrapper? {
        // The token fetch and the network call both run on the IO dispatcher, so the caller's
        // context never blocks on them.
        return withContext(Dispatchers.IO) {
            // Everything up to the awaited response sits in one try, including the token check.
            // Any failure before a response exists, the token check's own exception included,
            // leaves through jsonUtil.constructSignSDKException.
            val retrofitData = try {
                val authToken =signSDKUtil.fetchAuthToken()
                // fetchAuthToken returns the literal "success" when a token is available. Any
                // other text is treated as the failure reason and becomes the exception message.
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(exception = SignSDKException(message = authToken))
                }
                // requestTypeId is sent as formId.
                val body = CreateOrUpdateOthersSignRequestPostParamProvider.getPostParams(
                    uploadDocuments = uploadDocuments,
                    requestName = requestName,
                    expiryDays = expirationDays,
                    reminderPeriod = reminderPeriod,
                    isEmailReminderEnabled = isEmailReminderEnabled,
                    formId = requestTypeId,
                    folderId = folderId,
                    selectedDate = selectedDate,
                    description = description,
                    isSequential = isSequential,
                    notes = notes,
                    actions = actions,
                    deletedActions = deletedActions
                )
                // requestId identifies the request being updated; the body carries the new field
                // values and deletedActions.
                val retrofitDataDeferred = NetworkProvider.getSignApiService().updateRequest(requestId,body)
                retrofitDataDeferred.await()
            } catch (ex: Exception) {
                throw jsonUtil.constructSignSDKException(ex)
            }
            try {
                // Both checks must pass: an HTTP 2xx response whose body reports status "success"
                // still goes to the error branch if the status is anything else.
                if (retrofitData.isSuccessful && retrofitData.body()?.status.getStringValue() == "success") {
                    // A missing body at this point returns null to the caller instead of throwing.
                    val networkResponseDocumentDetails = retrofitData.body() ?: return@withContext null
                    return@withContext constructResponseWrapper(
                        message = networkResponseDocumentDetails.message,
                        data = networkResponseDocumentDetails.asDomainModel()
                    )
                } else {
                    // The error body, the body's message and its error code are all handed over,
                    // so the exception can be built from whichever of them the server filled in.
                    throw jsonUtil.constructSignSDKException(retrofitData.errorBody(), retrofitData.body()?.message.getStringValue(), retrofitData.body()?.errorCode.getIntValue())
                }
            } catch (ex: Exception) {
                throw jsonUtil.constructSignSDKException(ex)
            }
        }
    }

    /**
     * Method to create template using others sign document
     *
     * @param actions [List] of [SignSDKRecipientModel]
     */
    suspend fun createTemplate(
        uploadDocuments: List<DomainUploadedDocument>,
        requestName: String? = null,
        expirationDays: String,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String,
        description: String,
        isSequential: Boolean,
        notes: String,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            val retrofitData = try {
                val authToken =signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(exception = SignSDKException(message = authToken))
                }
                // Unlike updateOthersSignRequest, no folderId or selectedDate is sent here, and
                // requestName may be null.
                val body = CreateOrUpdateTemplatePostParamProvider.getPostParams(
                    uploadDocuments = uploadDocuments,
                    requestName = requestName,
                    expiryDays = expirationDays,
                    reminderPeriod = reminderPeriod,
                    isEmailReminderEnabled = isEmailReminderEnabled,
                    formId = requestTypeId,
                    description = description,
                    isSequential = isSequential,
                    notes = notes,
                    actions = actions,
                    deletedActions = deletedActions
                )
                val retrofitDataDeferred = NetworkProvider.getSignApiService().createTemplate(body)
                retrofitDataDeferred.await()
            } catch (ex: Exception) {
                throw jsonUtil.constructSignSDKException(ex)
            }
            try {
                if (retrofitData.isSuccessful && retrofitData.body()?.status.getStringValue() == "success") {
                    val networkResponseDocumentDetails = retrofitData.body() ?: return@withContext null
                    return@withContext constructResponseWrapper(
                        message = networkResponseDocumentDetails.message,
                        data = networkResponseDocumentDetails.asDomainModel()
                    )
                } else {
                    throw jsonUtil.constructSignSDKException(retrofitData.errorBody(), retrofitData.body()?.message.getStringValue(), retrofitData.body()?.errorCode.getIntValue())
                }
            } catch (ex: Exception) {
                throw jsonUtil.constructSignSDKException(ex)
            }
        }
    }

    /**
     * Method to send verification code to the recipient
     *
     * @param accessCode unique document specific identifier to identify signer in the request
     * @param isFromSMS specifies where the request is from SMS or not
     * @throws SignSDKException
     */
    suspend fun sendVerificationCode(accessCode: String, isFromSMS: Boolean = false): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            val retrofitData = try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success") {
                    throw jsonUtil.constructSignSDKException(exception = SignSDKException(message = authToken))
                }
                // isFromSMS is passed through unchanged and defaults to false.
                val retrofitDataDeferred = NetworkProvider.getSignApiService().sendVerificationCode(accessCode,isFromSMS)
                retrofitDataDeferred.await()
            } catch (ex: Exception) {
                throw jsonUtil.constructSignSDKException(ex)
            }
            try {
                if (retrofitData.isSuccessful && retrofitData.body()?.status.getStringValue() == "success") {
                    val networkResponseVerificationCode = retrofitData.body() ?: return@withContext null
                    // Only the server's message is wrapped; this response carries no domain data.
                    return@withContext constructResponseWrapper(message = networkResponseVerificationCode.message)
                } else {
                    throw jsonUtil.constructSignSDKException(retrofitData.errorBody(), retrofitData.body()?.message.getStringValue(), retrofitData.body()?.errorCode.getIntValue())
                }
            } catch (ex: Exception) {
                throw jsonUtil.constructSignSDKException(ex)
            }
        }
    }

}
