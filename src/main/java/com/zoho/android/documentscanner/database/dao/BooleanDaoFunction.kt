/*
 * Runs one of three actions chosen by opCode with the captured flag. Code 0 writes the flag as
 * UploadOnWifi on CloudItems rows marked default. Code 1 passes the flag and a Page to
 * ScanFlow.rotatePage, and any other code passes it to setDimAlpha.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.ui.flow.ScanFlow
import com.zoho.scanner.engine.ui.review.setDimAlpha

/**
 * Shared function object for operations that capture a single boolean flag;
 * [opCode] selects the statement or callback that runs.
 */
class BooleanDaoFunction(val flag: Boolean, val opCode: Int) :
    (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (opCode) {
        0 -> {
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement =
                _connection.prepare("UPDATE CloudItems SET UploadOnWifi = ? WHERE isDefault = 1")
            try {
                // The flag is stored as an integer: true binds 1 and false binds 0.
                _stmt.bindLong(1, if (flag) 1L else 0L)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        1 -> ScanFlow.rotatePage(flag, p1 as Page)
        else -> setDimAlpha(flag, p1 as k1.y_2)
    }
}
