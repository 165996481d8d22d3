/*
 * Carries an optional transaction reference and redirect URL, both null by default.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainResumeSigningData(
    var transactionRef: String? = null,
    var redirectUrl: String? = null,
)
