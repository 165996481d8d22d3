package com.zoho.sign.sdk.interfaces

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.util.SignSDKUtil

/**
 * Progress and result of a request made through SignSDK: [onLoading] when it starts, then either
 * [onSuccess] with the server's message and data, or [onFailed].
 */
interface SignSDKResponseCallback<T> {

    fun onLoading(loadingMessage: String)

    /** Reports the SDK's own loading text. */
    fun onLoading() {
        onLoading(SignSDKUtil.getInstance().getString(R.string.zsign_sdk_loading_message))
    }

    fun onSuccess(message: String, response: T? = null)

    fun onFailed(exception: SignSDKException)
}
