/*
 * Defines the recipient action record and converts lists of it into RecipientDetails. DomainAction
 * is a mutable data class whose every property has a default, and @Keep stops code shrinkers from
 * stripping or renaming it. The conversion copies most fields one to one. Before the verification
 * type, action type and delivery mode strings are turned into typed values, each is passed through
 * getStringOrDefault(""). Any sub-actions are mapped recursively with the parent's action id.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.getDeliveryMode
import com.zoho.sign.sdk.extension.getRecipientActionType
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.getVerificationType

/**
 * Produces one RecipientDetails per DomainAction in the same order, and an empty list gives an
 * empty list. Some DomainAction properties are not carried over, including fields, privateMessage,
 * sendCompletedDocument, isEmbedded, hasPayment, resumeSigningData and isDocCorrected.
 */
fun List<DomainAction>.asRecipientDetailsModel(): List<RecipientDetails> {

    return map {
        // Every argument except subActions is positional, so the order must match the
        // RecipientDetails constructor exactly. Reordering there would move values between
        // parameters of the same type, such as the many Booleans, without a compile error.
        // Sub-actions go through a separate asRecipientDetailsModel overload that takes the parent
        // actionId, and a null subActions stays null through the safe call.
        RecipientDetails(
            it.isHost,
            it.role,
            it.verifyRecipient,
            DomainVerificationType(
                it.verificationType.getStringOrDefault("").getVerificationType(),
                it.verificationCode.getStringOrDefault("")
            ),
            it.isBulk,
            it.actionId,
            it.signingGroup,
            it.requestId,
            it.requestStatus,
            it.isBlocked,
            it.actionType.getStringOrDefault("").getRecipientActionType(),
            it.privateNotes,
            it.recipientEmail,
            it.signingOrder,
            it.recipientName,
            it.allowSigning,
            it.actionStatus,
            it.isSigningGroup,
            it.recipientPhoneNumber,
            it.recipientCountryCode,
            it.recipientCountryCodeISO,
            it.inPersonName,
            it.inPersonEmail,
            it.isRevoked,
            it.resetFailedAttempts,
            it.manualSigning,
            it.language,
            it.deliveryMode.getStringOrDefault("").getDeliveryMode(),
            subActions = it.subActions?.asRecipientDetailsModel(it.actionId)
        )
    }
}

/**
 * A recipient's action on a request: who acts, how they are verified and delivered to, and the
 * fields they fill in.
 */
@Keep
data class DomainAction(
    var verifyRecipient: Boolean = false,
    var actionType: String? = null,
    var recipientEmail: String? = null,
    var requestStatus: String? = null,
    var sendCompletedDocument: Boolean = false,
    var allowSigning: Boolean = false,
    var recipientPhoneNumber: String? = null,
    var isBulk: Boolean = false,
    var actionId: String? = null,
    var requestId: String? = null,
    var isBlocked: Boolean = false,
    var isRevoked: Boolean = false,
    var isEmbedded: Boolean = false,
    var signingOrder: Int = 0,
    var recipientName: String? = null,
    var actionStatus: String? = null,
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
    var fields: List<DomainField> = emptyList(),
    var manualSigning: DomainManualSigning? = null,
    var ownerFirstName: String? = null,
    var deliveryMode: String? = null,
    var language: String = "",
    var isAgreed: Boolean = false,
    var signingGroup: DomainSignerGroup? = null,
    var hasPayment: Boolean = false,
    var cloudProviderName: String? = null,
    var cloudProviderId: String? = null,
    var resumeSigningData: DomainResumeSigning? = null,
    var subActions: ArrayList<DomainSubAction>? = null,
    var isDocCorrected: Boolean = false
)
