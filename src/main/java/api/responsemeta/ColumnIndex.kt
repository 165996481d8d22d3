/*
 * Looks up a result column's index by exact name, falling back to the backtick-quoted name;
 * getColumnIndexOrThrow turns a miss into an exception that lists every column name.
 */
package api.responsemeta

import androidx.sqlite.SQLiteStatement as SqliteStatement

fun findColumnIndex(stmt: SqliteStatement, name: String): Int {
    val idx = indexOfColumn(stmt, name)
    if (idx >= 0) return idx

    val quotedIdx = indexOfColumn(stmt, "`$name`")
    if (quotedIdx >= 0) return quotedIdx

    return -1
}

fun indexOfColumn(stmt: SqliteStatement, name: String): Int {
    val count = stmt.getColumnCount()
    for (i in 0 until count) {
        // This is a linear scan, so the first column with a matching name wins, and -1 is returned
        // when none match.
        if (name == stmt.getColumnName(i)) return i
    }
    return -1
}

fun getColumnIndexOrThrow(stmt: SqliteStatement, name: String): Int {
    val idx = findColumnIndex(stmt, name)
    if (idx >= 0) return idx

    val columnCount = stmt.getColumnCount()
    val available = List(columnCount) { stmt.getColumnName(it) }.joinToString()
    throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$available]")
}
