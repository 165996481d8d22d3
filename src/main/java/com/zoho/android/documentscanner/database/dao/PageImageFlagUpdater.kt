package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteConnection

// Runs one of several statements bound with a single id on the given connection.
class PageImageFlagUpdater(
    val idValue: Long?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Case 0 binds NULL for a null idValue, which `IS ?` matches against a null folderId. Cases 1 and
     * the default bind NULL, and since `_id = NULL` is never true in SQL, no row is updated.
     */
    override fun invoke(_conn: Any?): Any? {
        val conn = _conn as SQLiteConnection
        return when (caseIndex) {

            0 -> {
                val _sql = "SELECT COUNT(*) FROM Document WHERE folderId IS ? AND trashed = 0 AND removed = 0"
                conn.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    if (idValue == null) _stmt.bindNull(_argIndex) else _stmt.bindLong(_argIndex, idValue)
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) _tmp = null else _tmp = _stmt.getLong(0).toInt()
                        _tmp
                    } else {
                        null
                    }
                }
            }

            1 -> {
                val _sql = "UPDATE Page SET updateOriginalImage = ? WHERE _id = ?"
                conn.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    // Clears the flag to 0 for this page; the same pattern below clears
                    // updatePreviewImage.
                    _stmt.bindLong(_argIndex, 0L); _argIndex++
                    if (idValue == null) _stmt.bindNull(_argIndex) else _stmt.bindLong(_argIndex, idValue)
                    _stmt.step()
                }
                Unit
            }

            else -> {
                val _sql = "UPDATE Page SET updatePreviewImage = ? WHERE _id = ?"
                conn.prepare(_sql).use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, 0L); _argIndex++
                    if (idValue == null) _stmt.bindNull(_argIndex) else _stmt.bindLong(_argIndex, idValue)
                    _stmt.step()
                }
                Unit
            }
        }
    }
}
