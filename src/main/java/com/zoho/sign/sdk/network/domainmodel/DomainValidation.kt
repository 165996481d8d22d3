package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * Text-field validation. Each property defaults to "" yet stays nullable, so readers handle both
 * empty and null.
 */
@Keep
data class DomainValidation(
    var validationType: String? = "",
    var validationRegex: String? = "",
    var validationErrorMessage: String? = ""
)
