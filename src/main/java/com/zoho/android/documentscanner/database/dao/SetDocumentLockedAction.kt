/*
 * Writes one document's locked flag with a prepared UPDATE and closes the statement in finally.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteConnection

/**
 * Sets the locked flag of the document with [documentId].
 */
class SetDocumentLockedAction(
    val documentId: Long,
    val locked: Boolean,
) : (SQLiteConnection) -> Unit {
    override fun invoke(conn: SQLiteConnection) {
        val statement = conn.prepare("UPDATE Document SET locked = ? WHERE  _id=?")
        try {
            // The Boolean is bound as 1 or 0 because SQLite stores no boolean type.
            statement.bindLong(1, if (locked) 1L else 0L)
            statement.bindLong(2, documentId)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
