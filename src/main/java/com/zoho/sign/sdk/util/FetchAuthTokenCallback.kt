/*
 * Resumes a suspended token request: success stores the token in ZSSDKUtil and resumes with
 * "success"; failure resumes with the client's error message.
 */
package com.zoho.sign.sdk.util

import com.zoho.sign.sdk.interfaces.ZSSDKAccessTokenCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FetchAuthTokenCallback(private val util: ZSSDKUtil, private val continuation: Continuation<String>) :
        ZSSDKAccessTokenCallback {
    override fun onFailure(errorMessage: String) {
        continuation.resume(errorMessage)
    }

    override fun onSuccess(token: String) {
        util.setAuthToken(token)
        continuation.resume("success")
    }
}
