/*
 * Writes eleven captured settings into the UserSettings table with a single UPDATE statement on
 * the SQLiteConnection passed to invoke. Booleans are bound as 1 or 0, the visibility config as a
 * long and the three redirection URLs as text, each at the placeholder position of its column.
 */
package com.zoho.sign.sdk.database

import androidx.sqlite.SQLiteConnection

class UserSettingsUpdateLambda(
    private val isAssignToSomeOneElseEnabled: Boolean,
    private val isSkipSigningEnabled: Boolean,
    private val isDownloadDocumentEnabled: Boolean,
    private val isEmailDocumentEnabled: Boolean,
    private val recipientAttachmentVisibilityConfig: Int,
    private val isRedirectionAllowed: Boolean,
    private val signingDocumentRedirectionUrl: String,
    private val decliningDocumentRedirectionUrl: String,
    private val skippingDocumentRedirectionUrl: String,
    private val appendRequestId: Boolean,
    private val appendActionId: Boolean
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val connection = p1 as SQLiteConnection
        connection.run {
            // The statement has no WHERE clause, so it sets these columns on every row of
            // UserSettings, and on an empty table it changes nothing.
            val statement = prepare("UPDATE UserSettings SET isAssignToSomeOneElseEnabled = ?, isSkipSigningEnabled = ?, isDownloadDocumentEnabled = ?, isEmailDocumentEnabled = ?, recipientAttachmentVisibilityConfig = ?, isRedirectionAllowed = ?, signingDocumentRedirectionUrl = ?, decliningDocumentRedirectionUrl = ?, skippingDocumentRedirectionUrl = ?,appendRequestId = ?,appendActionId = ?")
            try {
                statement.bindLong(1, if (isAssignToSomeOneElseEnabled) 1L else 0L)
                statement.bindLong(2, if (isSkipSigningEnabled) 1L else 0L)
                statement.bindLong(3, if (isDownloadDocumentEnabled) 1L else 0L)
                statement.bindLong(4, if (isEmailDocumentEnabled) 1L else 0L)
                // The Int is widened to Long, so its value is kept as it is.
                statement.bindLong(5, recipientAttachmentVisibilityConfig.toLong())
                statement.bindLong(6, if (isRedirectionAllowed) 1L else 0L)
                statement.bindText(7, signingDocumentRedirectionUrl)
                statement.bindText(8, decliningDocumentRedirectionUrl)
                statement.bindText(9, skippingDocumentRedirectionUrl)
                statement.bindLong(10, if (appendRequestId) 1L else 0L)
                statement.bindLong(11, if (appendActionId) 1L else 0L)
                // One step runs the UPDATE. It yields no rows, so its return value is ignored.
                statement.step()
            } finally {
                // Closing in finally releases the statement even when a bind or the step throws.
                statement.close()
            }
        }
    }
}
