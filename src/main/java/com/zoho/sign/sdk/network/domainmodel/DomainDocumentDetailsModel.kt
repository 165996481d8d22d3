package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.editor.model.DomainVisibleSignatureSettings

/**
 * A document (request) as the editor and the lists use it, built from the requests response by
 * NetworkDocumentDetailsResponse.asDomainModel() and NetworkReceivedDocumentDetailsResponse.asDomainModel().
 * Every property has a default, so a partial copy can be built from any of the mappers. Lists
 * default to empty rather than null.
 */
@Keep
data class DomainDocumentDetails(
    var requestId: String? = null,
    var requestTypeId: String? = null,
    var myRequestId: String? = null,
    var actionId: String? = null,
    var ownerId: String? = null,
    var signId: String? = null,
    var folderId: String? = null,
    var requestName: String? = null,
    var requestTypeName: String? = null,
    var requesterName: String? = null,
    var ownerFirstName: String? = null,
    var ownerLastName: String? = null,
    var folderName: String? = null,
    var orgName: String? = null,
    var requestStatus: String? = null,
    var myStatus: String? = null,
    var requesterEmail: String? = null,
    var ownerEmail: String? = null,
    var recipientEmail: String? = null,
    var createdTime: Long = 0,
    var modifiedTime: Long = 0,
    var requestedTime: Long = 0,
    var signSubmittedTime: Long = 0,
    var actionTime: Long = 0,
    var actionType: String? = null,
    var verificationType: String? = null,
    var isHost: Boolean = false,
    var isSelfSign: Boolean = false,
    var isInProcess: Boolean = false,
    var isExpired: Boolean = false,
    var isExpiring: Boolean = false,
    var isDeleted: Boolean = false,
    var isSequential: Boolean = false,
    var verifyRecipient: Boolean = false,
    var isBlocked: Boolean = false,
    var emailReminders: Boolean = false,
    var isSameUser: Boolean = false,
    var isManualSigningAllowed: Boolean = false,
    var recipientPhoneNumber: String? = null,
    var privateNotes: String? = null,
    var notes: String? = null,
    var description: String? = null,
    var declineReason: String? = null,
    var expirationDays: Int = 0,
    var expireBy: Long = 0,
    var reminderPeriod: Int = 0,
    var validity: Long = 0,
    var signPercentage: Double = 0.0,
    var attachmentSize: Long = 0,
    var document: DomainDocument? = null,
    var signerSetting: DomainSignerSetting? = null,
    var documentList: List<DomainDocument> = emptyList(),
    var signIdList: List<DomainSignId> = emptyList(),
    var actions: List<DomainAction> = emptyList(),
    var attachments: List<DomainAttachment> = emptyList(),
    var allowedCloudProviders: List<DomainRequestAllowedCloudProvider> = emptyList(),
    var visibleSignatureSetting: DomainVisibleSignatureSettings? = null,
    var documentFields: List<DomainAction> = emptyList()
)
