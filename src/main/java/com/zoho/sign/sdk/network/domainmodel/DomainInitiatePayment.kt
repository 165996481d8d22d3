/*
 * Holds a hosted page id and payment URL, each null until set.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainInitiatePayment(
    var hostedPageId: String? = null,
    var paymentUrl: String? = null
)
