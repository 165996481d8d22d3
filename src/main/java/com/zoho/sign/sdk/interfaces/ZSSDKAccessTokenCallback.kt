package com.zoho.sign.sdk.interfaces

/**
 * Interface for SDK access token callback methods
 */

interface ZSSDKAccessTokenCallback {

    /**
     * Callback method to get Access Token on success
     */
    fun onSuccess(token:String)

    /**
     * Callback method to get Access Token on error
     */
    fun onFailure(error:String)
}
