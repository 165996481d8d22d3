package com.zoho.sign.sdk.interfaces

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.util.ZSSDKUtil

/**
 * An interface to show the progress and callback method to return the *Success* response and *Failure* response of any request
 */
interface ZSSDKResponseCallback<T> {

    /**
     * Callback method to send the response data
     */
    fun onResponse(data: T?, message: String)

    /**
     * Callback method to return the failure message and type of error.
     */
    fun onFailure(error: ZSSDKFailureException)

    /**
     * Callback method for displaying a loading message
     */
    fun onLoadingMessage(message: String)

    /**
     * Method to display the default Loading Message
     */
    fun showLoadingMessage(){
        // Reads the SDK's built-in loading string through ZSSDKUtil and passes it to
        // onLoadingMessage, so implementers need only override onLoadingMessage.
        onLoadingMessage(ZSSDKUtil.getInstance().getStringResource(R.string.zsign_sdk_loading_message))
    }

}
