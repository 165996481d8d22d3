/*
 * Holds one sub-action's recipient, request, verification, in-person, payment and cloud-provider
 * values, plus a field list, manual-sign data and payment details. Every property except
 * signingOrder has a default, so signingOrder is the only required argument; language defaults to
 * "en" and isSubAction to true.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep
import com.zoho.sign.sdk.database.DatabaseManualSign

@Keep
data class DatabaseSubAction(
    val verifyRecipient : Boolean = false,
    val actionType: String? = null,
    val recipientEmail: String? = null,
    val requestStatus: String? = null,
    val sendCompletedDocument: Boolean = false,
    val allowSigning: Boolean = false,
    val recipientPhoneNumber: String? = null,

    val isBulk: Boolean = false,
    val actionId: String? = null,
    val requestId: String? = null,
    val isBlocked: Boolean = false,
    val isRevoked: Boolean = false,
    val isEmbedded: Boolean = false,
    val signingOrder: Int,
    val recipientName: String? = null,
    val actionStatus: String? = null,
    val isSigningGroup: Boolean = false,
    val recipientCountryCode: String? = null,
    val recipientCountryCodeISO: String? = null,
    val privateNotes: String? = null,
    val privateMessage: String? = null,
    val verificationType: String? = null,
    val verificationCode: String? = null,
    val inPersonName: String? = null,
    val inPersonEmail: String? = null,
    val isHost: Boolean = false,
    val role: String? = null,
    val fields: List<DatabaseField> = emptyList(),
    val manualSign: DatabaseManualSign? = null,
    val deliveryMode: String? = null,
    val language : String = "en",
    val isAgreed:Boolean = false,
    val hasPayment:Boolean = false,
    val ownerFirstName: String? = null,
    val cloudProviderName: String? = null,
    val cloudProviderId: String? = null,
    var paymentDetails: DatabasePaymentDetails? = null,
    val resetFailedAttempts: Boolean = false,
    var recipientSpecified: Boolean = false,
    var isSubAction: Boolean = true
)
