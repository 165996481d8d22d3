/*
 * Holds a validation type, regex and error message, each nullable and defaulting to empty.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainValidation(
    var validationType: String? = "",
    var validationRegex: String? = "",
    var validationErrorMessage: String? = ""
)
