package com.zoho.sign.sdk.network.datatransferobject

import S9.a_2
import S9.c_2
import androidx.annotation.Keep
import com.zoho.sign.sdk.database.DatabaseUserSettings
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.network.getGson

/**
 * settings defaults to null, so callers must handle its absence.
 */
@Keep

data class NetworkAccountSettingsResponse(
    @a_2
    @c_2("settings")
    val settings : NetworkAccountSettings? = null,
) : NetworkSignSDKApiResponse()

/**
 * Every missing level of settings maps to 0, false or an empty string, so an absent value and an
 * explicit zero or false look the same once stored.
 */
fun NetworkAccountSettingsResponse.asDatabaseModel(): DatabaseUserSettings{
    // The disable flags are negated, so a missing flag means the feature is enabled.
    // pagesDefaultConfiguration is true only when redirectPages is absent, and the predefined
    // reasons are stored as JSON text.
    return DatabaseUserSettings(
        expirationDays = settings?.requestDefault?.expirationDays.unboxIntOrZero(),
        reminderPeriod = settings?.reminderSettings?.reminderPeriod.unboxIntOrZero(),
        emailReminders = settings?.reminderSettings?.emailReminders.booleanOrFalse(),
        isAuthMandatory = settings?.requestDefault?.authenticationMandatory.booleanOrFalse(),
        isAuthModeSMSEnabled = settings?.requestDefault?.authenticationSms.booleanOrFalse(),
        isAuthModeEmailEnabled = settings?.requestDefault?.authenticationEmail.booleanOrFalse(),
        isAuthModeOfflineEnabled = settings?.requestDefault?.authenticationOffline.booleanOrFalse(),
        isAuthModeWhatsAppEnabled = settings?.authenticationModes?.isWhatsAppAllowed().booleanOrFalse(),
        isAuthModeKBAEnabled = settings?.authenticationModes?.isKBAAllowed().booleanOrFalse(),
        isEmbedDocumentId = settings?.requestDefault?.embedDocumentId.booleanOrFalse(),
        embedDocumentPage = settings?.requestDefault?.embedDocumentIdPageConfig.unboxIntOrZero(),
        embedDocumentPosition = settings?.requestDefault?.embedDocumentIdPositionConfig.unboxIntOrZero(),
        sendCompletedDocumentTo = settings?.requestDefault?.sendCompletedDocumentTo.unboxIntOrZero(),
        sendCompletedDocumentAs = settings?.requestDefault?.sendCompletedDocumentAs.unboxIntOrZero(),
        sendCompletionCertificateTo = settings?.requestDefault?.sendCompletionCertificateTo.unboxIntOrZero(),
        isForwardEnabled = !settings?.signerSettings?.disableForward.booleanOrFalse(),
        isSignLaterEnabled = !settings?.signerSettings?.disableSignLater.booleanOrFalse(),
        isDownloadEnabled = !settings?.signerSettings?.disableDownloadPdf.booleanOrFalse(),
        isEmailDocumentEnabled = !settings?.signerSettings?.disableSendEmail.booleanOrFalse(),
        recipientAttachmentVisibleTo = settings?.signerSettings?.recipientAttachmentVisibleTo.unboxIntOrZero(),
        allowRedirection = settings?.signerSettings?.allowRedirection.booleanOrFalse(),
        signSuccessUrl = settings?.signerSettings?.redirectPages?.signSuccess ?: "",
        signDeclineUrl = settings?.signerSettings?.redirectPages?.signDecline ?: "",
        signLaterUrl = settings?.signerSettings?.redirectPages?.signLater ?: "",
        pagesDefaultConfiguration = settings?.signerSettings?.redirectPages == null,
        appendRequestId = settings?.signerSettings?.redirectPages?.allowedParams?.appendRequestId ?: false,
        appendActionId = settings?.signerSettings?.redirectPages?.allowedParams?.appendActionId ?: false,
        emailWithSMS = settings?.requestDefault?.allowedDeliveryTypes?.emailSms.booleanOrFalse(),
        smsOnly = settings?.requestDefault?.allowedDeliveryTypes?.sms.booleanOrFalse(),
        emailOnly = settings?.requestDefault?.allowedDeliveryTypes?.email.booleanOrFalse(),
        emailWithWhatsApp = settings?.requestDefault?.allowedDeliveryTypes?.emailWhatsApp.booleanOrFalse(),
        isSequential = settings?.requestDefault?.isSequential.booleanOrFalse(),
        allowVisibleSignReason = settings?.requestDefault?.allowVisibleSignReason.booleanOrFalse(),
        allowCustomReason = settings?.requestDefault?.allowCustomReason.booleanOrFalse(),
        visibleSignEnabled = settings?.requestDefault?.visibleSignEnabled.booleanOrFalse(),
        allowPredefinedReason = settings?.requestDefault?.allowPredefinedReason.booleanOrFalse(),
        organizationPredefinedReasons = getGson().toJson(settings?.requestDefault?.predefinedReasons)
    )
}

/**
 * Returns an empty list when the providers are null or empty. Arguments are positional, so their
 * order must follow DomainCloudProvider's constructor; a swap between same-typed values would
 * still compile.
 */
fun NetworkAccountSettingsResponse.asListOfDomainCloudProvider(): List<DomainCloudProvider> {
    return if(settings?.allowedCloudProviders.isNullOrEmpty()){
        listOf()
    }else{
        // The !! holds because the check above has already ruled out null.
        settings?.allowedCloudProviders!!.map {
            // A missing provider name becomes an empty string; the other fields are passed through
            // unchanged.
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
 * True only if some entry has the KBA id and is allowed; an empty list gives false.
 */
fun List<NetworkAuthenticationModes>.isKBAAllowed(): Boolean{
    return if(this.isEmpty()){
        false
    }else{
        this.any { it.authModeId == VerificationType.KBA.id && it.isAllowed }
    }
}

/**
 * Same rule as isKBAAllowed, matched against the WhatsApp id.
 */
fun List<NetworkAuthenticationModes>.isWhatsAppAllowed(): Boolean{
    return if(this.isEmpty()){
        false
    }else{
        this.any { it.authModeId == VerificationType.WHATSAPP.id && it.isAllowed }
    }
}
