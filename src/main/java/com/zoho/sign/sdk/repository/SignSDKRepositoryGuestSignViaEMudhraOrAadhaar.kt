/*
 * Sends a guest signer's signature through the eMudhra-or-Aadhaar endpoint and turns the reply
 * into a SignSDKResponseWrapper. It first clears the network provider and then builds a guest
 * RestService. It posts the recipient data together with optional signature, initial and stamp
 * images as multipart parts, and awaits the response. Transport errors and non-success replies
 * both come back as a SignSDKException built by jsonUtil.
 */
package com.zoho.sign.sdk.repository

import android.graphics.Bitmap
import com.zoho.sign.sdk.editor.datatransferobject.postparam.OthersSignDataPostParamProvider
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel

@Throws(SignSDKException::class)
internal suspend fun SignSDKRepository.guestSignViaEMudhraOrAadhaarData(
    recipientList: List<RecipientInfo>,
    requestId: String,
    actionId: String,
    cloudProviderId: Int,
    signature: Bitmap?,
    initial: Bitmap?,
    stamp: Bitmap?
): SignSDKResponseWrapper? {
    NetworkProvider.clearNetwork()

    val response = try {
        NetworkProvider.create(RestService::class.java, guest = true).guestSignViaEmudhraOrAadhaar(
            requestId,
            actionId,
            OthersSignDataPostParamProvider.getPostParams(recipientList),
             cloudProviderId,
             signSDKUtil.constructMultipartBody("signature", signature),
             signSDKUtil.constructMultipartBody("initial", initial),
             signSDKUtil.constructMultipartBody("stamp", stamp)
        ).await()
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }

    try {
        // Success needs both an HTTP 2xx and a body whose status reads "success"; a 200 whose
        // status is anything else falls to the error branch.
        if (response.isSuccessful && response.body()?.status.getStringValue() == "success") {
            // When the body is null, the function returns null instead of throwing.
            val apiResponse = response.body() ?: return null
            return constructResponseWrapper(
                apiResponse.message,
                response.body()?.asDomainModel()
            )
        } else {
            throw jsonUtil.constructSignSDKException(
                response.errorBody(),
                response.body()?.message.getStringValue(),
                response.body()?.errorCode.getIntValue()
            )
        }
    } catch (e: Exception) {
        // This also catches the exception thrown in the else branch, so that exception passes
        // through constructSignSDKException a second time.
        throw jsonUtil.constructSignSDKException(e)
    }
}
