/*
 * Stores the account's signing settings as one Room row and turns that row into the two shapes the
 * rest of the code reads. asDomainModel copies every stored setting except id and isFreeLicense
 * into DomainUserSettings, and parses predefinedReasons from its JSON text into a list of strings.
 * asDomainSendingOptions copies a smaller subset into DomainSendingOptions and turns the two day
 * counts into strings. Both accept a null receiver and then return the domain type built with its
 * own defaults, so callers can pass in the result of a lookup that found no row.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.network.gson

/**
 * The account settings row (table UserSettings). predefinedReasons holds the reasons as a JSON
 * list.
 */
@Keep
@Entity(tableName = "UserSettings")
data class DatabaseUserSettings(
    @PrimaryKey
    var id: Int = 0,
    var timeToCompleteInDays: Int = 1,
    var automaticReminderInDays: Int = 1,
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
    var isAssignToSomeOneElseEnabled: Boolean = false,
    var isSkipSigningEnabled: Boolean = false,
    var isDownloadDocumentEnabled: Boolean = false,
    var isEmailDocumentEnabled: Boolean = false,
    var recipientAttachmentVisibilityConfig: Int = 0,
    var isRedirectionAllowed: Boolean = false,
    var signingDocumentRedirectionUrl: String = "",
    var decliningDocumentRedirectionUrl: String = "",
    var skippingDocumentRedirectionUrl: String = "",
    var isFreeLicense: Boolean = true,
    var appendRequestId: Boolean = false,
    var appendActionId: Boolean = false,
    var emailSms: Boolean = false,
    var sms: Boolean = false,
    var email: Boolean = false,
    var emailWhatsApp: Boolean = false,
    var isSequential: Boolean = false,
    var allowVisibleSignReason: Boolean = false,
    var visibleSignEnabled: Boolean = false,
    var allowCustomReason: Boolean = false,
    var allowPredefinedVisibleSignReason: Boolean = false,
    var predefinedReasons: String = "[]"
)

/**
 * Copies the fields one by one, passing the three redirection URLs through getStringOrDefault.
 * predefinedReasons goes through Gson with a TypeToken so the String element type survives
 * erasure: stored text ["Approved","Reviewed"] becomes a two-element list, and the entity default
 * "[]" gives an empty list. Text that is not valid JSON makes fromJson throw, so whatever writes
 * this column must keep it a JSON array of strings.
 */
fun DatabaseUserSettings?.asDomainModel(): DomainUserSettings {
    // With no row, the result carries DomainUserSettings' own defaults, which need not match this
    // entity's defaults (for example the day counts of 1).
    if(this == null) return DomainUserSettings()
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
        predefinedReasons = gson.fromJson<List<String>>(
            this.predefinedReasons,
            object : TypeToken<List<String>>() {}.type
        )
    )
}

/**
 * Builds the options used when sending a request. The day counts become decimal strings, so
 * timeToCompleteInDays 7 becomes "7". Redirection, attachment, visible-sign, reason and
 * request/action-id flags are not carried over.
 */
fun DatabaseUserSettings?.asDomainSendingOptions(): DomainSendingOptions {
    // A null row gives DomainSendingOptions() with that class's defaults.
    if(this == null) return DomainSendingOptions()
    return DomainSendingOptions(
        timeToCompleteInDays = this.timeToCompleteInDays.toString(),
        automaticReminderInDays = this.automaticReminderInDays.toString(),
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
