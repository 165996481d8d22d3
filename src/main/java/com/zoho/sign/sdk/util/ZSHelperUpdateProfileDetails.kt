/*
 * Forwards an already obtained network response to the callback: Success data and message go to
 * onResponse, and a Failure's exception goes to onFailure.
 */
package com.zoho.sign.sdk.util

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse

internal suspend fun updateProfileDetails(callback: ZSSDKResponseCallback<Any?>, networkResponse: ZSSDKNetworkResponse<Any?>) {

    val loadingMessage =  ZSSDKUtil.getInstance().getStringResource(R.string.zsign_sdk_loading_message)

    // A ZSSDKNetworkResponse that is neither Success nor Failure matches no branch, so the
    // callback is never invoked for it.
    when (networkResponse) {
        is Success<*> -> {
            val response = networkResponse.message
            callback.onResponse(networkResponse.data, response)
        }
        is Failure<*> -> {
            callback.onFailure(networkResponse.e)
        }
    }
}
