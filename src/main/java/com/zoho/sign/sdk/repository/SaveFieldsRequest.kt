/*
 * Saves one field's value on a guest signing request and returns the server's message. Building
 * the post body and awaiting the call share one try, so a failure in either step surfaces through
 * jsonUtil.constructSignSDKException; the reply is then checked in a second try.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.editor.datatransferobject.postparam.SaveFieldsDataPostParamProvider
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import retrofit2.Response

//Save fields Request
suspend fun SignSDKRepository.saveFieldsTask(checkBoxValue: String, fieldValue: String, subFieldId: String, fieldId: String, fieldType: String, requestId: String,  actionId: String): String? {
    val response: Response<NetworkSignSDKApiResponse>
    val postParams: String
    // Both vals are assigned inside this try, and because the catch always throws, the code below
    // can read them as definitely assigned.
    try {
        postParams = SaveFieldsDataPostParamProvider.getPostParams(checkBoxValue, fieldValue, subFieldId, fieldId, fieldType)
        response = NetworkProvider.create(RestService::class.java, guest = true).saveFields(requestId,  actionId, postParams).await()
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }

    try {
        // Success needs both a 2xx HTTP code and a body status of "success"; even then the
        // returned message may be null.
        if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
            return response.body()?.message
        } else {
            throw jsonUtil.constructSignSDKException(response.errorBody(), response.body()?.message.getStringValue(), response.body()?.errorCode.getIntValue())
        }
    }catch (e: Exception){
        throw jsonUtil.constructSignSDKException(e)
    }

}
