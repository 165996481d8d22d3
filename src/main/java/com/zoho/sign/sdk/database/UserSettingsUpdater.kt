package com.zoho.sign.sdk.database

import K3.a_2

/**
 * Can be passed wherever a function taking an a_2 is expected. The UPDATE has no WHERE clause, so
 * every row of UserSettings receives these values.
 */
class UserSettingsUpdater(
    val timeToCompleteInDays: Int,
    val automaticReminderInDays: Int,
    val isAutomaticReminderEnabled: Boolean,
    val enforceAuthentication: Boolean,
    val isSmsAuthenticationEnabled: Boolean,
    val isWhatsAppAuthenticationEnabled: Boolean,
    val isEmailAuthenticationEnabled: Boolean,
    val isOfflineAuthenticationEnabled : Boolean,
    val documentIdAdditionEnabled : Boolean,
    val documentIdPageConfig : Int,
    val documentIdPositionConfig : Int,
    val sendCompletedDocumentToConfig : Int,
    val sendCompletedDocumentAsConfig : Int,
    val sendCompletionCertificateToConfig : Int,
    val emailSms: Boolean,
    val email: Boolean,
    val emailWhatsApp: Boolean
) : (a_2) -> Unit {

    override fun invoke(connection: a_2) {
        val statement = connection.I0("UPDATE UserSettings  SET timeToCompleteInDays = ?, automaticReminderInDays = ?, isAutomaticReminderEnabled = ?, enforceAuthentication = ?, isSmsAuthenticationEnabled = ?, isWhatsAppAuthenticationEnabled = ?, isEmailAuthenticationEnabled = ?, isOfflineAuthenticationEnabled = ?, documentIdAdditionEnabled = ?, documentIdPageConfig = ?, documentIdPositionConfig = ?, sendCompletedDocumentToConfig = ?, sendCompletedDocumentAsConfig = ?, sendCompletionCertificateToConfig = ?, emailSms = ?, email = ?, emailWhatsApp = ?")
        try {
            // Booleans are stored as 1 / 0
            statement.f(1, timeToCompleteInDays.toLong())
            statement.f(2, automaticReminderInDays.toLong())
            statement.f(3, if (isAutomaticReminderEnabled) 1L else 0L)
            statement.f(4, if (enforceAuthentication) 1L else 0L)
            statement.f(5, if (isSmsAuthenticationEnabled) 1L else 0L)
            statement.f(6, if (isWhatsAppAuthenticationEnabled) 1L else 0L)
            statement.f(7, if (isEmailAuthenticationEnabled) 1L else 0L)
            statement.f(8, if (isOfflineAuthenticationEnabled) 1L else 0L)
            statement.f(9, if (documentIdAdditionEnabled) 1L else 0L)
            statement.f(10, documentIdPageConfig.toLong())
            statement.f(11, documentIdPositionConfig.toLong())
            statement.f(12, sendCompletedDocumentToConfig.toLong())
            statement.f(13, sendCompletedDocumentAsConfig.toLong())
            statement.f(14, sendCompletionCertificateToConfig.toLong())
            statement.f(15, if (emailSms) 1L else 0L)
            statement.f(16, if (email) 1L else 0L)
            statement.f(17, if (emailWhatsApp) 1L else 0L)
            statement.F0()
        } finally {
            // Runs even when a bind or the F0 call throws, so the statement is closed on every
            // path.
            statement.close()
        }
    }
}
