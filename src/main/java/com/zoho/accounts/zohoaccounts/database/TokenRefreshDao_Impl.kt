/*
 * Implements the token-refresh data-access object over the TokenRefreshInfo table, whose rows hold
 * a ZUID, a tokenRefreshReason and a lastTokenRefreshTime number. Writes go through one insert
 * adapter or through shared statements that are acquired, bound, run in a transaction and released
 * in finally. The lookup maps the first matching row onto TokenRefreshInfo or returns null. A null
 * ZUID or reason binds SQL NULL and matches no row.
 */
package com.zoho.accounts.zohoaccounts.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.accounts.zohoaccounts.TokenRefreshInfo

class TokenRefreshDao_Impl(database: AppDatabase_Impl) : TokenRefreshDao {
    private val db: RoomDatabase = database

    private val insertionAdapter: EntityInsertionAdapter<TokenRefreshInfo>
    private val deleteTokenRefreshInfoStatement: SharedSQLiteStatement
    private val deleteAllForUserStatement: SharedSQLiteStatement
    private val updateLastTokenRefreshTimeStatement: SharedSQLiteStatement

    init {
        // INSERT OR REPLACE lets a repeated insert on a clashing key overwrite the old row rather
        // than fail. Placeholders follow the order ZUID, tokenRefreshReason, lastTokenRefreshTime.
        insertionAdapter = object : EntityInsertionAdapter<TokenRefreshInfo>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `TokenRefreshInfo` (`ZUID`,`tokenRefreshReason`,`lastTokenRefreshTime`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, value: TokenRefreshInfo) {
                // Each property is read once into a local, so the value that passed the null check
                // is the same one that gets bound.
                val zuid = value.ZUID
                if (zuid == null) statement.bindNull(1) else statement.bindString(1, zuid)
                val reason = value.tokenRefreshReason
                if (reason == null) statement.bindNull(2) else statement.bindString(2, reason)
                statement.bindLong(3, value.lastTokenRefreshTime)
            }
        }

        // Removes the entries for one reason and leaves the user's entries for other reasons.
        this.deleteTokenRefreshInfoStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "DELETE FROM TokenRefreshInfo WHERE ZUID = ? AND tokenRefreshReason = ?"
        }

        this.deleteAllForUserStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "DELETE FROM TokenRefreshInfo WHERE ZUID = ?"
        }

        // Placeholder order is the new time, then ZUID, then reason. When no row matches, this
        // UPDATE creates nothing.
        this.updateLastTokenRefreshTimeStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "UPDATE TokenRefreshInfo SET lastTokenRefreshTime=? Where ZUID =? AND tokenRefreshReason=?"
        }
    }

    /**
     * If the insert throws, the transaction ends without the success flag and nothing is written.
     */
    override fun inserts(refresh: TokenRefreshInfo) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertionAdapter.insert(refresh)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Clears every reason recorded for the user in one statement. Matching no rows is not an
     * error.
     */
    override fun deleteAllForUser(zuid: String?) {
        db.assertNotSuspendingTransaction()
        val stmt = deleteAllForUserStatement.acquire()
        if (zuid == null) stmt.bindNull(1) else stmt.bindString(1, zuid)
        db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            deleteAllForUserStatement.release(stmt)
        }
    }

    override fun getTokenRefreshInfo(
        zuid: String?,
        tokenRefreshReason: String?
    ): TokenRefreshInfo? {
        // Pooled two-argument query, released in finally after the cursor is closed.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM TokenRefreshInfo WHERE ZUID = ? AND tokenRefreshReason = ?"
        , 
            2)
        if (zuid == null) query.bindNull(1) else query.bindString(1, zuid)
        if (tokenRefreshReason == null) query.bindNull(2) else query.bindString(2, tokenRefreshReason)

        db.assertNotSuspendingTransaction()
        // The false argument keeps Room from copying the cursor, so it must be closed in finally.
        val cursor: Cursor = query(db, query, false)
        return try {
            val zuidIdx = getColumnIndexOrThrow(cursor, "ZUID")
            val reasonIdx = getColumnIndexOrThrow(cursor, "tokenRefreshReason")
            val timeIdx = getColumnIndexOrThrow(cursor, "lastTokenRefreshTime")

            if (cursor.moveToFirst()) {
                // Arguments follow the constructor order ZUID, reason, time. Only the first
                // matching row is read.
                TokenRefreshInfo(
                    if (cursor.isNull(zuidIdx)) null else cursor.getString(zuidIdx),
                    if (cursor.isNull(reasonIdx)) null else cursor.getString(reasonIdx),
                    cursor.getLong(timeIdx)
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
    }

}
