package com.zoho.sign.sdk.repository

import android.content.Context
import com.zoho.sign.sdk.database.SignSDKInMemoryDatabase
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.interfaces.SignSDKProgressListener
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SignSDKRepository(
    private val signSDKInMemoryDatabase: SignSDKInMemoryDatabase,
    private val signSDKUtil: SignSDKUtil,
    private val jsonUtil: JsonUtil
) {

    suspend fun downloadHostAttachmentAsPdf(
        activityContext: Context,
        requestId: String,
        actionId: String,
        attachmentId: String,
        listener: SignSDKProgressListener
    ){
        withContext(Dispatchers.IO){
            // Runs before every download so the service below is built with this call's listener.
            // The delete and legal-terms calls skip this step.
            NetworkProvider.clearNetwork()
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                // fetchAuthToken returns "success" or an error text, and that text becomes the
                // exception message.
                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(message = authToken))
                }
                val response = NetworkProvider.getSignApiService(listener = listener).downloadHostAttachmentAsPdf(
                    requestId = requestId,
                    actionId = actionId,
                    attachmentId = attachmentId
                ).await()
                if (response.isSuccessful){
                    val body = response.body()
                    // When a successful response has no body, nothing is written and the call
                    // returns without error.
                    if (body != null){
                        // The file is keyed by requestId and attachmentId.
                        val result = signSDKUtil.writeResponseBodyToDisk(
                            zsRequestId = requestId,
                            receiverEmailId = attachmentId,
                            responseBody = body,
                            activityContext = activityContext
                        )
                        // The second value of the pair is "success" or an error text. Code 21
                        // marks a failure to write the file to disk.
                        if (result.second != "success") {
                            throw SignSDKException(
                                message = result.second,
                                errorCode = 21
                            )
                        }
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                }
            } catch (e: Exception) {
                // Every failure passes through this converter, including SignSDKExceptions already
                // thrown inside the try block, so callers only see what constructSignSDKException
                // returns.
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun downloadOwnerAttachmentAsPdf(
        activityContext: Context,
        requestId: String,
        attachmentId: String,
        listener: SignSDKProgressListener
    ){
        withContext(Dispatchers.IO){
            NetworkProvider.clearNetwork()
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(message = authToken))
                }
                val response = NetworkProvider.getSignApiService(listener = listener).downloadOwnerAttachmentAsPdf(
                    requestId = requestId,
                    attachmentId = attachmentId
                ).await()
                if (response.isSuccessful){
                    val body = response.body()
                    if (body != null){
                        // The file is keyed by requestId and attachmentId, as in the host
                        // download.
                        val result = signSDKUtil.writeResponseBodyToDisk(
                            zsRequestId = requestId,
                            receiverEmailId = attachmentId,
                            responseBody = body,
                            activityContext = activityContext
                        )
                        if (result.second != "success") {
                            throw SignSDKException(
                                message = result.second,
                                errorCode = 21
                            )
                        }
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                }
            } catch (e: Exception) {
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun deleteGuestAttachment(
        requestId: String,
        actionId: String,
        attachmentId: String
    ):SignSDKResponseWrapper{
        return withContext(Dispatchers.IO){
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(message = authToken))
                }
                val response = NetworkProvider.getSignApiService().deleteGuestAttachment(
                    requestId = requestId,
                    actionId = actionId,
                    attachmentId = attachmentId
                ).await()
                val body = response.body()
                // An HTTP 2xx response is not enough here. The body must exist and its status must
                // read "success" before the cached attachment is removed.
                if (response.isSuccessful && body != null && body.status.getStringValue() == "success"){
                    // The cached row is deleted only after the server confirms, so a failed delete
                    // leaves the local copy in place.
                    signSDKInMemoryDatabase.getAttachmentDao().deleteAttachment(attachmentId)
                    constructResponseWrapper(message = body.message)
                } else {
                    // Whatever message and errorCode the parsed body has are passed along with the
                    // raw error body.
                    throw jsonUtil.constructSignSDKException(response.errorBody()!!, body?.message.getStringValue(), body?.errorCode.getIntValue())
                }
            } catch (e: Exception){
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

    suspend fun deleteHostAttachment(
        requestId: String,
        actionId: String,
        attachmentId: String
    ): SignSDKResponseWrapper?{
        return withContext(Dispatchers.IO){
            try {
                val authToken = signSDKUtil.fetchAuthToken()
                if (authToken != "success"){
                    throw jsonUtil.constructSignSDKException(SignSDKException(message = authToken))
                }
                val response = NetworkProvider.getSignApiService().deleteHostAttachment(
                    requestId = requestId,
                    actionId = actionId,
                    attachmentId = attachmentId
                ).await()
                // Uses the same rule as the guest delete: a 2xx response plus a body status of
                // "success".
                if (response.isSuccessful && response.body()?.status.getStringValue() == "success"){
                    response.body()?.let {
                        signSDKInMemoryDatabase.getAttachmentDao().deleteAttachment(attachmentId)
                        return@withContext constructResponseWrapper(message = it.message)
                    }
                } else {
                    throw jsonUtil.constructSignSDKException(response.errorBody()!!, response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())
                }
            } catch (e: Exception){
                throw jsonUtil.constructSignSDKException(e)
            }
            // Reached only when the success branch finds no body to wrap, so callers must handle a
            // null result.
            return@withContext null
        }
    }

    /**
     * This call does not fetch an auth token. The response body is wrapped as-is and may be null.
     */
    suspend fun fetchLegalTerms(
        sigId: String,
        isFromSMS:Boolean = false
    ):SignSDKResponseWrapper{
        return withContext(Dispatchers.IO){
            try {
                val response = NetworkProvider.getSignApiService().fetchLegalTerms(
                    sigId = sigId,
                    isFromSMS = isFromSMS
                ).await()
                if (response.isSuccessful){
                    constructResponseWrapper(message = null, data = response.body())
                } else {
                    throw jsonUtil.constructSignSDKException(response.errorBody()!!)
                }
            } catch (e: Exception){
                throw jsonUtil.constructSignSDKException(e)
            }
        }
    }

}
