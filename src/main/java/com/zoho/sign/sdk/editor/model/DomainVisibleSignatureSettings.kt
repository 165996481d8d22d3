/*
 * Visible signature settings: the two var flags default to false, the other fields must be passed,
 * and predefinedReason may be null.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class DomainVisibleSignatureSettings (
    var visibleSignEnabled: Boolean = false,
    var allowVisibleSignReason: Boolean = false,
    val allowCustomSignReason: Boolean,
    val allowPredefinedReason: Boolean,
    val predefinedReason: List<String>?,
)
