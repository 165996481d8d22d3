/*
 * Writes one fixed set of user-setting values into the UserSettings table with a single prepared
 * UPDATE. The seventeen constructor values are read-only properties captured when the object is
 * built. invoke prepares the statement, binds the values in SET-list order to placeholders 1
 * through 17, steps once and closes the statement. Int values are widened to Long, and none of
 * them is validated or range-checked.
 */
package com.zoho.sign.sdk.database

import androidx.sqlite.SQLiteConnection

/**
 * Can be passed wherever a function taking a SQLiteConnection is expected. The UPDATE has no WHERE clause, so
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
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        // Placeholder numbers follow the SET list from left to right, so adding, removing or
        // reordering a column means renumbering every bind below. Swapping two indices would store
        // each value in the other's column without any error.
        val statement = connection.prepare("UPDATE UserSettings  SET timeToCompleteInDays = ?, automaticReminderInDays = ?, isAutomaticReminderEnabled = ?, enforceAuthentication = ?, isSmsAuthenticationEnabled = ?, isWhatsAppAuthenticationEnabled = ?, isEmailAuthenticationEnabled = ?, isOfflineAuthenticationEnabled = ?, documentIdAdditionEnabled = ?, documentIdPageConfig = ?, documentIdPositionConfig = ?, sendCompletedDocumentToConfig = ?, sendCompletedDocumentAsConfig = ?, sendCompletionCertificateToConfig = ?, emailSms = ?, email = ?, emailWhatsApp = ?")
        try {
            // Booleans are stored as 1 / 0
            statement.bindLong(1, timeToCompleteInDays.toLong())
            statement.bindLong(2, automaticReminderInDays.toLong())
            statement.bindLong(3, if (isAutomaticReminderEnabled) 1L else 0L)
            statement.bindLong(4, if (enforceAuthentication) 1L else 0L)
            statement.bindLong(5, if (isSmsAuthenticationEnabled) 1L else 0L)
            statement.bindLong(6, if (isWhatsAppAuthenticationEnabled) 1L else 0L)
            statement.bindLong(7, if (isEmailAuthenticationEnabled) 1L else 0L)
            statement.bindLong(8, if (isOfflineAuthenticationEnabled) 1L else 0L)
            statement.bindLong(9, if (documentIdAdditionEnabled) 1L else 0L)
            // Config values are bound unchanged; for example, 2 is bound as 2L.
            statement.bindLong(10, documentIdPageConfig.toLong())
            statement.bindLong(11, documentIdPositionConfig.toLong())
            statement.bindLong(12, sendCompletedDocumentToConfig.toLong())
            statement.bindLong(13, sendCompletedDocumentAsConfig.toLong())
            statement.bindLong(14, sendCompletionCertificateToConfig.toLong())
            statement.bindLong(15, if (emailSms) 1L else 0L)
            statement.bindLong(16, if (email) 1L else 0L)
            statement.bindLong(17, if (emailWhatsApp) 1L else 0L)
            // A single step executes the UPDATE. It yields no rows, so the return value of step is
            // not read.
            statement.step()
        } finally {
            // Runs even when a bind or the step throws, so the statement is closed on every
            // path.
            statement.close()
        }
    }
}
