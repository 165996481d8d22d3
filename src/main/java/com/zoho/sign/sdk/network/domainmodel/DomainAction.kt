package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.getDeliveryModeType
import com.zoho.sign.sdk.extension.getRecipientActionType
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.getVerificationType

/**
 * Keeps list order and size. Null verification, action and delivery strings become "" before their
 * type lookups. Nested sub-actions are converted with the parent's actionId.
 */
fun List<DomainAction>.asRecipientDetailsModel(): List<RecipientDetails> {

    return map {
        // Arguments before subActions are positional, so their order must match the
        // RecipientDetails constructor, or values land in the wrong parameters.
        RecipientDetails(
            it.isHost,
            it.role,
            it.verifyRecipient,
            DomainVerificationType(
                getVerificationType(it.verificationType.getStringOrDefault("")),
                it.verificationCode.getStringOrDefault("")
            ),
            it.isBulk,
            it.actionId,
            it.signingGroup,
            it.requestId,
            it.requestStatus,
            it.isBlocked,
            getRecipientActionType(it.actionType.getStringOrDefault("")),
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
            getDeliveryModeType(it.deliveryMode.getStringOrDefault("")),
            subActions = it.subActions?.asRecipientDetailsModel(it.actionId)
        )
    }
}
