/*
 * Describes one recipient action of a signing request as Gson maps it to and from JSON, with each
 * property bound to a snake_case key through @SerializedName. The one exception is isHost, whose
 * key is written as "isHost", and reset_failed_attempts is read into isResetFailedAttempted.
 * Nested fields, manual signing and resume signing data are held as their own network types, so
 * one parsed action carries its whole recipient block.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.editor.datatransferobject.queryparam.NetworkResumeSigning

/**
 * From Kotlin code, signingOrder and privateNotes must always be passed because they have no
 * default, while every other property may be left out. Because of those two, the class has no
 * no-argument constructor, so Gson creates instances without running it and skips the defaults. A
 * JSON action with no "fields" key can therefore have fields as null rather than an empty list,
 * and a missing boolean reads as false.
 */
data class NetworkAction(
    @SerializedName("verify_recipient")
    val verifyRecipient:Boolean = false,
    @SerializedName("action_type")
    val actionType: String? = null,
    @SerializedName("recipient_email")
    val recipientEmail: String? = null,
    @SerializedName("request_status")
    val requestStatus: String? = null,
    @SerializedName("send_completed_document")
    val sendCompletedDocument: Boolean = false,
    @SerializedName("allow_signing")
    val allowSigning: Boolean = false,
    @SerializedName("recipient_phonenumber")
    val recipientPhoneNumber: String? = null,
    @SerializedName("is_bulk")
    val isBulk: Boolean = false,
    @SerializedName("action_id")
    val actionId:String? = null,
    @SerializedName("request_id")
    val requestId: String? = null,
    @SerializedName("is_blocked")
    val isBlocked: Boolean = false,
    @SerializedName("is_revoked")
    val isRevoked: Boolean = false,
    @SerializedName("is_embedded")
    val isEmbedded: Boolean = false,
    @SerializedName("signing_order")
    val signingOrder:Int,
    @SerializedName("recipient_name")
    val recipientName: String? = null,
    @SerializedName("action_status")
    val actionStatus: String? =null,
    @SerializedName("recipient_countrycode")
    val recipientCountryCode: String? = null,
    @SerializedName("recipient_countrycode_iso")
    val recipientCountryCodeISO: String? = null,
    @SerializedName("private_notes")
    val privateNotes: String?,
    @SerializedName("private_message")
    val privateMessage: String? = null,
    @SerializedName("verification_type")
    val verificationType: String? = null,
    @SerializedName("verification_code")
    val verificationCode: String? = null,
    @SerializedName("in_person_name")
    val inPersonName: String? = null,
    @SerializedName("in_person_email")
    val inPersonEmail: String? = null,
    @SerializedName("isHost")
    val isHost: Boolean = false,
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("reset_failed_attempts")
    val isResetFailedAttempted: Boolean = false,
    @SerializedName("has_payment")
    val hasPayment: Boolean = false,
    @SerializedName("fields")
    val fields: List<NetworkField>? = emptyList(),
    @SerializedName("manual_signing")
    val manualSign: NetworkManualSign? = null,
    @SerializedName("owner_first_name")
    val ownerFirstName: String? = null,
    @SerializedName("cloud_provider_name")
    val cloudProviderName: String? = null,
    @SerializedName("cloud_provider_id")
    val cloudProviderId: String? = null,
    @SerializedName("resume_signing")
    val resumeSigning: NetworkResumeSigning? = null,
    @SerializedName("delivery_mode")
    val deliveryMode: String? = null,
)
