/*
 * Converts a fetched account settings response into two local models: a flat DatabaseUserSettings
 * row and a list of DomainCloudProvider entries. Both functions read through the nullable settings
 * chain, so they still return a result when the response carries no settings object. Nullable
 * scalar values are converted through the getIntValue, getBoolValue and getStringValue extensions.
 * The two functions are independent of each other and can be called in any order.
 */
package com.zoho.sign.sdk.settings

import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.database.DatabaseUserSettings

/**
 * Flattens the request defaults, reminder, signer and redirect sections into one row. Signer flags
 * arrive as disable switches and are negated, so disableForward reading false gives
 * isAssignToSomeOneElseEnabled true.
 */
fun NetworkAccountSettingsResponse.asDatabaseModel(): DatabaseUserSettings {
    // Redirect URLs are only taken over when the account has redirect pages configured
    val isRedirectPagesNull = this.settings?.signerSettings?.redirectPages == null
    // Redirect URLs are all empty when redirectPages is absent. Otherwise each URL takes its own
    // page, or empty if that page is null: signSuccess "a" with signDecline null gives a signing
    // URL of "a" and a declining URL of "".
    return DatabaseUserSettings(
        timeToCompleteInDays = this.settings?.requestDefault?.expirationDays.getIntValue(),
        automaticReminderInDays = this.settings?.reminderSettings?.reminderPeriod.getIntValue(),
        isAutomaticReminderEnabled = this.settings?.reminderSettings?.emailReminders.getBoolValue(),
        enforceAuthentication = this.settings?.requestDefault?.authenticationMandatory.getBoolValue(),
        isSmsAuthenticationEnabled = this.settings?.requestDefault?.authenticationSms.getBoolValue(),
        isEmailAuthenticationEnabled = this.settings?.requestDefault?.authenticationEmail.getBoolValue(),
        isOfflineAuthenticationEnabled = this.settings?.requestDefault?.authenticationOffline.getBoolValue(),
        documentIdAdditionEnabled = this.settings?.requestDefault?.embedDocumentId.getBoolValue(),
        documentIdPageConfig = this.settings?.requestDefault?.embedDocumentIdPageConfig.getIntValue(),
        documentIdPositionConfig = this.settings?.requestDefault?.embedDocumentIdPositionConfig.getIntValue(),
        sendCompletedDocumentToConfig = this.settings?.requestDefault?.sendCompletedDocumentTo.getIntValue(),
        sendCompletedDocumentAsConfig = this.settings?.requestDefault?.sendCompletedDocumentAs.getIntValue(),
        sendCompletionCertificateToConfig = this.settings?.requestDefault?.sendCompletionCertificateTo.getIntValue(),
        isAssignToSomeOneElseEnabled = !this.settings?.signerSettings?.disableForward.getBoolValue(),
        isSkipSigningEnabled = !this.settings?.signerSettings?.disableSignLater.getBoolValue(),
        isDownloadDocumentEnabled = !this.settings?.signerSettings?.disableDownloadPdf.getBoolValue(),
        isEmailDocumentEnabled = !this.settings?.signerSettings?.disableSendEmail.getBoolValue(),
        recipientAttachmentVisibilityConfig = this.settings?.signerSettings?.recipientAttachmentVisibleTo.getIntValue(),
        isRedirectionAllowed = this.settings?.signerSettings?.allowRedirection.getBoolValue(),
        signingDocumentRedirectionUrl = if (isRedirectPagesNull) "" else this.settings?.signerSettings?.redirectPages?.signSuccess ?: "",
        decliningDocumentRedirectionUrl = if (isRedirectPagesNull) "" else this.settings?.signerSettings?.redirectPages?.signDecline ?: "",
        skippingDocumentRedirectionUrl = if (isRedirectPagesNull) "" else this.settings?.signerSettings?.redirectPages?.signLater ?: "",
        emailSms = this.settings?.requestDefault?.allowedDeliveryTypes?.emailSms.getBoolValue(),
        sms = this.settings?.requestDefault?.allowedDeliveryTypes?.sms.getBoolValue(),
        email = this.settings?.requestDefault?.allowedDeliveryTypes?.email.getBoolValue(),
    )
}

/**
 * Builds one DomainCloudProvider for each allowed cloud provider, keeping the response order.
 */
fun NetworkAccountSettingsResponse.asListOfDomainCloudProvider(): List<DomainCloudProvider> {
    // isNullOrEmpty covers both a missing settings object and an empty provider list, so the !!
    // below is reached only with a non-null list.
    return if (this.settings?.allowedCloudProviders.isNullOrEmpty()) {
        emptyList()
    } else {
        this.settings?.allowedCloudProviders!!.map {
            // Arguments are positional, so their order must match the DomainCloudProvider
            // constructor. Only the provider name goes through getStringValue; the other fields
            // pass as received.
            DomainCloudProvider(
                it.certType,
                it.creditsForSigning,
                it.allowedForAllSigners,
                it.allowRemoteSigners,
                it.allowOrgUsers,
                it.cloudProviderName.getStringValue(),
                it.cloudProviderId,
                it.creditsForAccountCreation
            )
        }
    }
}
