package api.responsemeta

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.performBlocking as roomPerformBlocking
import androidx.room.util.performSuspending as roomPerformSuspending
import androidx.room.util.query as roomQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's DBUtil, as the DAO code calls it. */
object DBUtil {
    @JvmStatic
    fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        roomPerformBlocking(db, isReadOnly, inTransaction, block)

    @JvmStatic
    fun a(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

    @JvmStatic
    suspend fun <R> performSuspending(db: RoomDatabase, block: (SQLiteConnection) -> R, isReadOnly: Boolean, inTransaction: Boolean): R =
        roomPerformSuspending(db, isReadOnly, inTransaction, block)

    @JvmStatic
    suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        roomPerformSuspending(db, isReadOnly, inTransaction, block)

    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = roomQuery(db, query, maybeCopy, null)

    @JvmStatic
    fun f(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = roomQuery(db, query, maybeCopy, null)
}
