package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * One recipient action of a request. actionType, recipientName and actionStatus are non-null: the
 * mappers turn a missing value into "". For host (in-person) actions the mappers have already
 * swapped recipient and in-person name and email.
 */
@Keep
data class DomainAction(
    var verifyRecipient: Boolean = false,
    var actionType: String = "",
    var recipientEmail: String? = null,
    var requestStatus: String? = null,
    var sendCompletedDocument: Boolean = false,
    var allowSigning: Boolean = false,
    var recipientPhoneNumber: String? = null,
    var isBulk: Boolean = false,
    var actionId: String? = null,
    var signingGroup: DomainSignerGroup? = null,
    var requestId: String? = null,
    var isBlocked: Boolean = false,
    var isRevoked: Boolean = false,
    var isEmbedded: Boolean = false,
    var signingOrder: Int = 0,
    var recipientName: String = "",
    var actionStatus: String = "",
    var isSigningGroup: Boolean = false,
    var recipientCountryCode: String? = null,
    var recipientCountryCodeISO: String? = null,
    var privateNotes: String? = null,
    var privateMessage: String? = null,
    var verificationType: String? = null,
    var verificationCode: String? = null,
    var inPersonName: String? = null,
    var inPersonEmail: String? = null,
    var isHost: Boolean = false,
    var role: String? = null,
    var resetFailedAttempts: Boolean = false,
    var hasPayment: Boolean = false,
    var fields: List<DomainField> = emptyList(),
    var manualSigning: DomainManualSigning? = null,
    var ownerFirstName: String? = null,
    var cloudProviderName: String? = null,
    var cloudProviderId: String? = null,
    var resumeSigningData: DomainResumeSigning? = null,
    var deliveryMode: String? = null,
    var language: String? = null,
    var isAgreed: Boolean = false,
    var isDocCorrected: Boolean = false,
    var subActions: List<DomainSubAction>? = null
)
