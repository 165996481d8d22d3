package com.zoho.sign.sdk.network.datatransferobject

import S9.a_2
import S9.c_2

import androidx.annotation.Keep

/**
 * Every flag defaults to false except the attachment and payment flags, which have no default and
 * must always be passed when constructing this in Kotlin.
 */
@Keep
data class NetworkFeatures(
    @a_2
    @c_2("reports")
    var reports: Boolean = false,
    @a_2
    @c_2("bulk_send")
    var bulkSend: Boolean = false,
    @a_2
    @c_2("in_person_signing")
    var inPersonSigning: Boolean = false,
    @a_2
    @c_2("templates")
    var templates: Boolean = false,
    @a_2
    @c_2("signforms")
    var signForms: Boolean = false,
    @a_2
    @c_2("branding")
    var branding: Boolean = false,
    @a_2
    @c_2("approver")
    var approver: Boolean = false,
    @a_2
    @c_2("witness_signing")
    var witnessSigning: Boolean = false,
    @a_2
    @c_2("manages_recipients")
    var managesRecipients: Boolean = false,
    @a_2
    @c_2("attachment_field")
    var isAttachmentFieldEnabled : Boolean,
    @a_2
    @c_2("payment_field")
    var isPaymentFieldEnabled : Boolean,
)
