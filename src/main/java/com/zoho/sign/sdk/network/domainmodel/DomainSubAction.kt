/*
 * Maps network sub-action records into RecipientDetails and gives the record hand-written
 * equality. asRecipientDetailsModel copies most properties straight across. It turns the
 * verificationType, actionType and deliveryMode strings into typed values through
 * getStringOrDefault and then the matching converter. Witness order comes from each element's list
 * position. equals and hashCode cover the same properties and leave out isSigningGroup and
 * isAgreed, so records that differ only in those two compare equal and hash alike. Several
 * included properties, such as paymentDetails and isSubAction, are var, so assigning them changes
 * both results.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.getDeliveryMode
import com.zoho.sign.sdk.extension.getRecipientActionType
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.getVerificationType

/**
 * An empty list maps to an empty list. Every recipient gets the same actionIdOfWitnessFor.
 * hasNextWitness is true for all entries but the last: with three sub-actions, indexes 0
 * and 1 get true and index 2 gets false.
 */
fun List<DomainSubAction>.asRecipientDetailsModel(actionIdOfWitnessFor: String?) = this.mapIndexed { index, domainSubAction ->
    RecipientDetails(
        isHost = domainSubAction.isHost,
        role = domainSubAction.role,
        verifyRecipient = domainSubAction.verifyRecipient,
        verificationType = run {
            // Both verification strings go through getStringOrDefault with an empty-string
            // default. Only the type is then converted, by getVerificationType, while the code
            // stays a string. run here just returns the built value.
            DomainVerificationType(
                verificationType = domainSubAction.verificationType.getStringOrDefault(
                    ""
                ).getVerificationType(),
                verificationCode = domainSubAction.verificationCode.getStringOrDefault("")
            )
        },
        isBulk = domainSubAction.isBulk,
        actionId = domainSubAction.actionId,
        requestId = domainSubAction.requestId,
        requestStatus = domainSubAction.requestStatus,
        isBlocked = domainSubAction.isBlocked,
        actionType = domainSubAction.actionType.getStringOrDefault("").getRecipientActionType(),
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
        deliveryMode = domainSubAction.deliveryMode.getStringOrDefault("").getDeliveryMode(),
        recipientSpecified = domainSubAction.recipientSpecified,
        actionIdOfWitnessFor = actionIdOfWitnessFor,
        hasNextWitness = index < this.size - 1,
        witnessOrder = index,
        isSubAction = domainSubAction.isSubAction,
    )
}

/**
 * signingOrder is the only constructor parameter without a default, so every construction must
 * supply it; language defaults to "en" and isSubAction to true. The mapper above does not carry
 * sendCompletedDocument, isEmbedded, isSigningGroup, privateMessage, hasPayment, fields,
 * ownerFirstName, the cloud provider pair, resumeSigning, paymentDetails, isAgreed or
 * actionOfSubActionFor into RecipientDetails. It copies signingOrder, but witnessOrder comes from
 * the list index instead.
 */
@Keep
data class DomainSubAction(
    val verifyRecipient: Boolean = false,

    val actionType: String = "",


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
    val recipientName: String = "",
    val actionStatus: String = "",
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

    val hasPayment: Boolean = false,


    val fields: List<DomainField> = emptyList(),
    val manualSigning: DomainManualSigning? = null,
    val ownerFirstName: String? = null,
    val cloudProviderName: String? = null,
    val cloudProviderId: String? = null,
    val resumeSigning: DomainResumeSigning? = null,
    val deliveryMode : String? = null,
    val language : String = "en",
    var paymentDetails: DomainPaymentDetails? = null,
    val resetFailedAttempts: Boolean = false,

    var isAgreed: Boolean = false,
    var recipientSpecified:Boolean = false,
    var isSubAction: Boolean = true,
    var actionOfSubActionFor: String? = null,
) {

    // isSigningGroup and isAgreed are not part of equality.
    override fun equals(other: Any?): Boolean {
        // The same reference is always equal, and this return skips every property check.
        if (this === other) return true
        // Requires the exact runtime class. A null other makes other?.javaClass null, so the
        // result is false.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail here because the class check above has already passed.
        other as DomainSubAction

        // Properties are compared in declaration order, and the first mismatch returns false.
        // Nullable ones compare with !=, so two nulls count as equal.
        if (verifyRecipient != other.verifyRecipient) return false
        if (actionType != other.actionType) return false
        if (recipientEmail != other.recipientEmail) return false
        if (requestStatus != other.requestStatus) return false
        if (sendCompletedDocument != other.sendCompletedDocument) return false
        if (allowSigning != other.allowSigning) return false
        if (recipientPhoneNumber != other.recipientPhoneNumber) return false
        if (isBulk != other.isBulk) return false
        if (actionId != other.actionId) return false
        if (requestId != other.requestId) return false
        if (isBlocked != other.isBlocked) return false
        if (isRevoked != other.isRevoked) return false
        if (isEmbedded != other.isEmbedded) return false
        if (signingOrder != other.signingOrder) return false
        if (recipientName != other.recipientName) return false
        if (actionStatus != other.actionStatus) return false
        if (recipientCountryCode != other.recipientCountryCode) return false
        if (recipientCountryCodeISO != other.recipientCountryCodeISO) return false
        if (privateNotes != other.privateNotes) return false
        if (privateMessage != other.privateMessage) return false
        if (verificationType != other.verificationType) return false
        if (verificationCode != other.verificationCode) return false
        if (inPersonName != other.inPersonName) return false
        if (inPersonEmail != other.inPersonEmail) return false
        if (isHost != other.isHost) return false
        if (role != other.role) return false
        if (hasPayment != other.hasPayment) return false
        // The lists are equal only when they hold the same elements in the same order, each
        // compared by DomainField's own equals.
        if (fields != other.fields) return false
        // Nested objects such as manualSigning, resumeSigning and paymentDetails use their own
        // equals, and two nulls match.
        if (manualSigning != other.manualSigning) return false
        if (ownerFirstName != other.ownerFirstName) return false
        if (cloudProviderName != other.cloudProviderName) return false
        if (cloudProviderId != other.cloudProviderId) return false
        if (resumeSigning != other.resumeSigning) return false
        if (deliveryMode != other.deliveryMode) return false
        if (language != other.language) return false
        if (paymentDetails != other.paymentDetails) return false
        if (recipientSpecified != other.recipientSpecified) return false
        if (isSubAction != other.isSubAction) return false
        if (actionOfSubActionFor != other.actionOfSubActionFor) return false

        // Reaching this line means every earlier property matched, so this last comparison decides
        // the result.
        return resetFailedAttempts == other.resetFailedAttempts
    }

    // Folds the same properties as equals with the usual multiply-by-31 step, so equal objects get
    // equal hashes. Nulls add 0, and Int overflow simply wraps. For example, verifyRecipient false
    // starts at 1237, and actionType "A" (hash 65) then gives 31 * 1237 + 65 = 38412.
    override fun hashCode(): Int {
        var result = verifyRecipient.hashCode()
        result = 31 * result + actionType.hashCode()
        result = 31 * result + (recipientEmail?.hashCode() ?: 0)
        result = 31 * result + (requestStatus?.hashCode() ?: 0)
        result = 31 * result + sendCompletedDocument.hashCode()
        result = 31 * result + allowSigning.hashCode()
        result = 31 * result + (recipientPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + isBulk.hashCode()
        result = 31 * result + (actionId?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        result = 31 * result + isBlocked.hashCode()
        result = 31 * result + isRevoked.hashCode()
        result = 31 * result + isEmbedded.hashCode()
        // An Int hashes to itself, so signingOrder is added directly. A negative order just lowers
        // the sum.
        result = 31 * result + signingOrder
        result = 31 * result + recipientName.hashCode()
        result = 31 * result + actionStatus.hashCode()
        result = 31 * result + (recipientCountryCode?.hashCode() ?: 0)
        result = 31 * result + (recipientCountryCodeISO?.hashCode() ?: 0)
        result = 31 * result + (privateNotes?.hashCode() ?: 0)
        result = 31 * result + (privateMessage?.hashCode() ?: 0)
        result = 31 * result + (verificationType?.hashCode() ?: 0)
        result = 31 * result + (verificationCode?.hashCode() ?: 0)
        result = 31 * result + (inPersonName?.hashCode() ?: 0)
        result = 31 * result + (inPersonEmail?.hashCode() ?: 0)
        result = 31 * result + isHost.hashCode()
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + hasPayment.hashCode()
        // The list hash depends on element order, which matches the ordered comparison in equals.
        result = 31 * result + fields.hashCode()
        result = 31 * result + (manualSigning?.hashCode() ?: 0)
        result = 31 * result + (ownerFirstName?.hashCode() ?: 0)
        result = 31 * result + (cloudProviderName?.hashCode() ?: 0)
        result = 31 * result + (cloudProviderId?.hashCode() ?: 0)
        result = 31 * result + (resumeSigning?.hashCode() ?: 0)
        result = 31 * result + (deliveryMode?.hashCode() ?: 0)
        result = 31 * result + language.hashCode()
        result = 31 * result + (paymentDetails?.hashCode() ?: 0)
        // resetFailedAttempts is mixed in here before recipientSpecified, while equals checks it
        // last. The order changes only the number, not which objects match.
        result = 31 * result + resetFailedAttempts.hashCode()
        result = 31 * result + recipientSpecified.hashCode()
        result = 31 * result + isSubAction.hashCode()
        result = 31 * result + (actionOfSubActionFor?.hashCode() ?: 0)
        return result
    }
}
