/*
 * Runs one SQL write on the SQLiteConnection given to invoke, with caseIndex choosing the
 * statement. The stored number and text are bound in whatever order that statement's placeholders
 * need. Each case prepares, binds, steps once and closes the statement through use. It then
 * returns Unit, so callers get no count of affected rows.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteConnection

// Runs one of several statements bound with a number and a text value on the given connection.
class RemoteVersionUpdater(
    val numericValue: Long,
    val textValue: String,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Lets callers pass the text before the number. Both constructors fill the same fields, so the
     * bind order inside invoke does not change.
     */
    constructor(textValue: String, numericValue: Long, caseIndex: Int) : this(numericValue, textValue, caseIndex)

    override fun invoke(_conn: Any?): Any? {
        val conn = _conn as SQLiteConnection
        return when (caseIndex) {

            0 -> {
                val _sql = "UPDATE Document SET autoUploadPDfRemoteVersion = ? WHERE uniqueName=?"
                conn.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    // Placeholders count from 1: the number fills the SET value and the text is
                    // matched against uniqueName.
                    _stmt.bindLong(_argIndex, numericValue); _argIndex++
                    _stmt.bindText(_argIndex, textValue)
                    _stmt.step()
                }
                Unit
            }

            1 -> {
                val _sql = "UPDATE DOCUMENT SET sizeOfFiles = ? WHERE _id = ?"
                conn.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    // Here the order flips: the text is stored as sizeOfFiles and the number is
                    // matched against _id. Swapping the two constructor values would update the
                    // wrong row or none.
                    _stmt.bindText(_argIndex, textValue); _argIndex++
                    _stmt.bindLong(_argIndex, numericValue)
                    _stmt.step()
                }
                Unit
            }

            2 -> {
                val _sql = "UPDATE Page SET autoUploadRemoteVersion = ? WHERE unique_name = ?"
                conn.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, numericValue); _argIndex++
                    _stmt.bindText(_argIndex, textValue)
                    _stmt.step()
                }
                Unit
            }

            3 -> {
                // Marks every Sync row with parent numericValue and the given syncModel as status
                // -1 and clears waitForParent. Matching no rows is not an error.
                val _sql = "UPDATE Sync SET status = -1 , waitForParent = 0 where parentId = ? AND syncModel = ?"
                conn.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, numericValue); _argIndex++
                    _stmt.bindText(_argIndex, textValue)
                    _stmt.step()
                }
                Unit
            }

            else -> {
                // Any caseIndex other than 0 to 3, including a negative one, lands here and
                // deletes the Sync rows for that model type and id.
                val _sql = "DELETE FROM Sync where syncModel = ? AND modelId = ?"
                conn.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, textValue); _argIndex++
                    _stmt.bindLong(_argIndex, numericValue)
                    _stmt.step()
                }
                Unit
            }
        }
    }
}
