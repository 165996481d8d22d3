package api.responsemeta

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

/** Reads a table's schema, for Room's migration validation. */
object TableInfoReader {
    @JvmStatic
    fun read(connection: SQLiteConnection, tableName: String): TableInfo = TableInfo.read(connection, tableName)

    @JvmStatic
    fun a(connection: SQLiteConnection, tableName: String): TableInfo = TableInfo.read(connection, tableName)
}
