/*
 * Mutable feature switches. Nine default to false, but isAttachmentFieldEnabled and
 * isPaymentFieldEnabled have no default, so every construction must pass them explicitly.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseFeatures(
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
