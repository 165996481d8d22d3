package api.responsemeta

import androidx.sqlite.SQLiteStatement

/** Column lookup on a statement (ColumnIndex.kt) for the Room DAO code. */
object y_2 {
    @JvmStatic
    fun c(stmt: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(stmt, name)
}
