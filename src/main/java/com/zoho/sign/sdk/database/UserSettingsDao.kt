/*
 * Declares access to the stored user settings: a whole-object insert, a blocking read and a
 * LiveData view that can both yield null, and two partial updates. Each partial update writes one
 * named group of settings columns and leaves the rest of the row unchanged.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData

interface UserSettingsDao {
    fun insertSettings(settings: DatabaseUserSettings)

    /**
     * The return type is nullable, so callers must handle the case where no settings are stored.
     */
    fun getSettings(): DatabaseUserSettings?

    fun observeSettings(): LiveData<DatabaseUserSettings?>

    /**
     * Writes the recipient experience columns of the stored settings row.
     */
    fun updateRecipientExperience(
        isAssignToSomeOneElseEnabled: Boolean,
        isSkipSigningEnabled: Boolean,
        isDownloadDocumentEnabled: Boolean,
        isEmailDocumentEnabled: Boolean,
        recipientAttachmentVisibilityConfig: Int,
        isRedirectionAllowed: Boolean,
        signingDocumentRedirectionUrl: String,
        decliningDocumentRedirectionUrl: String,
        skippingDocumentRedirectionUrl: String,
        appendRequestId: Boolean,
        appendActionId: Boolean
    )

    /**
     * Writes the sending option columns of the stored settings row.
     */
    fun updateSendingOptions(
        timeToCompleteInDays: Int,
        automaticReminderInDays: Int,
        isAutomaticReminderEnabled: Boolean,
        enforceAuthentication: Boolean,
        isSmsAuthenticationEnabled: Boolean,
        isWhatsAppAuthenticationEnabled: Boolean,
        isEmailAuthenticationEnabled: Boolean,
        isOfflineAuthenticationEnabled: Boolean,
        documentIdAdditionEnabled: Boolean,
        documentIdPageConfig: Int,
        documentIdPositionConfig: Int,
        sendCompletedDocumentToConfig: Int,
        sendCompletedDocumentAsConfig: Int,
        sendCompletionCertificateToConfig: Int,
        emailSms: Boolean,
        email: Boolean,
        emailWhatsApp: Boolean
    )
}
