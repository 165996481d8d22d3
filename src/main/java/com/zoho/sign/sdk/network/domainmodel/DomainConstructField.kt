package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * The visible signature and initial images the server built, as base64 text (null when absent).
 */
@Keep
data class DomainConstructField(
    var signature: String? = null,
    var initial: String? = null
)
