/*
 * Holds the details of a request and builds the owner's display name from first and last names.
 * Only signId, requestStatus, myStatus and isHost are var, so they can change in place after the
 * object is built. documentFields is a mutable ArrayList, while the other lists are read-only List
 * values that default to empty.
 */
package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.editor.model.DomainVisibleSignatureSettings
import androidx.annotation.Keep
/**
 * Returns the first name alone when the last name is null or empty; otherwise it joins the two
 * with a space, e.g. "Ann" and "Lee" give "Ann Lee".
 */
fun DomainDocumentDetails.getOwnerFullName() = ownerLastName?.let {
    // An empty last name is checked separately so the result gets no trailing space, e.g. "Ann"
    // and "" give "Ann" rather than "Ann ".
    if (it.isEmpty())
        // This can be null when no first name was set, so callers must handle a null name.
        ownerFirstName
    else
        "$ownerFirstName ${this.ownerLastName}"
} ?: ownerFirstName

/**
 * A request with what the screens show of it: names and people, state and times, documents,
 * actions, attachments, and the settings that apply to signing it.
 */
@Keep
data class DomainDocumentDetails(
    val requestId: String? = null,
    val requestTypeId: String? = null,
    val myRequestId: String? = null,
    val actionId: String? = null,
    val ownerId: String? = null,
    var signId: String? = null,
    val folderId: String? = null,
    val requestName: String? = null,
    val requestTypeName: String? = null,
    val requesterName: String? = null,
    val ownerFirstName: String? = null,
    val ownerLastName: String? = null,
    val folderName: String? = null,
    val orgName: String? = null,
    var requestStatus: String? = null,
    var myStatus: String? = null,
    val requesterEmail: String? = null,
    val ownerEmail: String? = null,
    val recipientEmail: String? = null,
    val createdTime: Long = 0,
    val modifiedTime: Long = 0,
    val requestedTime: Long = 0,
    val signSubmittedTime: Long = 0,
    val actionTime: Long = 0,
    val actionType: String? = null,
    val verificationType: String? = null,
    var isHost: Boolean = false,
    val isSelfSign: Boolean = false,
    val isInProcess: Boolean = false,
    val isExpired: Boolean = false,
    val isExpiring: Boolean = false,
    val isDeleted: Boolean = false,
    val isSequential: Boolean = false,
    val verifyRecipient: Boolean = false,
    val isBlocked: Boolean = false,
    val emailReminders: Boolean = false,
    val isSameUser: Boolean = false,
    val isManualSigningAllowed: Boolean = false,
    val recipientPhoneNumber: String? = null,
    val privateNotes: String? = null,
    val notes: String? = null,
    val description: String? = null,
    val declineReason: String? = null,
    val expirationDays: Int = 0,
    val expireBy: Long = 0,
    val reminderPeriod: Int = 0,
    val validity: Long = 0,
    val signPercentage: Double = 0.0,
    val attachmentSize: Long = 0,
    val document: DomainDocument? = null,
    val signerSetting: DomainSignerSetting? = null,
    val documentList: List<DomainDocument> = emptyList(),
    val signIdList: List<DomainSignId> = emptyList(),
    val actions: List<DomainAction> = emptyList(),
    val attachments: List<DomainAttachment> = emptyList(),
    val allowedCloudProviders: List<DomainRequestAllowedCloudProvider> = emptyList(),
    val visibleSignatureSetting: DomainVisibleSignatureSettings? = null,
    val documentFields: ArrayList<DomainAction> = arrayListOf(),
    /** The page sizes of the documents as JSON, kept with a copy made available offline. */
    val pagePointSize: String? = null
)
