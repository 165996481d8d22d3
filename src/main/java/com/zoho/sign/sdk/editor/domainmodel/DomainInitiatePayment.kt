/*
 * Holds a hosted page id and payment URL, both null by default.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainInitiatePayment(
    var hostedPageId: String? = null,
    var paymentUrl: String? = null
)
