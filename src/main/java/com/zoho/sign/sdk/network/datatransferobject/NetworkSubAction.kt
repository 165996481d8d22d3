/*
 * Holds one sub-action of a signing request in the form the network layer exchanges as JSON with
 * Gson. It covers the recipient's identity and contact details, status flags, signing order,
 * verification settings, in-person and host data, and notes and messages. It also carries the
 * recipient's fields, manual-signing and resume-signing data, and delivery mode and language. Each
 * property is tied to a snake_case JSON key by @SerializedName and marked with @Expose, so it is
 * also included by a Gson instance that skips unexposed fields.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.editor.datatransferobject.queryparam.NetworkResumeSigning

@Keep
data class NetworkSubAction(

    @Expose
    @SerializedName("verify_recipient")
    val verifyRecipient: Boolean = false,

    @Expose
    @SerializedName("action_type")
    val actionType: String? = null,

    @Expose
    @SerializedName("recipient_email")
    val recipientEmail: String? = null,

    @Expose
    @SerializedName("request_status")
    val requestStatus: String? = null,

    @Expose
    @SerializedName("send_completed_document")
    val sendCompletedDocument: Boolean = false,

    @Expose
    @SerializedName("allow_signing")
    val allowSigning: Boolean = false,

    @Expose
    @SerializedName("recipient_phonenumber")
    val recipientPhoneNumber: String? = null,

    @Expose
    @SerializedName("is_bulk")
    val isBulk: Boolean = false,

    @Expose
    @SerializedName("action_id")
    val actionId: String? = null,

    @Expose
    @SerializedName("request_id")
    val requestId: String? = null,

    @Expose
    @SerializedName("is_blocked")
    val isBlocked: Boolean = false,

    @Expose
    @SerializedName("is_revoked")
    val isRevoked: Boolean = false,

    @Expose
    @SerializedName("is_embedded")
    val isEmbedded: Boolean = false,

    @Expose
    @SerializedName("signing_order")
    val signingOrder: Int,

    @Expose
    @SerializedName("recipient_name")
    val recipientName: String? = null,

    @Expose
    @SerializedName("action_status")
    val actionStatus: String? = null,

    @Expose
    @SerializedName("is_signing_group")
    val isSigningGroup: Boolean = false,

    @Expose
    @SerializedName("recipient_countrycode")
    val recipientCountryCode: String? = null,

    @Expose
    @SerializedName("recipient_countrycode_iso")
    val recipientCountryCodeISO: String? = null,

    @Expose
    @SerializedName("private_notes")
    val privateNotes: String?,

    @Expose
    @SerializedName("private_message")
    val privateMessage: String? = null,

    @Expose
    @SerializedName("verification_type")
    val verificationType: String? = null,

    @Expose
    @SerializedName("verification_code")
    val verificationCode: String? = null,

    @Expose
    @SerializedName("in_person_name")
    val inPersonName: String? = null,

    @Expose
    @SerializedName("in_person_email")
    val inPersonEmail: String? = null,

    @Expose
    @SerializedName("ishost")
    val isHost: Boolean = false,

    @Expose
    @SerializedName("role")
    val role: String? = null,

    @Expose
    @SerializedName("reset_failed_attempts")
    val resetFailedAttempts: Boolean = false,

    @Expose
    @SerializedName("has_payment")
    val hasPayment: Boolean = false,

    @Expose
    @SerializedName("fields")
    val fields: List<NetworkField>? = emptyList(),

    @Expose
    @SerializedName("manual_signing")
    val manualSign: NetworkManualSign? = null,

    @Expose
    @SerializedName("owner_first_name")
    val ownerFirstName: String? = null,

    @Expose
    @SerializedName("cloud_provider_name")
    val cloudProviderName: String? = null,

    @Expose
    @SerializedName("cloud_provider_id")
    val cloudProviderId: String? = null,

    @Expose
    @SerializedName("resume_signing")
    val resumeSigning: NetworkResumeSigning? = null,

    @Expose
    @SerializedName("delivery_mode")
    val deliveryMode: String? = null,

    @Expose
    @SerializedName("language")
    val language: String? = null,

    @Expose
    @SerializedName("is_agreed")
    val isAgreed: Boolean = false,

    @Expose
    @SerializedName("recipient_specified")
    val recipientSpecified: Boolean = false,

    @Expose
    @SerializedName("is_subaction")
    val isSubAction: Boolean = true,
)
