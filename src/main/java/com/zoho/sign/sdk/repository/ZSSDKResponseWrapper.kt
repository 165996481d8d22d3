/*
 * Pairs a response message with an optional payload; @Keep keeps the class through code shrinking.
 */
package com.zoho.sign.sdk.repository

import androidx.annotation.Keep

@Keep
internal data class ZSSDKResponseWrapper(
    val message: String,
    val data: Any?
)
