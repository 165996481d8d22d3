package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.getDeliveryModeType
import com.zoho.sign.sdk.extension.getRecipientActionType
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.getVerificationType

/**
 * An empty list maps to an empty list. Every recipient gets the same witnessFor.
 * isAdditionalFieldEnabled is true for all entries but the last: with three sub-actions, indexes 0
 * and 1 get true and index 2 gets false.
 */
fun List<DomainSubAction>.asRecipientDetailsModel(actionIdOfWitnessFor: String?) = this.mapIndexed { index, domainSubAction ->
    RecipientDetails(
        isHost = domainSubAction.isHost,
        role = domainSubAction.role,
        verifyRecipient = domainSubAction.verifyRecipient,
        verificationDetail = run {
            // A null verificationType or verificationCode becomes "" before mapping, so the result
            // always has a verification detail.
            DomainVerificationType(
                verificationType = getVerificationType(
                    domainSubAction.verificationType.getStringOrDefault(
                        ""
                    )
                ),
                verificationCode = domainSubAction.verificationCode.getStringOrDefault("")
            )
        },
        isBulk = domainSubAction.isBulk,
        actionId = domainSubAction.actionId,
        requestId = domainSubAction.requestId,
        requestStatus = domainSubAction.requestStatus,
        isBlocked = domainSubAction.isBlocked,
        actionType = getRecipientActionType(domainSubAction.actionType.getStringOrDefault("")),
        privateNotes = domainSubAction.privateNotes,
        recipientEmail = domainSubAction.recipientEmail,
        signingOrder = domainSubAction.signingOrder,
        recipientName = domainSubAction.recipientName,
        allowSigning = domainSubAction.allowSigning,
        actionStatus = domainSubAction.actionStatus,
        recipientPhoneNumber = domainSubAction.recipientPhoneNumber,
        recipientCountryCode = domainSubAction.recipientCountryCode,
        recipientCountryCodeISO = domainSubAction.recipientCountryCodeISO,
        inPersonName = domainSubAction.inPersonName,
        inPersonEmail = domainSubAction.inPersonEmail,
        isRevoked = domainSubAction.isRevoked,
        resetFailedAttempts = domainSubAction.resetFailedAttempts,
        manualSigning = domainSubAction.manualSigning,
        language = domainSubAction.language,
        deliveryMode = getDeliveryModeType(domainSubAction.deliveryMode.getStringOrDefault("")),
        recipientSpecified = domainSubAction.recipientSpecified,
        witnessFor = actionIdOfWitnessFor,
        isAdditionalFieldEnabled = index < this.size - 1,
        index = index,
        isSubAction = domainSubAction.isSubAction,
    )
}
