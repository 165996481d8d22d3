/*
 * Carries a call's code, message, status and error code, each defaulting to zero or empty.
 */
package com.zoho.sign.sdk.editor.datatransferobject

data class NetworkSelfSignResponse(
    val code: Int = 0,
    val message: String = "",
    val status: String = "",
    val errorCode: Int = 0
)
