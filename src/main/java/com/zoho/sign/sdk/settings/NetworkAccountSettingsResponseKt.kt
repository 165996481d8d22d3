package com.zoho.sign.sdk.settings

import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.database.DatabaseUserSettings

/**
 * Flattens the nested settings into one row. A missing level anywhere makes the whole chain null,
 * so that field takes its helper's fallback. The server's disable* signer flags are stored
 * inverted as allow* flags.
 */
fun NetworkAccountSettingsResponse.asDatabaseModel(): DatabaseUserSettings {
    // Redirect URLs are only taken over when the account has redirect pages configured
    val isRedirectPagesNull = this.settings?.signerSettings?.redirectPages == null
    return DatabaseUserSettings(
        timeToCompleteInDays = getIntValue(this.settings?.requestDefault?.expirationDays),
        automaticReminderInDays = getIntValue(this.settings?.reminderSettings?.reminderPeriod),
        isAutomaticReminderEnabled = getBoolValue(this.settings?.reminderSettings?.emailReminders),
        enforceAuthentication = getBoolValue(this.settings?.requestDefault?.authenticationMandatory),
        isSmsAuthenticationEnabled = getBoolValue(this.settings?.requestDefault?.authenticationSms),
        isEmailAuthenticationEnabled = getBoolValue(this.settings?.requestDefault?.authenticationEmail),
        isOfflineAuthenticationEnabled = getBoolValue(this.settings?.requestDefault?.authenticationOffline),
        documentIdAdditionEnabled = getBoolValue(this.settings?.requestDefault?.embedDocumentId),
        documentIdPageConfig = getIntValue(this.settings?.requestDefault?.embedDocumentIdPageConfig),
        documentIdPositionConfig = getIntValue(this.settings?.requestDefault?.embedDocumentIdPositionConfig),
        sendCompletedDocumentToConfig = getIntValue(this.settings?.requestDefault?.sendCompletedDocumentTo),
        sendCompletedDocumentAsConfig = getIntValue(this.settings?.requestDefault?.sendCompletedDocumentAs),
        sendCompletionCertificateToConfig = getIntValue(this.settings?.requestDefault?.sendCompletionCertificateTo),
        isAssignToSomeOneElseEnabled = !getBoolValue(this.settings?.signerSettings?.disableForward),
        isSkipSigningEnabled = !getBoolValue(this.settings?.signerSettings?.disableSignLater),
        isDownloadDocumentEnabled = !getBoolValue(this.settings?.signerSettings?.disableDownloadPdf),
        isEmailDocumentEnabled = !getBoolValue(this.settings?.signerSettings?.disableSendEmail),
        recipientAttachmentVisibilityConfig = getIntValue(this.settings?.signerSettings?.recipientAttachmentVisibleTo),
        isRedirectionAllowed = getBoolValue(this.settings?.signerSettings?.allowRedirection),
        signingDocumentRedirectionUrl = if (isRedirectPagesNull) "" else this.settings?.signerSettings?.redirectPages?.signSuccess ?: "",
        decliningDocumentRedirectionUrl = if (isRedirectPagesNull) "" else this.settings?.signerSettings?.redirectPages?.signDecline ?: "",
        skippingDocumentRedirectionUrl = if (isRedirectPagesNull) "" else this.settings?.signerSettings?.redirectPages?.signLater ?: "",
        emailSms = getBoolValue(this.settings?.requestDefault?.allowedDeliveryTypes?.emailSms),
        sms = getBoolValue(this.settings?.requestDefault?.allowedDeliveryTypes?.sms),
        email = getBoolValue(this.settings?.requestDefault?.allowedDeliveryTypes?.email),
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
