package api.responsemeta

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL as sqliteExecSQL

/** Runs one SQL statement on a connection. */
object SqlUtil {
    @JvmStatic
    fun execute(connection: SQLiteConnection, sql: String) = connection.sqliteExecSQL(sql)

    @JvmStatic
    fun a(connection: SQLiteConnection, sql: String) = connection.sqliteExecSQL(sql)

    @JvmStatic
    fun execSQL(connection: SQLiteConnection, sql: String) = connection.sqliteExecSQL(sql)
}
