package com.zoho.sign.sdk.interfaces

/** Answers a request for an OAuth access token: the token, or why none could be had. */
interface SignSDKAccessTokenCallback {
    fun onSuccess(token: String)
    fun onFailure(errorMessage: String)
}
