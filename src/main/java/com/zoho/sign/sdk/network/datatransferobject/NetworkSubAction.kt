package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import json.Expose
import json.JsonFieldName
import com.zoho.sign.sdk.editor.datatransferobject.queryparam.NetworkResumeSigning

@Keep
data class NetworkSubAction(

    @Expose
    @JsonFieldName("verify_recipient")
    val verifyRecipient: Boolean = false,

    @Expose
    @JsonFieldName("action_type")
    val actionType: String? = null,

    @Expose
    @JsonFieldName("recipient_email")
    val recipientEmail: String? = null,

    @Expose
    @JsonFieldName("request_status")
    val requestStatus: String? = null,

    @Expose
    @JsonFieldName("send_completed_document")
    val sendCompletedDocument: Boolean = false,

    @Expose
    @JsonFieldName("allow_signing")
    val allowSigning: Boolean = false,

    @Expose
    @JsonFieldName("recipient_phonenumber")
    val recipientPhoneNumber: String? = null,

    @Expose
    @JsonFieldName("is_bulk")
    val isBulk: Boolean = false,

    @Expose
    @JsonFieldName("action_id")
    val actionId: String? = null,

    @Expose
    @JsonFieldName("request_id")
    val requestId: String? = null,

    @Expose
    @JsonFieldName("is_blocked")
    val isBlocked: Boolean = false,

    @Expose
    @JsonFieldName("is_revoked")
    val isRevoked: Boolean = false,

    @Expose
    @JsonFieldName("is_embedded")
    val isEmbedded: Boolean = false,

    @Expose
    @JsonFieldName("signing_order")
    val signingOrder: Int,

    @Expose
    @JsonFieldName("recipient_name")
    val recipientName: String? = null,

    @Expose
    @JsonFieldName("action_status")
    val actionStatus: String? = null,

    @Expose
    @JsonFieldName("is_signing_group")
    val isSigningGroup: Boolean = false,

    @Expose
    @JsonFieldName("recipient_countrycode")
    val recipientCountryCode: String? = null,

    @Expose
    @JsonFieldName("recipient_countrycode_iso")
    val recipientCountryCodeISO: String? = null,

    @Expose
    @JsonFieldName("private_notes")
    val privateNotes: String?,

    @Expose
    @JsonFieldName("private_message")
    val privateMessage: String? = null,

    @Expose
    @JsonFieldName("verification_type")
    val verificationType: String? = null,

    @Expose
    @JsonFieldName("verification_code")
    val verificationCode: String? = null,

    @Expose
    @JsonFieldName("in_person_name")
    val inPersonName: String? = null,

    @Expose
    @JsonFieldName("in_person_email")
    val inPersonEmail: String? = null,

    @Expose
    @JsonFieldName("ishost")
    val isHost: Boolean = false,

    @Expose
    @JsonFieldName("role")
    val role: String? = null,

    @Expose
    @JsonFieldName("reset_failed_attempts")
    val resetFailedAttempts: Boolean = false,

    @Expose
    @JsonFieldName("has_payment")
    val hasPayment: Boolean = false,

    @Expose
    @JsonFieldName("fields")
    val fields: List<NetworkField>? = emptyList(),

    @Expose
    @JsonFieldName("manual_signing")
    val manualSign: NetworkManualSign? = null,

    @Expose
    @JsonFieldName("owner_first_name")
    val ownerFirstName: String? = null,

    @Expose
    @JsonFieldName("cloud_provider_name")
    val cloudProviderName: String? = null,

    @Expose
    @JsonFieldName("cloud_provider_id")
    val cloudProviderId: String? = null,

    @Expose
    @JsonFieldName("resume_signing")
    val resumeSigning: NetworkResumeSigning? = null,

    @Expose
    @JsonFieldName("delivery_mode")
    val deliveryMode: String? = null,

    @Expose
    @JsonFieldName("language")
    val language: String? = null,

    @Expose
    @JsonFieldName("is_agreed")
    val isAgreed: Boolean = false,

    @Expose
    @JsonFieldName("recipient_specified")
    val recipientSpecified: Boolean = false,

    @Expose
    @JsonFieldName("is_subaction")
    val isSubAction: Boolean = true,
)
