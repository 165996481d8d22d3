package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * The "requests" object of a document details response: the request, its documents, actions,
 * attachments and signer settings.
 */
@Keep
data class NetworkDocumentDetails (

    @SerializedName("request_id")
    @Expose
    val requestId: String? = String(),

    @SerializedName("request_type_id")
    @Expose
    val requestTypeId: String? = String(),

    @SerializedName("my_request_id")
    @Expose
    val myRequestId: String? = String(),

    @SerializedName("action_id")
    @Expose
    val actionId: String? = String(),

    @SerializedName("owner_id")
    @Expose
    val ownerId: String? = String(),

    @SerializedName("sign_id")
    @Expose
    val signId: String? = String(),

    @SerializedName("folder_id")
    @Expose
    val folderId: String? = String(),

    @SerializedName("request_name")
    @Expose
    val requestName: String? = String(),

    @SerializedName("request_type_name")
    @Expose
    val requestTypeName: String? = String(),

    @SerializedName("requester_name")
    @Expose
    val requesterName: String? = String(),

    @SerializedName("owner_first_name")
    @Expose
    val ownerFirstName: String? = String(),

    @SerializedName("owner_last_name")
    @Expose
    val ownerLastName: String? = String(),

    @SerializedName("folder_name")
    @Expose
    val folderName: String? = "None",

    @SerializedName("org_name")
    @Expose
    val orgName: String? = String(),

    @SerializedName("request_status")
    @Expose
    val requestStatus: String? = String(),

    @SerializedName("my_status")
    @Expose
    val myStatus: String? = String(),

    @SerializedName("requester_email")
    @Expose
    val requesterEmail: String? = String(),

    @SerializedName("owner_email")
    @Expose
    val ownerEmail: String? = String(),

    @SerializedName("recipient_email")
    @Expose
    val recipientEmail: String? = String(),

    @SerializedName("created_time")
    @Expose
    val createdTime: Long = 0,

    @SerializedName("modified_time")
    @Expose
    val modifiedTime: Long = 0,

    @SerializedName("requested_time")
    @Expose
    val requestedTime: Long = 0,

    @SerializedName("sign_submitted_time")
    @Expose
    val signSubmittedTime: Long = 0,

    @SerializedName("action_time")
    @Expose
    val actionTime: Long = 0,

    @SerializedName("action_type")
    @Expose
    val actionType: String? = String(),

    @SerializedName("verification_type")
    @Expose
    val verificationType: String? = String(),

    @SerializedName("ishost")
    @Expose
    val isHost: Boolean = false,

    @SerializedName("self_sign")
    @Expose
    val isSelfSign: Boolean = false,

    @SerializedName("in_process")
    @Expose
    val isInProcess: Boolean = false,

    @SerializedName("is_expired")
    @Expose
    val isExpired: Boolean = false,

    @SerializedName("is_expiring")
    @Expose
    val isExpiring: Boolean = false,

    @SerializedName("is_deleted")
    @Expose
    val isDeleted: Boolean = false,

    @SerializedName("is_sequential")
    @Expose
    val isSequential: Boolean = false,

    @SerializedName("verify_recipient")
    @Expose
    val verifyRecipient: Boolean = false,

    @SerializedName("is_blocked")
    @Expose
    val isBlocked: Boolean = false,

    @SerializedName("email_reminders")
    @Expose
    val emailReminders: Boolean = false,

    @SerializedName("same_user")
    @Expose
    val isSameUser: Boolean = false,

    @SerializedName("manual_signing_allowed")
    @Expose
    val isManualSigningAllowed: Boolean = false,

    @SerializedName("recipient_phonenumber")
    @Expose
    val recipientPhoneNumber: String? = String(),

    @SerializedName("private_notes")
    @Expose
    val privateNotes: String? = String(),

    @SerializedName("notes")
    @Expose
    val notes: String? = String(),

    @SerializedName("description")
    @Expose
    val description: String? = String(),

    @SerializedName("decline_reason")
    @Expose
    val declineReason: String? = String(),

    @SerializedName("expiration_days")
    @Expose
    val expirationDays: Int = 0,

    @SerializedName("expire_by")
    @Expose
    val expireBy: Long = 0,

    @SerializedName("reminder_period")
    @Expose
    val reminderPeriod: Int = 0,

    @SerializedName("validity")
    @Expose
    val validity: Long = 0,

    @SerializedName("sign_percentage")
    @Expose
    val signPercentage: Double = 0.0,

    @SerializedName("attachment_size")
    @Expose
    val attachmentSize: Long = 0,

    @SerializedName("documents")
    @Expose
    val documents: NetworkDocument? = null,

    @SerializedName("signer_settings")
    @Expose
    val signerSetting: NetworkSignerSetting? = null,

    @SerializedName("document_ids")
    @Expose
    val documentList: List<NetworkDocument>? = listOf(),

    @SerializedName("sign_ids")
    @Expose
    val signIdList: List<NetworkSignId>? = listOf(),

    @SerializedName("actions")
    @Expose
    val actions: List<NetworkAction>? = listOf(),

    @SerializedName("attachments")
    @Expose
    val attachments: List<NetworkAttachment>? = listOf(),

    @SerializedName("allowed_cloud_providers")
    @Expose
    val allowedCloudProviders: List<NetworkRequestAllowedCloudProvider>? = listOf(),

    @SerializedName("visible_signature_settings")
    @Expose
    val visibleSignatureSettings: NetworkVisibleSignatureSettings? = null,

    @SerializedName("document_fields")
    @Expose
    val documentFields: List<NetworkAction> = emptyList(),

    )
