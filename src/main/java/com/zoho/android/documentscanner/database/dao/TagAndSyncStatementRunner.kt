/*
 * Executes one statement on the SQLiteConnection given to invoke, chosen by caseIndex, with
 * firstId bound before secondId. Cases 0 and 1 and the default branch write and return Unit. Case
 * 2 reads one DocumentTagJoin row or returns null. Every prepared statement is closed by use
 * before invoke returns, even when a step or the connection cast throws.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zoho.android.documentscanner.database.model.DocumentTagJoin

// Runs one of several statements bound with two ids on the given connection.
class TagAndSyncStatementRunner(
    val firstId: Long,
    val secondId: Long,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(_conn: Any?): Any? {
        val conn = _conn as SQLiteConnection
        return when (caseIndex) {

            0 -> {
                val _sql = "UPDATE Document SET autoUploadPDfRemoteVersion = ? WHERE  _id=?"
                conn.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    // Despite its name, firstId is stored as the new remote version value, while
                    // secondId picks the document by _id.
                    _stmt.bindLong(_argIndex, firstId); _argIndex++
                    _stmt.bindLong(_argIndex, secondId)
                    _stmt.step()
                }
                Unit
            }

            1 -> {
                // Moves every tag link from document secondId to document firstId. When both ids
                // are equal, the rows keep their values.
                val _sql = "UPDATE DocumentTagJoin SET documentId =? WHERE documentId =?"
                conn.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, firstId); _argIndex++
                    _stmt.bindLong(_argIndex, secondId)
                    _stmt.step()
                }
                Unit
            }

            // Returns the matching join row, or null when there is none.
            2 -> {
                val _sql = "SELECT * FROM DocumentTagJoin WHERE DocumentTagJoin.documentId=? AND DocumentTagJoin.tagId = ?"
                conn.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, firstId); _argIndex++
                    _stmt.bindLong(_argIndex, secondId)
                    // Column indexes are looked up before stepping, so a result without name,
                    // documentId or tagId throws here instead of returning null.
                    val _cursorIndexOfValue = getColumnIndexOrThrow(_stmt, "name")
                    val _cursorIndexOfdocumentId = getColumnIndexOrThrow(_stmt, "documentId")
                    val _cursorIndexOftagId = getColumnIndexOrThrow(_stmt, "tagId")
                    // Only the first matching row is read; any duplicate join rows after it are
                    // ignored.
                    if (_stmt.step()) {
                        DocumentTagJoin().apply {
                            name = _stmt.getText(_cursorIndexOfValue)
                            documentId = _stmt.getLong(_cursorIndexOfdocumentId)
                            this.tagId = _stmt.getLong(_cursorIndexOftagId)
                        }
                    } else {
                        null
                    }
                }
            }

            else -> {
                // Any caseIndex outside 0 to 2, including a negative one, runs this update.
                val _sql = "UPDATE Sync SET status = ? , lastExecutedTime = ? where _id = ? "
                conn.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    // Status is always bound as -2. firstId is written to lastExecutedTime, and
                    // secondId selects the Sync row by _id.
                    _stmt.bindLong(_argIndex, -2L); _argIndex++
                    _stmt.bindLong(_argIndex, firstId); _argIndex++
                    _stmt.bindLong(_argIndex, secondId)
                    _stmt.step()
                }
                Unit
            }
        }
    }
}
