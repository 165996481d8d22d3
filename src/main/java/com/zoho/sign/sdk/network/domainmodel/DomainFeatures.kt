/*
 * Carries a set of feature on/off flags as a plain data holder with no logic of its own.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * The last two flags have no default, so every construction must pass them.
 */
@Keep
data class DomainFeatures(
    var reports: Boolean = false,
    var bulkSend: Boolean = false,
    var inPersonSigning: Boolean = false,
    var templates: Boolean = false,
    var signForms: Boolean = false,
    var branding: Boolean = false,
    var approver: Boolean = false,
    var witnessSigning: Boolean = false,
    var managesRecipients: Boolean = false,
    var isAttachmentFieldEnabled: Boolean,
    var isPaymentFieldEnabled: Boolean
)
