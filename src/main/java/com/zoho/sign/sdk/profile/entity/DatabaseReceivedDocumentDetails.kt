package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zoho.sign.sdk.database.DatabaseAttachment

/**
 * A request received for signing (table ReceivedDocumentDetail), keyed by myRequestId. The
 * documents, settings, sign ids, actions, attachments and cloud providers are stored as JSON.
 */
@Keep
@Entity(tableName = "ReceivedDocumentDetail")
data class DatabaseReceivedDocumentDetails(
    val requestId: String? = null,
    val requestTypeId: String? = null,
    @PrimaryKey
    val myRequestId: String = "",
    val actionId: String? = null,
    val ownerId: String? = null,
    val signId: String? = null,
    val folderId: String? = null,
    val requestName: String? = null,
    val requestTypeName: String? = null,
    val requesterName: String? = null,
    val ownerFirstName: String? = null,
    val ownerLastName: String? = null,
    val folderName: String? = null,
    val orgName: String? = null,
    val requestStatus: String? = null,
    val myStatus: String? = null,
    val requesterEmail: String? = null,
    val ownerEmail: String? = null,
    val recipientEmail: String? = null,
    val createdTime: Long = 0L,
    val modifiedTime: Long = 0L,
    val requestedTime: Long = 0L,
    val signSubmittedTime: Long = 0L,
    val actionTime: Long = 0L,
    val expireBy: Long = 0L,
    val validity: Long = 0L,
    val actionType: String? = null,
    val verificationType: String? = null,
    val isHost: Boolean = false,
    val isSelfSign: Boolean = false,
    val isInProcess: Boolean = false,
    val isExpired: Boolean = false,
    val isExpiring: Boolean = false,
    val isDeleted: Boolean = false,
    val isSequential: Boolean = false,
    val isVerifyRecipient: Boolean = false,
    val isBlocked: Boolean = false,
    val isEmailReminder: Boolean = false,
    val isSameUser: Boolean = false,
    val isManualSigningAllowed: Boolean = false,
    val recipientPhoneNumber: String? = null,
    val privateNotes: String? = null,
    val notes: String? = null,
    val description: String? = null,
    val declineReason: String? = null,
    val expirationDays: Int = 0,
    val reminderPeriod: Int = 0,
    val signPercentage: Double = 0.0,
    val attachmentSize: Long = 0L,
    val documents: DatabaseDocument? = null,
    val signerSetting: DatabaseSignerSetting? = null,
    val documentList: List<DatabaseDocument> = emptyList(),
    val signIdList: List<DatabaseSignId> = emptyList(),
    val actions: List<DatabaseAction> = emptyList(),
    val attachments: List<DatabaseAttachment> = emptyList(),
    val allowedCloudProviders: List<DatabaseRequestAllowedCloudProvider> = emptyList()
)
