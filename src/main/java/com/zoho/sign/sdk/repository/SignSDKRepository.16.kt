package com.zoho.sign.sdk.repository

import android.content.Context
import com.zoho.sign.sdk.creator.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.creator.datatransferobject.asDomainModel
import com.zoho.sign.sdk.creator.datatransferobject.postparam.AddRequestTypePostParamProvider
import com.zoho.sign.sdk.creator.datatransferobject.postparam.CreateOrUpdateOthersSignRequestPostParamProvider
import com.zoho.sign.sdk.creator.datatransferobject.postparam.CreateSelfSignRequestPostParamProvider
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.database.SignSDKDatabase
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

internal class SignSDKRepository(context: Context, internal val signSDKUtil: SignSDKUtil, internal val jsonUtil: JsonUtil) {

    /**
     * One database instance, obtained from getInstance, is kept for the life of this repository.
     */
    private val signSDKDatabase = SignSDKDatabase.getInstance(context)

    suspend fun addType(requestTypeName: String): SignSDKResponseWrapper? {
        // The network await and the database insert both run on the IO dispatcher, so callers may
        // invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                // fetchAuthToken reports success with the literal "success"; any other returned
                // string is treated as the error text and becomes the exception message below.
                if (authToken == "success") {
                    val postParams: String = AddRequestTypePostParamProvider.getPostParams(requestTypeName)
                    val networkResponse = NetworkProvider.getSignApiService().addRequestType(postParams).await()
                    // Both checks must hold: an HTTP success whose body status is not "success"
                    // still takes the error branch, which then reads message and errorCode from
                    // that body.
                    if (networkResponse.isSuccessful && networkResponse.body()?.status.getStringValue() == "success") {
                        val responseBody = networkResponse.body()
                        // A missing body yields null rather than an exception, so callers must
                        // handle a null result separately from a thrown error.
                        return@withContext if (responseBody == null) {
                            null
                        } else {
                            // The response is stored locally before the wrapper is built, so a
                            // failed insert throws and the caller gets no result even though the
                            // server already added the type.
                            signSDKDatabase.requestTypeDao.insert(responseBody.asDatabaseModel())
                            // Only the first request type in the response is returned; an empty
                            // requestTypes list throws an index error, which the catch below turns
                            // into a SignSDKException.
                            constructResponseWrapper(responseBody.message,(responseBody.requestTypes[0]).asDomainModel())
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            errorBody = networkResponse.errorBody(),
                            errorMessage = networkResponse.body()?.message.getStringValue(),
                            errorCode = networkResponse.body()?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
            } catch (e: Exception) {
                // This catch also receives the exceptions thrown at 43 and 50, so every failure,
                // including those already built, passes through constructSignSDKException once
                // more before leaving this method.
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun createOthersSignRequest(
        uploadDocument: List<DomainUploadedDocument>,
        requestName: String? = null,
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
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken == "success") {
                    val postParams: String =
                        CreateOrUpdateOthersSignRequestPostParamProvider.getPostParams(
                            uploadDocument,
                            requestName,
                            expirationDays,
                            reminderPeriod,
                            isEmailReminderEnabled,
                            requestTypeId,
                            folderId,
                            selectedDate,
                            description,
                            isSequential,
                            notes,
                            actions,
                            deletedActions
                        )
                    val networkRequestsResponse =
                        NetworkProvider.getSignApiService().createRequest(postParams).await()
                    if (networkRequestsResponse.isSuccessful && networkRequestsResponse.body()?.status.getStringValue() == "success") {
                        val responseBody = networkRequestsResponse.body()
                        return@withContext if (responseBody == null) {
                            null
                        } else {
                            // Unlike addType, the created request is not written to the local
                            // database.
                            constructResponseWrapper(responseBody.message, responseBody.asDomainModel())
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            errorBody = networkRequestsResponse.errorBody(),
                            errorMessage = networkRequestsResponse.body()?.message.getStringValue(),
                            errorCode = networkRequestsResponse.body()?.errorCode.getIntValue()
                        )
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun createSelfSignRequest(
        uploadDocument: List<DomainUploadedDocument>,
        requestName: String? = null
    ): SignSDKResponseWrapper? {
        return withContext(Dispatchers.IO) {
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken == "success") {
                    val postParams: String =
                        CreateSelfSignRequestPostParamProvider.getPostParams(
                            uploadDocument,
                            requestName
                        )
                    // Self-sign uses the same createRequest endpoint as the others-sign flow; only
                    // the post parameters differ.
                    val networkRequestsResponse =
                        NetworkProvider.getSignApiService().createRequest(postParams).await()
                    if (networkRequestsResponse.isSuccessful && networkRequestsResponse.body()?.status.getStringValue() == "success") {
                        val responseBody = networkRequestsResponse.body()
                        return@withContext if (responseBody == null) {
                            null
                        } else {
                            constructResponseWrapper(responseBody.message, responseBody.asDomainModel())
                        }
                    } else {
                        throw jsonUtil.constructSignSDKException(
                            errorBody = networkRequestsResponse.errorBody(),
                            errorMessage = networkRequestsResponse.body()?.message.getStringValue(),
                            errorCode = networkRequestsResponse.body()?.errorCode.getIntValue()
                        )
                    }
                }
                else {
                    throw jsonUtil.constructSignSDKException(SignSDKException(errorMessage = authToken))
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

}
