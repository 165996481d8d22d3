/*
 * Turns a stored user-settings record into three domain views: the full settings, the sending
 * options, and the recipient-experience options. The first two copy fields across by name without
 * conversion. The third passes each value through the imported getBoolValue, getIntValue and
 * getStringValue extension helpers. The three functions share no state, read only the receiver,
 * and can be called in any order.
 */
package com.zoho.sign.sdk.settings.entity

import com.zoho.sign.sdk.database.DatabaseUserSettings
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.settings.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.settings.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.settings.domainmodel.DomainUserSettings

/**
 * Copies every sending and recipient-experience field, plus emailSms, sms and email, straight into
 * DomainUserSettings. Because nothing is converted, each DomainUserSettings parameter must accept
 * the database field's type as is. isFreeLicense is not passed here, so this model carries no
 * licence flag.
 */
fun DatabaseUserSettings.asDomainModel(): DomainUserSettings {
    return DomainUserSettings(timeToCompleteInDays = timeToCompleteInDays,
            automaticReminderInDays = automaticReminderInDays,
            isAutomaticReminderEnabled = isAutomaticReminderEnabled,
            enforceAuthentication = enforceAuthentication,
            isSmsAuthenticationEnabled = isSmsAuthenticationEnabled,
            isEmailAuthenticationEnabled = isEmailAuthenticationEnabled,
            isOfflineAuthenticationEnabled = isOfflineAuthenticationEnabled,
            documentIdAdditionEnabled = documentIdAdditionEnabled,
            documentIdPageConfig = documentIdPageConfig,
            documentIdPositionConfig = documentIdPositionConfig,
            sendCompletedDocumentToConfig = sendCompletedDocumentToConfig,
            sendCompletedDocumentAsConfig = sendCompletedDocumentAsConfig,
            sendCompletionCertificateToConfig = sendCompletionCertificateToConfig,
            isAssignToSomeOneElseEnabled = isAssignToSomeOneElseEnabled,
            isSkipSigningEnabled = isSkipSigningEnabled,
            isDownloadDocumentEnabled = isDownloadDocumentEnabled,
            isEmailDocumentEnabled = isEmailDocumentEnabled,
            recipientAttachmentVisibilityConfig = recipientAttachmentVisibilityConfig,
            isRedirectionAllowed = isRedirectionAllowed,
            signingDocumentRedirectionUrl = signingDocumentRedirectionUrl,
            decliningDocumentRedirectionUrl = decliningDocumentRedirectionUrl,
            skippingDocumentRedirectionUrl = skippingDocumentRedirectionUrl,
            emailSms = emailSms,
            sms = sms,
            email = email)
}

/**
 * Builds the sending-side subset: completion time, reminders, authentication, document ID
 * placement, completed-document delivery, and the emailSms, sms and email values. It leaves out
 * the assign, skip, download, email-document, attachment-visibility and redirection fields. Values
 * are copied unconverted, as in asDomainModel, so a field added to DatabaseUserSettings has to be
 * added here by hand to reach this model.
 */
fun DatabaseUserSettings.asSendingOptionsDomainModel(): DomainSendingOptions {
    return DomainSendingOptions(timeToCompleteInDays = timeToCompleteInDays,
            automaticReminderInDays = automaticReminderInDays,
            isAutomaticReminderEnabled = isAutomaticReminderEnabled,
            enforceAuthentication = enforceAuthentication,
            isSmsAuthenticationEnabled = isSmsAuthenticationEnabled,
            isEmailAuthenticationEnabled = isEmailAuthenticationEnabled,
            isOfflineAuthenticationEnabled = isOfflineAuthenticationEnabled,
            documentIdAdditionEnabled = documentIdAdditionEnabled,
            documentIdPageConfig = documentIdPageConfig,
            documentIdPositionConfig = documentIdPositionConfig,
            sendCompletedDocumentToConfig = sendCompletedDocumentToConfig,
            sendCompletedDocumentAsConfig = sendCompletedDocumentAsConfig,
            sendCompletionCertificateToConfig = sendCompletionCertificateToConfig,
            emailSms = emailSms,
            sms = sms,
            email = email)
}

/**
 * Only this mapping passes values through the extension helpers and includes isFreeLicense.
 * DomainRecipientExperience therefore receives whatever types getBoolValue, getIntValue and
 * getStringValue return, rather than the raw database field types. Changing one of those helpers
 * changes every flag, the visibility config and all three redirection URLs built here.
 */
fun DatabaseUserSettings.asRecipientExperienceDomainModel(): DomainRecipientExperience {
    return DomainRecipientExperience(
            isAssignToSomeOneElseEnabled = isAssignToSomeOneElseEnabled.getBoolValue(),
            isSkipSigningEnabled = isSkipSigningEnabled.getBoolValue(),
            isDownloadDocumentEnabled = isDownloadDocumentEnabled.getBoolValue(),
            isEmailDocumentEnabled = isEmailDocumentEnabled.getBoolValue(),
            recipientAttachmentVisibilityConfig = recipientAttachmentVisibilityConfig.getIntValue(),
            isRedirectionAllowed = isRedirectionAllowed.getBoolValue(),
            signingDocumentRedirectionUrl = signingDocumentRedirectionUrl.getStringValue(),
            decliningDocumentRedirectionUrl = decliningDocumentRedirectionUrl.getStringValue(),
            skippingDocumentRedirectionUrl = skippingDocumentRedirectionUrl.getStringValue(),
            isFreeLicense = isFreeLicense.getBoolValue()
    )
}
