/*
 * Wraps the account settings payload in an API response type and turns it into the shapes the rest
 * of the SDK uses: a DatabaseUserSettings row and a list of DomainCloudProvider. Both converters
 * reach every value through nullable chains, so a response with no settings, or with any nested
 * object absent, still converts, falling back to false, zero, empty text or an empty list. Two
 * list helpers decide from the authentication modes whether KBA or WhatsApp verification is
 * offered, and the database converter calls them.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.sign.sdk.database.DatabaseUserSettings
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.network.getGson

/**
 * Only settings is added to the fields of NetworkSignSDKApiResponse, and it stays null when the
 * body has no settings key.
 */
@Keep

data class NetworkAccountSettingsResponse(
    @Expose
    @SerializedName("settings")
    val settings : NetworkAccountSettings? = null,
) : NetworkSignSDKApiResponse()

/**
 * Example: with requestDefault and signerSettings both absent, timeToCompleteInDays and every
 * config number become 0 and the redirection URLs become empty strings. The four signer feature
 * flags, such as isSkipSigningEnabled, become true because their disable flags read as false
 * before negation. The WhatsApp and KBA flags come from the authentication modes list rather than
 * from requestDefault.
 */
fun NetworkAccountSettingsResponse.asDatabaseModel(): DatabaseUserSettings{
    // The disable flags are negated, so a missing flag means the feature is enabled.
    // The predefined reasons are stored as JSON text.
    return DatabaseUserSettings(
        timeToCompleteInDays = settings?.requestDefault?.expirationDays.unboxIntOrZero(),
        automaticReminderInDays = settings?.reminderSettings?.reminderPeriod.unboxIntOrZero(),
        isAutomaticReminderEnabled = settings?.reminderSettings?.emailReminders.booleanOrFalse(),
        enforceAuthentication = settings?.requestDefault?.authenticationMandatory.booleanOrFalse(),
        isSmsAuthenticationEnabled = settings?.requestDefault?.authenticationSms.booleanOrFalse(),
        isEmailAuthenticationEnabled = settings?.requestDefault?.authenticationEmail.booleanOrFalse(),
        isOfflineAuthenticationEnabled = settings?.requestDefault?.authenticationOffline.booleanOrFalse(),
        isWhatsAppAuthenticationEnabled = settings?.authenticationModes?.isWhatsAppAllowed().booleanOrFalse(),
        isKBAAuthenticationEnabled = settings?.authenticationModes?.isKBAAllowed().booleanOrFalse(),
        documentIdAdditionEnabled = settings?.requestDefault?.embedDocumentId.booleanOrFalse(),
        documentIdPageConfig = settings?.requestDefault?.embedDocumentIdPageConfig.unboxIntOrZero(),
        documentIdPositionConfig = settings?.requestDefault?.embedDocumentIdPositionConfig.unboxIntOrZero(),
        sendCompletedDocumentToConfig = settings?.requestDefault?.sendCompletedDocumentTo.unboxIntOrZero(),
        sendCompletedDocumentAsConfig = settings?.requestDefault?.sendCompletedDocumentAs.unboxIntOrZero(),
        sendCompletionCertificateToConfig = settings?.requestDefault?.sendCompletionCertificateTo.unboxIntOrZero(),
        isAssignToSomeOneElseEnabled = !settings?.signerSettings?.disableForward.booleanOrFalse(),
        isSkipSigningEnabled = !settings?.signerSettings?.disableSignLater.booleanOrFalse(),
        isDownloadDocumentEnabled = !settings?.signerSettings?.disableDownloadPdf.booleanOrFalse(),
        isEmailDocumentEnabled = !settings?.signerSettings?.disableSendEmail.booleanOrFalse(),
        recipientAttachmentVisibilityConfig = settings?.signerSettings?.recipientAttachmentVisibleTo.unboxIntOrZero(),
        isRedirectionAllowed = settings?.signerSettings?.allowRedirection.booleanOrFalse(),
        signingDocumentRedirectionUrl = settings?.signerSettings?.redirectPages?.signSuccess ?: "",
        decliningDocumentRedirectionUrl = settings?.signerSettings?.redirectPages?.signDecline ?: "",
        skippingDocumentRedirectionUrl = settings?.signerSettings?.redirectPages?.signLater ?: "",
        appendRequestId = settings?.signerSettings?.redirectPages?.allowedParams?.appendRequestId ?: false,
        appendActionId = settings?.signerSettings?.redirectPages?.allowedParams?.appendActionId ?: false,
        emailSms = settings?.requestDefault?.allowedDeliveryTypes?.emailSms.booleanOrFalse(),
        sms = settings?.requestDefault?.allowedDeliveryTypes?.sms.booleanOrFalse(),
        email = settings?.requestDefault?.allowedDeliveryTypes?.email.booleanOrFalse(),
        emailWhatsApp = settings?.requestDefault?.allowedDeliveryTypes?.emailWhatsApp.booleanOrFalse(),
        isSequential = settings?.requestDefault?.isSequential.booleanOrFalse(),
        allowVisibleSignReason = settings?.requestDefault?.allowVisibleSignReason.booleanOrFalse(),
        allowCustomReason = settings?.requestDefault?.allowCustomReason.booleanOrFalse(),
        visibleSignEnabled = settings?.requestDefault?.visibleSignEnabled.booleanOrFalse(),
        allowPredefinedVisibleSignReason = settings?.requestDefault?.allowPredefinedReason.booleanOrFalse(),
        predefinedReasons = getGson().toJson(settings?.requestDefault?.predefinedReasons)
    )
}

fun NetworkAccountSettingsResponse.asListOfDomainCloudProvider(): List<DomainCloudProvider> {
    // One check covers a null settings object, a null list and an empty list, and maps all of them
    // to a fresh empty list.
    return if(settings?.allowedCloudProviders.isNullOrEmpty()){
        listOf()
    }else{
        // The !! cannot throw here, because settings is a read-only property, so re-reading the
        // chain returns the list just found non-empty.
        settings?.allowedCloudProviders!!.map {
            // Arguments are positional, so their order must follow the DomainCloudProvider
            // constructor. Only the provider name gets a default, empty text when it is null, and
            // the rest pass through unchanged.
            DomainCloudProvider(
                it.certType,
                it.creditsForSigning,
                it.allowedForAllSigners,
                it.allowRemoteSigners,
                it.allowOrgUsers,
                it.cloudProviderName.getStringOrDefault(""),
                it.cloudProviderId,
                it.creditsForAccountCreation,
                it.iconUrl
            )
        }
    }
}

/**
 * Returns true only when an entry has the KBA id and isAllowed set, so a KBA entry that is listed
 * but not allowed does not count. For example, modes [KBA not allowed, KBA allowed] give true, and
 * an empty list gives false.
 */
fun List<NetworkAuthenticationModes>.isKBAAllowed(): Boolean{
    return if(this.isEmpty()){
        false
    }else{
        this.any { it.authModeId == VerificationType.KBA.id && it.isAllowed }
    }
}

/**
 * Follows the same rule as isKBAAllowed for the WhatsApp id: an empty list, or only disallowed
 * WhatsApp entries, gives false.
 */
fun List<NetworkAuthenticationModes>.isWhatsAppAllowed(): Boolean{
    return if(this.isEmpty()){
        false
    }else{
        this.any { it.authModeId == VerificationType.WHATSAPP.id && it.isAllowed }
    }
}
