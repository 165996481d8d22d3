package com.zoho.sign.sdk.exception

import androidx.annotation.Keep

import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.util.ZSSDKUtil

/**
 * Generic class for the exception when task fails.
 *
 * @property errorCode error code from server
 * @property errorMessage error message from server
 * @property haveToLogout this will be decides the session logout happens or not
 * @property showAsToast it will be decides the message has to display on toast
 * @property isSkipReporting the failure is left out of error reporting
 *
 */
@Keep
data class ZSSDKFailureException(
    val errorCode: Int = -1,
    val errorMessage: String? = null,
    val haveToLogout: Boolean = false,
    val showAsToast: Boolean = false,
    val isSkipReporting: Boolean = false
) : Exception() {
    /**
     * Only null falls through: the server message first, then specificMessage, then the generic
     * resource string. An empty server message is returned as it is.
     */
    fun getErrorMessage(specificMessage: String? = null): String {
        return errorMessage ?: specificMessage ?: ZSSDKUtil.getInstance().applicationContext.getString(
            AppResources.string.zsign_sdk_something_went_wrong_error_message)
    }
}
