package com.zoho.accounts.zohoaccounts.database

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.accounts.zohoaccounts.TokenRefreshInfo

/**
 * DAO for TokenRefreshInfo. Rows are found by ZUID together with tokenRefreshReason.
 * lastTokenRefreshTime is a primitive long, so it has no null branch.
 */
class TokenRefreshDao_Impl(database: AppDatabase_Impl) : TokenRefreshDao {
    private val db: RoomDatabase = database

    private val insertionAdapter: EntityInsertionAdapter<TokenRefreshInfo>
    private val deleteTokenRefreshInfoStatement: SharedSQLiteStatement
    private val deleteAllForUserStatement: SharedSQLiteStatement
    private val updateLastTokenRefreshTimeStatement: SharedSQLiteStatement

    init {
        // With INSERT OR REPLACE, a clash on a unique or primary key overwrites the old row.
        // Inserting again for the same key therefore replaces the stored time instead of failing.
        insertionAdapter = object : EntityInsertionAdapter<TokenRefreshInfo>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `TokenRefreshInfo` (`ZUID`,`tokenRefreshReason`,`lastTokenRefreshTime`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, value: TokenRefreshInfo) {
                val zuid = value.ZUID
                if (zuid == null) statement.h(1) else statement.V(1, zuid)
                val reason = value.tokenRefreshReason
                if (reason == null) statement.h(2) else statement.V(2, reason)
                statement.f(3, value.lastTokenRefreshTime)
            }
        }

        this.deleteTokenRefreshInfoStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "DELETE FROM TokenRefreshInfo WHERE ZUID = ? AND tokenRefreshReason = ?"
        }

        // Clears every refresh reason recorded for one ZUID.
        this.deleteAllForUserStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "DELETE FROM TokenRefreshInfo WHERE ZUID = ?"
        }

        this.updateLastTokenRefreshTimeStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "UPDATE TokenRefreshInfo SET lastTokenRefreshTime=? Where ZUID =? AND tokenRefreshReason=?"
        }
    }

    override fun inserts(refresh: TokenRefreshInfo) {
        db.d()
        db.e()
        try {
            insertionAdapter.g(refresh)
            db.J()
        } finally {
            db.l()
        }
    }

    override fun deleteAllForUser(zuid: String?) {
        db.d()
        val stmt = deleteAllForUserStatement.a()
        if (zuid == null) stmt.h(1) else stmt.V(1, zuid)
        db.e()
        try {
            stmt.n()
            db.J()
        } finally {
            db.l()
            deleteAllForUserStatement.d(stmt)
        }
    }

    override fun getTokenRefreshInfo(
        zuid: String?,
        tokenRefreshReason: String?
    ): TokenRefreshInfo? {
        val query = RoomSQLiteQuery.B(
            2,
            "SELECT * FROM TokenRefreshInfo WHERE ZUID = ? AND tokenRefreshReason = ?"
        )
        if (zuid == null) query.h(1) else query.V(1, zuid)
        if (tokenRefreshReason == null) query.h(2) else query.V(2, tokenRefreshReason)

        db.d()
        val cursor: Cursor = DBUtil.f(db, query, false)
        return try {
            val zuidIdx = CursorUtil.b(cursor, "ZUID")
            val reasonIdx = CursorUtil.b(cursor, "tokenRefreshReason")
            val timeIdx = CursorUtil.b(cursor, "lastTokenRefreshTime")

            // Only the first row is read. With no ORDER BY, which row wins among several matches
            // is not fixed. The constructor arguments go in the order ZUID, reason, time. Returns
            // null when nothing matches.
            if (cursor.moveToFirst()) {
                TokenRefreshInfo(
                    if (cursor.isNull(zuidIdx)) null else cursor.getString(zuidIdx),
                    if (cursor.isNull(reasonIdx)) null else cursor.getString(reasonIdx),
                    cursor.getLong(timeIdx)
                )
            } else {
                null
            }
        } finally {
            // Runs in finally, so the cursor is closed even when reading a column throws.
            cursor.close()
            query.D()
        }
    }

}
