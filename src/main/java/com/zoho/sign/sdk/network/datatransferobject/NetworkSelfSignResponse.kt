/*
 * Carries a self-sign result's code, message, status and error code, each defaulting to zero or
 * empty.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep

@Keep
data class NetworkSelfSignResponse(
    val code: Int = 0,
    val message: String = "",
    val status: String = "",
    val errorCode: Int = 0
)
