/*
 * Uploads an attachment for one field of a guest signing request. On success it stores the
 * returned attachment list locally and then returns a response wrapper. The caller supplies the
 * finished multipart part, and failures in the upload or the reply handling become
 * jsonUtil.constructSignSDKException errors.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.editor.datatransferobject.NetworkAttachmentListResponse
import com.zoho.sign.sdk.editor.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import okhttp3.MultipartBody
import retrofit2.Response

suspend fun SignSDKRepository.uploadGuestAttachmentRequest(requestId: String, actionId: String, fieldId: String, data: MultipartBody.Part): SignSDKResponseWrapper?{
    val response: Response<NetworkAttachmentListResponse>
    try {
        response = NetworkProvider.create(RestService::class.java, guest = true).uploadGuestAttachment(requestId, actionId, fieldId, data).await()
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }
    try {
        if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
            val serverResponse = response.body()
            return if (serverResponse != null) {
                val entities = serverResponse.asDatabaseModel()
                // Entities are saved before the wrapper is built, so the local list changes only
                // after a successful reply with a body; an error while saving ends in the catch
                // below, and no wrapper is returned.
                insertAttachmentList(entities)
                constructResponseWrapper(serverResponse.message)
            } else {
                null
            }
        } else {
            throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())
        }
    }catch (e: Exception){
        throw jsonUtil.constructSignSDKException(e)
    }
}
