/*
 * Holds a user's domain-level signing settings as one mutable record: deadline and reminder day
 * counts, authentication switches, document ID placement, completion delivery, recipient actions
 * and redirection URLs.
 */
package com.zoho.sign.sdk.settings.domainmodel

/**
 * Every property has a default, so an instance can be built empty and filled field by field.
 * Equality, hashing and copy cover all of these vars, so changing one alters the instance's hash.
 */
data class DomainUserSettings(
    var timeToCompleteInDays: Int = 1,
    var automaticReminderInDays: Int = 1,
    var isAutomaticReminderEnabled: Boolean = false,
    var enforceAuthentication: Boolean = false,
    var isSmsAuthenticationEnabled: Boolean = false,
    var isEmailAuthenticationEnabled: Boolean = false,
    var isOfflineAuthenticationEnabled: Boolean = false,
    var documentIdAdditionEnabled: Boolean = false,
    var documentIdPageConfig: Int = 0,
    var documentIdPositionConfig: Int = 0,
    var sendCompletedDocumentToConfig: Int = 0,
    var sendCompletedDocumentAsConfig: Int = 0,
    var sendCompletionCertificateToConfig: Int = 0,
    var isAssignToSomeOneElseEnabled: Boolean = false,
    var isSkipSigningEnabled: Boolean = false,
    var isDownloadDocumentEnabled: Boolean = false,
    var isEmailDocumentEnabled: Boolean = false,
    var recipientAttachmentVisibilityConfig: Int = 0,
    var isRedirectionAllowed: Boolean = false,
    var signingDocumentRedirectionUrl: String = "",
    var decliningDocumentRedirectionUrl: String = "",
    var skippingDocumentRedirectionUrl: String = "",

    var emailSms: Boolean = false,
    var sms: Boolean = false,
    var email:Boolean = false
)
