/*
 * Deletes one guest attachment on the server on the IO dispatcher, then removes it from the
 * in-memory attachment table and wraps the server message. Building the call and awaiting it sit
 * in separate try blocks, and an exception from either is passed to
 * jsonUtil.constructSignSDKException before being rethrown.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("SpellCheckingInspection", "UnnecessaryVariable", "NestedLambdaShadowedImplicitParameter")
internal suspend fun SignSDKRepository.deleteGuestAttachment(requestId: String, actionId: String, attachmentId: String) = withContext(Dispatchers.IO) {
    val responseDeferred = try {
        NetworkProvider.create(RestService::class.java, guest = true).deleteGuestAttachment(requestId, actionId, attachmentId)
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }

    try {
        val response = responseDeferred.await()

        // The HTTP status and the body status string must both report success. Otherwise the error
        // body, message and error code are used to build the exception.
        if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
            val responseData = response.body() ?: return@withContext null
            // The local row is removed only after the server confirms the deletion, so a failed
            // request leaves the cached attachment in place.
            signSDKInMemoryDatabase.getAttachmentDao().deleteAttachment(attachmentId)
            return@withContext constructResponseWrapper(responseData.message)
        } else {
            throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())
        }
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }
}
