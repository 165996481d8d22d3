package com.zoho.sign.sdk.creator.model

import androidx.annotation.Keep

/**
 * One recipient of a request as the earlier creator screens and the create/update post params
 * hold it: types, verification and delivery as the server's strings. The order of the first
 * parameters is the one its positional callers use.
 */
@Keep
data class SignSDKRecipientModel(
    var isHost: Boolean = false,
    var role: String? = null,
    var verifyRecipient: Boolean = false,
    var verificationType: String? = "NONE",
    var verificationCode: String? = null,
    var privateMessage: String? = null,
    var isBulk: Boolean = false,
    var actionId: String? = null,
    var requestId: String? = null,
    var requestStatus: String? = null,
    var isBlocked: Boolean = false,
    var actionType: String? = null,
    var privateNotes: String? = null,
    var recipientEmail: String? = null,
    var signingOrder: Int = -1,
    var recipientName: String? = null,
    var allowSigning: Boolean = true,
    var actionStatus: String? = null,
    var recipientPhoneNumber: String? = null,
    var recipientCountryCode: String? = null,
    var recipientCountryCodeISO: String? = null,
    var inPersonName: String? = null,
    var inPersonEmail: String? = null,
    var isRevoked: Boolean = false,
    var isResetFailedAttempted: Boolean = false,
    var manualSign: ManualSigningModel? = null,
    var language: String? = "en",
    var deliveryMode: String? = "EMAIL",
    var subActions: List<SignSDKRecipientModel>? = null,
)
