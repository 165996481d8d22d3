/*
 * Holds one recipient of a signing request as a single mutable data class where every property has
 * a default, so callers can set only the fields they need. Most defaults are false, null or fixed
 * values, but the country code is read from the SDK's application context when an instance is
 * built. subActions nests further RecipientDetails objects.
 */
package com.zoho.sign.sdk.creator.model

import androidx.annotation.Keep
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.getDefaultCountryCode
import com.zoho.sign.sdk.network.domainmodel.DomainManualSigning
import com.zoho.sign.sdk.network.domainmodel.DomainSignerGroup
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType
import com.zoho.sign.sdk.util.ZSSDKUtil

@Keep
data class RecipientDetails(
    var isHost: Boolean = false,
    var role: String? = null,
    var verifyRecipient: Boolean = false,
    var verificationType: DomainVerificationType = DomainVerificationType(VerificationType.NONE),
    var isBulk: Boolean = false,
    var actionId: String? = null,
    var signingGroup: DomainSignerGroup? = null,
    var requestId: String? = null,
    var requestStatus: String? = null,
    var isBlocked: Boolean = false,
    var actionType: RecipientActionType = RecipientActionType.SIGN,
    var privateNotes: String? = null,
    var recipientEmail: String? = null,
    var signingOrder: Int = 0,
    var recipientName: String? = null,
    var allowSigning: Boolean = false,
    var actionStatus: String? = null,
    var isSigningGroup: Boolean = false,
    var recipientPhoneNumber: String? = null,
    var recipientCountryCode: String? = ZSSDKUtil.getInstance().applicationContext.getDefaultCountryCode(),
    var recipientCountryCodeISO: String? = null,
    var inPersonName: String? = null,
    var inPersonEmail: String? = null,
    var isRevoked: Boolean = false,
    var resetFailedAttempts: Boolean = false,
    var manualSigning: DomainManualSigning? = null,
    var language: String? = "en",
    var deliveryMode: DeliveryModeType = DeliveryModeType.EMAIL,
    var recipientSpecified: Boolean = false,
    var subActions: List<RecipientDetails>? = null,
    var actionIdOfWitnessFor: String? = null,
    var hasNextWitness: Boolean = false,
    var witnessOrder: Int = -1,
    var isSubAction: Boolean = false

)
