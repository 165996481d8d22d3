package com.zoho.sign.sdk.database

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.network.gson

/**
 * A null receiver gives a DomainUserSettings built from its defaults, so callers always get a
 * value even when no settings row is stored.
 */
fun DatabaseUserSettings?.asDomainModel(): DomainUserSettings {
    if(this == null) return DomainUserSettings()
    // The three redirection URLs fall back to "" through getStringOrDefault. The TypeToken passes
    // the full List<String> generic type for predefinedReasons, which type erasure would otherwise
    // lose.
    return DomainUserSettings(
        timeToCompleteInDays = this.timeToCompleteInDays,
        automaticReminderInDays = this.automaticReminderInDays,
        isAutomaticReminderEnabled = this.isAutomaticReminderEnabled,
        enforceAuthentication = this.enforceAuthentication,
        isSmsAuthenticationEnabled = this. isSmsAuthenticationEnabled,
        isEmailAuthenticationEnabled = this.isEmailAuthenticationEnabled,
        isOfflineAuthenticationEnabled = this.isOfflineAuthenticationEnabled,
        isWhatsAppAuthenticationEnabled = this.isWhatsAppAuthenticationEnabled,
        isKBAAuthenticationEnabled = this.isKBAAuthenticationEnabled,
        documentIdAdditionEnabled = this.documentIdAdditionEnabled,
        documentIdPageConfig = this.documentIdPageConfig,
        documentIdPositionConfig = this.documentIdPositionConfig,
        sendCompletedDocumentToConfig = this.sendCompletedDocumentToConfig,
        sendCompletedDocumentAsConfig = this.sendCompletedDocumentAsConfig,
        sendCompletionCertificateToConfig = this.sendCompletionCertificateToConfig,
        isAssignToSomeOneElseEnabled = this.isAssignToSomeOneElseEnabled,
        isSkipSigningEnabled = this.isSkipSigningEnabled,
        isDownloadDocumentEnabled = this.isDownloadDocumentEnabled,
        isEmailDocumentEnabled = this.isEmailDocumentEnabled,
        recipientAttachmentVisibilityConfig = this.recipientAttachmentVisibilityConfig,
        isRedirectionAllowed = this.isRedirectionAllowed,
        signingDocumentRedirectionUrl = this.signingDocumentRedirectionUrl.getStringOrDefault(""),
        decliningDocumentRedirectionUrl = this.decliningDocumentRedirectionUrl.getStringOrDefault(""),
        skippingDocumentRedirectionUrl = this.skippingDocumentRedirectionUrl.getStringOrDefault(""),
        appendRequestId = this.appendRequestId,
        appendActionId = this.appendActionId,

        emailSms = this.emailSms,
        sms = this.sms,
        email = this.email,
        emailWhatsApp = this.emailWhatsApp,
        isSequential = this.isSequential,
        allowVisibleSignReason = this.allowVisibleSignReason,
        visibleSignEnabled = this.visibleSignEnabled,
        allowCustomReason = this.allowCustomReason,
        allowPredefinedVisibleSignReason = this.allowPredefinedVisibleSignReason,
        predefinedReasons = gson.e<List<String>>(
            object : TypeToken<List<String>>() {}.type,
            this.predefinedReasons
        )
    )
}

/**
 * A null receiver gives a default DomainSendingOptions. Only the sending-related subset is copied.
 * Redirection, attachment visibility and visible-sign reason settings are not carried over.
 */
fun DatabaseUserSettings?.asDomainSendingOptions(): DomainSendingOptions {
    if(this == null) return DomainSendingOptions()
    // The day counts become strings through toString, e.g. 7 becomes "7".
    return DomainSendingOptions(
        timeToComplete = this.timeToCompleteInDays.toString(),
        automaticReminder = this.automaticReminderInDays.toString(),
        isAutomaticReminderEnabled = this.isAutomaticReminderEnabled,
        enforceAuthentication = this.enforceAuthentication,
        isSmsAuthenticationEnabled = this. isSmsAuthenticationEnabled,
        isEmailAuthenticationEnabled = this.isEmailAuthenticationEnabled,
        isOfflineAuthenticationEnabled = this.isOfflineAuthenticationEnabled,
        isWhatsAppAuthenticationEnabled = this.isWhatsAppAuthenticationEnabled,
        isKBAAuthenticationEnabled = this.isKBAAuthenticationEnabled,
        documentIdAdditionEnabled = this.documentIdAdditionEnabled,
        documentIdPageConfig = this.documentIdPageConfig,
        documentIdPositionConfig = this.documentIdPositionConfig,
        sendCompletedDocumentToConfig = this.sendCompletedDocumentToConfig,
        sendCompletedDocumentAsConfig = this.sendCompletedDocumentAsConfig,
        sendCompletionCertificateToConfig = this.sendCompletionCertificateToConfig,
        emailSms = this.emailSms,
        sms = this.sms,
        email = this.email,
        emailWhatsApp = this.emailWhatsApp,
        isSequential = this.isSequential
    )
}
