/*
 * Holds a group of mutable sending settings with no behaviour of its own; as a data class its
 * instances compare by value and can be copied with some fields changed.
 */
package com.zoho.sign.sdk.settings.domainmodel

/**
 * Every property has a default, so a no-argument instance starts with both day counts at 1, every
 * flag false and every config code at 0.
 */
data class DomainSendingOptions(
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
    var emailSms: Boolean = false,
    var sms: Boolean = false,
    var email: Boolean = false
) {
}
