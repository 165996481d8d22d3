/*
 * Returns the number of rows changed by the connection's most recent write statement, closing the
 * prepared statement afterwards.
 */
package api.responsemeta

import androidx.sqlite.SQLiteConnection as SqliteConnection

fun getChangesCount(connection: SqliteConnection): Int {
    val st = connection.prepare("SELECT changes()")
    return st.use {
        it.step()
        it.getLong(0).toInt()
    }
}
