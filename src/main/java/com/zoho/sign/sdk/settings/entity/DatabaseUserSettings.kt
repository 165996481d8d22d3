/*
 * Holds a flat set of mutable user-setting values in one data class, with a default for every
 * property, so it can be built with no arguments and then filled in one field at a time.
 */
package com.zoho.sign.sdk.settings.entity

/**
 * Equality, hashCode and copy cover every var property here, so changing a field after putting an
 * instance into a hash-based set or map alters its hash. Defaults: day counts start at 1, integer
 * config values at 0, and flags false except isFreeLicense, which is true.
 */
data class DatabaseUserSettings(
    var id : Int = 0,
    var timeToCompleteInDays : Int = 1,
    var automaticReminderInDays : Int = 1,
    var isAutomaticReminderEnabled : Boolean = false,
    var enforceAuthentication : Boolean = false,
    var isSmsAuthenticationEnabled : Boolean = false,
    var isEmailAuthenticationEnabled : Boolean = false,
    var isOfflineAuthenticationEnabled : Boolean = false,
    var documentIdAdditionEnabled : Boolean = false,
    var documentIdPageConfig : Int = 0,
    var documentIdPositionConfig : Int = 0,
    var sendCompletedDocumentToConfig : Int = 0,
    var sendCompletedDocumentAsConfig : Int = 0,
    var sendCompletionCertificateToConfig : Int = 0,
    var isAssignToSomeOneElseEnabled : Boolean = false,
    var isSkipSigningEnabled  : Boolean = false,
    var isDownloadDocumentEnabled : Boolean = false,
    var isEmailDocumentEnabled : Boolean = false,
    var recipientAttachmentVisibilityConfig : Int = 0,
    var isRedirectionAllowed : Boolean = false,
    var signingDocumentRedirectionUrl : String = "",
    var decliningDocumentRedirectionUrl : String = "",
    var skippingDocumentRedirectionUrl : String = "",
    var isFreeLicense : Boolean = true,
    var emailSms : Boolean = false,
    var sms : Boolean = false,
    var email : Boolean = false
)
