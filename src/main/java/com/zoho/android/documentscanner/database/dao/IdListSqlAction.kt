package com.zoho.android.documentscanner.database.dao

import androidx.sqlite.SQLiteConnection

/**
 * Runs [sql] with [ids] bound positionally from index 1.
 * Mode 0 returns the first column of every row as a list of longs;
 * any other mode executes one step and returns Unit.
 */
class IdListSqlAction(
    val mode: Int,
    val sql: String,
    val ids: ArrayList<Long>,
) : (SQLiteConnection) -> Any? {
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(conn: SQLiteConnection): Any? = when (mode) {
        0 -> {
            val statement = conn.prepare(sql)
            val list: ArrayList<Long>
            try {
                // SQLite parameters are 1-based. The ids are bound in list order, so sql must have
                // at least ids.size placeholders. An empty list binds nothing.
                var index = 1
                for (id in ids) {
                    statement.bindLong(index, id)
                    index++
                }
                list = ArrayList()
                while (statement.step()) {
                    // Only column 0 is read. SQLite returns 0 for a NULL value here.
                    list.add(statement.getLong(0))
                }
            } finally {
                statement.close()
            }
            list
        }
        else -> {
            val statement = conn.prepare(sql)
            try {
                var index = 1
                for (id in ids) {
                    statement.bindLong(index, id)
                    index++
                }
                // There is a single step, so a SELECT passed in this mode reads at most one row
                // and discards it.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
    }
}
