/*
 * Carries a result message, a result code defaulting to -1 and optional template and request ids.
 */
package com.zoho.sign.sdk.editor.util

import androidx.annotation.Keep

@Keep
data class ZSSDKIntentResultData(val message: String = "", val resultCode: Int = -1, val templateId: String? = null, val requestId: String? = null)
