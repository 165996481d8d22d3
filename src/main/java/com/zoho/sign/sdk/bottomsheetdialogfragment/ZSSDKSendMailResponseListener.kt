package com.zoho.sign.sdk.bottomsheetdialogfragment

import com.zoho.sign.sdk.exception.ZSSDKFailureException

/**
 * Listener invoked with the result of sending a document by email.
 */
interface ZSSDKSendMailResponseListener {
    /**
     * Receives the response body as a string when sending succeeds.
     */
    fun onSuccess(response:String)
    /**
     * Receives the failure when sending does not succeed.
     */
    fun onFailure(exception: ZSSDKFailureException)
}
