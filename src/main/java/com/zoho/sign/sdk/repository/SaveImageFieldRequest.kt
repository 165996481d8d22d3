/*
 * Saves an image field on a guest signing request by sending form parameters together with the
 * bitmap as a multipart part, and returns the server's message on success. Building, sending and
 * awaiting share one try, and the reply is judged in a second try.
 */
package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.editor.datatransferobject.postparam.SaveFieldsDataPostParamProvider
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import okhttp3.MultipartBody
import retrofit2.Response

suspend fun SignSDKRepository.saveImageFieldTask(fieldValue: Boolean, fieldId: String, documentId: String, bitmap: Bitmap, requestId: String, actionId: String): String?{
    val response: Response<NetworkSignSDKApiResponse>
    val postParams: String
    val imageFile: MultipartBody.Part?
    try {
        postParams = SaveFieldsDataPostParamProvider.getImageFieldPostParams(fieldValue, fieldId, documentId)
        // The bitmap goes under the part name "image"; an error while encoding it is caught below
        // like a network error.
        imageFile = signSDKUtil.constructMultipartBody("image", bitmap)
        response = NetworkProvider.create(RestService::class.java, guest = true).saveImageField(requestId, actionId, postParams, imageFile).await()
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }

    try {
        // Any reply other than a 2xx code with status "success" becomes an exception carrying the
        // body's message and error code.
        if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
            return response.body()?.message
        } else {
            throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())
        }
    }catch (e: Exception){
        throw jsonUtil.constructSignSDKException(e)
    }

}
