/*
 * Holds the per-account feature switches read from the server's JSON, one boolean per capability
 * such as reports, bulk send, templates, witness signing and the attachment and payment fields.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * A JSON key that is absent leaves its flag false; the last two flags have no Kotlin default, so
 * code that builds this directly must pass them.
 */
@Keep
data class NetworkFeatures(
    @Expose
    @SerializedName("reports")
    var reports: Boolean = false,
    @Expose
    @SerializedName("bulk_send")
    var bulkSend: Boolean = false,
    @Expose
    @SerializedName("in_person_signing")
    var inPersonSigning: Boolean = false,
    @Expose
    @SerializedName("templates")
    var templates: Boolean = false,
    @Expose
    @SerializedName("signforms")
    var signForms: Boolean = false,
    @Expose
    @SerializedName("branding")
    var branding: Boolean = false,
    @Expose
    @SerializedName("approver")
    var approver: Boolean = false,
    @Expose
    @SerializedName("witness_signing")
    var witnessSigning: Boolean = false,
    @Expose
    @SerializedName("manages_recipients")
    var managesRecipients: Boolean = false,
    @Expose
    @SerializedName("attachment_field")
    var isAttachmentFieldEnabled : Boolean,
    @Expose
    @SerializedName("payment_field")
    var isPaymentFieldEnabled : Boolean,
)
