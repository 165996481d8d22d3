package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/** The account's sending options: deadlines and reminders (in days, as text), authentication and delivery. */
@Keep
data class DomainSendingOptions(
    var timeToCompleteInDays: String = "1",
    var automaticReminderInDays: String = "1",
    var isAutomaticReminderEnabled: Boolean = false,
    var enforceAuthentication: Boolean = false,
    var isSmsAuthenticationEnabled: Boolean = false,
    var isEmailAuthenticationEnabled: Boolean = false,
    var isOfflineAuthenticationEnabled: Boolean = false,
    var isWhatsAppAuthenticationEnabled: Boolean = false,
    var isKBAAuthenticationEnabled: Boolean = false,
    var documentIdAdditionEnabled: Boolean = false,
    var documentIdPageConfig: Int = 0,
    var documentIdPositionConfig: Int = 0,
    var sendCompletedDocumentToConfig: Int = 0,
    var sendCompletedDocumentAsConfig: Int = 0,
    var sendCompletionCertificateToConfig: Int = 0,
    var emailSms: Boolean = false,
    var sms: Boolean = false,
    var email: Boolean = false,
    var emailWhatsApp: Boolean = false,
    var isSequential: Boolean = false
)
