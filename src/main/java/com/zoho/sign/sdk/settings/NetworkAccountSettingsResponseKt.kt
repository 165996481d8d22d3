package com.zoho.sign.sdk.settings

import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.settings.entity.DatabaseUserSettings

/**
 * Flattens the nested settings into one row. A missing level anywhere makes the whole chain null,
 * so that field takes its helper's fallback. The server's disable* signer flags are stored
 * inverted as allow* flags.
 */
fun NetworkAccountSettingsResponse.asDatabaseModel(): DatabaseUserSettings {
    // Redirect URLs are only taken over when the account has redirect pages configured
    val isRedirectPagesNull = this.settings?.signerSettings?.redirectPages == null
    return DatabaseUserSettings(
        expirationDays = getIntValue(this.settings?.requestDefault?.expirationDays),
        reminderPeriod = getIntValue(this.settings?.reminderSettings?.reminderPeriod),
        emailReminders = getBoolValue(this.settings?.reminderSettings?.emailReminders),
        authenticationMandatory = getBoolValue(this.settings?.requestDefault?.authenticationMandatory),
        authenticationSms = getBoolValue(this.settings?.requestDefault?.authenticationSms),
        authenticationEmail = getBoolValue(this.settings?.requestDefault?.authenticationEmail),
        authenticationOffline = getBoolValue(this.settings?.requestDefault?.authenticationOffline),
        embedDocumentId = getBoolValue(this.settings?.requestDefault?.embedDocumentId),
        embedDocumentIdPageConfig = getIntValue(this.settings?.requestDefault?.embedDocumentIdPageConfig),
        embedDocumentIdPositionConfig = getIntValue(this.settings?.requestDefault?.embedDocumentIdPositionConfig),
        sendCompletedDocumentTo = getIntValue(this.settings?.requestDefault?.sendCompletedDocumentTo),
        sendCompletedDocumentAs = getIntValue(this.settings?.requestDefault?.sendCompletedDocumentAs),
        sendCompletionCertificateTo = getIntValue(this.settings?.requestDefault?.sendCompletionCertificateTo),
        allowForward = !getBoolValue(this.settings?.signerSettings?.disableForward),
        allowSignLater = !getBoolValue(this.settings?.signerSettings?.disableSignLater),
        allowDownloadPdf = !getBoolValue(this.settings?.signerSettings?.disableDownloadPdf),
        allowSendEmail = !getBoolValue(this.settings?.signerSettings?.disableSendEmail),
        recipientAttachmentVisibleTo = getIntValue(this.settings?.signerSettings?.recipientAttachmentVisibleTo),
        allowRedirection = getBoolValue(this.settings?.signerSettings?.allowRedirection),
        signSuccessUrl = if (isRedirectPagesNull) "" else this.settings?.signerSettings?.redirectPages?.signSuccess ?: "",
        signDeclineUrl = if (isRedirectPagesNull) "" else this.settings?.signerSettings?.redirectPages?.signDecline ?: "",
        signLaterUrl = if (isRedirectPagesNull) "" else this.settings?.signerSettings?.redirectPages?.signLater ?: "",
        isRedirectPagesNull = isRedirectPagesNull,
        allowEmailSms = getBoolValue(this.settings?.requestDefault?.allowedDeliveryTypes?.emailSms),
        allowSms = getBoolValue(this.settings?.requestDefault?.allowedDeliveryTypes?.sms),
        allowEmail = getBoolValue(this.settings?.requestDefault?.allowedDeliveryTypes?.email),
    )
}

/**
 * Returns an empty list when settings or its provider list is null or empty, including a list Gson
 * set to null.
 */
fun NetworkAccountSettingsResponse.asListOfDomainCloudProvider(): List<DomainCloudProvider> {
    return if (this.settings?.allowedCloudProviders.isNullOrEmpty()) {
        emptyList()
    } else {
        // Non-null here because of the check above.
        this.settings?.allowedCloudProviders!!.map {
            // Arguments are positional, so their order must match the DomainCloudProvider
            // constructor. Only the provider name goes through getStringValue; the rest are passed
            // over unchanged.
            DomainCloudProvider(
                it.certType,
                it.creditsForSigning,
                it.allowedForAllSigners,
                it.allowRemoteSigners,
                it.allowOrgUsers,
                getStringValue(it.cloudProviderName),
                it.cloudProviderId,
                it.creditsForAccountCreation
            )
        }
    }
}
