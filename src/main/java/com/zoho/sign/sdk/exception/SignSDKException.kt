package com.zoho.sign.sdk.exception

import com.zoho.sign.sdk.extension.getDefaultErrorMessage

/**
 * An exception class that represent general exception in SignSDK.
 *
 * @property errorCode Error code
 * @property errorMessage Error message
 * @property haveToLogout If true, forced logout has to be called, otherwise not.
 * @property showAsToast Whether to show error message as Toast.
 */
data class SignSDKException(
    val errorCode: Int = -1,
    private val errorMessage: String? = null,
    val haveToLogout: Boolean = false,
    val showAsToast: Boolean = false,
    val isForeground: Boolean = false
) : Exception() {

    /**
     * A message given at construction always wins; specificMessage is used only when none was set,
     * and the default message only when both are null.
     */
    fun getErrorMessage(specificMessage: String? = null): String {
        val message = if (this.errorMessage == null) {
            specificMessage ?: getDefaultErrorMessage()
        } else {
            this.errorMessage
        }
        return message
    }
}
