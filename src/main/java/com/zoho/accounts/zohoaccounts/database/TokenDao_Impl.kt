/*
 * Implements the token data-access object over the IAMOAuthTokens table, turning each call into
 * SQL run against the Room database passed in. The constructor builds an insert adapter, a delete
 * adapter and several reusable shared statements up front. Each write method acquires its
 * statement, binds arguments by position, runs it inside a transaction and releases it in a
 * finally block. Reads take a pooled RoomSQLiteQuery, map cursor columns by name onto TokenTable
 * fields, and close the cursor and release the query whatever happens. Rows are found by comparing
 * ZUID and type, and a null bound for either matches no row, since SQL NULL never equals anything.
 */
package com.zoho.accounts.zohoaccounts.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.ArrayList

class TokenDao_Impl(database: AppDatabase_Impl) : TokenDao {
    /**
     * Every method runs its transaction calls through this reference, and the adapters and
     * statements built in init are tied to the same database.
     */
    private val db: RoomDatabase = database

    private val insertionAdapter: EntityInsertionAdapter<TokenTable>
    private val deletionAdapter: EntityDeletionOrUpdateAdapter<TokenTable>
    private val updateStatement: SharedSQLiteStatement
    private val deleteAllOfStatement: SharedSQLiteStatement
    private val deleteAllOfForTypeStatement: SharedSQLiteStatement
    private val changeZuidStatement: SharedSQLiteStatement
    private val updateTempTokenStatement: SharedSQLiteStatement

    init {
        // INSERT OR REPLACE means a new row that clashes with an existing primary or unique key
        // replaces that row instead of raising a constraint error, so insert also works as an
        // upsert. Placeholders 1 to 7 follow the column list in order, and bind below must keep
        // that order.
        insertionAdapter = object : EntityInsertionAdapter<TokenTable>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`token`,`scopes`,`expiry`,`type`,`apiDomain`,`state`) VALUES (?,?,?,?,?,?,?)"

            // Nullable text fields become SQL NULL, while expiry is bound as an integer in every
            // case.
            override fun bind(statement: SupportSQLiteStatement, value: TokenTable) {
                if (value.ZUID == null) statement.bindNull(1) else statement.bindString(1, value.ZUID)
                if (value.token == null) statement.bindNull(2) else statement.bindString(2, value.token)
                if (value.scopes == null) statement.bindNull(3) else statement.bindString(3, value.scopes)
                statement.bindLong(4, value.expiry)
                if (value.type == null) statement.bindNull(5) else statement.bindString(5, value.type)
                if (value.apiDomain == null) statement.bindNull(6) else statement.bindString(6, value.apiDomain)
                if (value.state == null) statement.bindNull(7) else statement.bindString(7, value.state)
            }
        }

        // Rows are matched by the token column alone, so every row carrying the same token string
        // is deleted together. A null token binds NULL and matches nothing.
        deletionAdapter = object : EntityDeletionOrUpdateAdapter<TokenTable>(database) {
            override fun createQuery(): String =
                "DELETE FROM `IAMOAuthTokens` WHERE `token` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: TokenTable) {
                if (entity.token == null) statement.bindNull(1) else statement.bindString(1, entity.token)
            }
        }

        // Placeholder order is token, scopes, expiry, apiDomain, then the ZUID and type used to
        // find the row. updateToken binds in this order, not in its own parameter order. The state
        // column is left unchanged.
        this.updateStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ?,apiDomain = ? WHERE ZUID = ? AND type = ?"
        }

        // Removes every token row of one user, whatever its type.
        this.deleteAllOfStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "DELETE FROM IAMOAuthTokens WHERE ZUID = ?"
        }

        this.deleteAllOfForTypeStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "DELETE FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?"
        }

        // Moves rows from one ZUID to another: placeholder 1 is the new value and placeholder 2
        // the old one. SQLite column names are case-insensitive, so zuid and ZUID name the same
        // column.
        this.changeZuidStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "UPDATE IAMOAuthTokens SET zuid = ? WHERE ZUID = ?"
        }

        // Same as updateStatement with state added as placeholder 5, which pushes ZUID and type to
        // 6 and 7.
        this.updateTempTokenStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ?,apiDomain = ?,state=? WHERE ZUID = ? AND type = ?"
        }
    }

    /**
     * The adapter acquires, binds, executes and releases its own statement, so this method only
     * wraps it in a transaction. If the insert throws, endTransaction runs without the success
     * flag and the write is rolled back.
     */
    override fun insert(token: TokenTable) {
        // Throws if the caller is inside a suspending Room transaction, which these blocking calls
        // must not join.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertionAdapter.insert(token)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun deleteByZuid(zuid: String?) {
        db.assertNotSuspendingTransaction()
        // acquire hands back the shared compiled statement. It must be returned through release in
        // the finally block, or later calls get a freshly compiled statement each time.
        val stmt = deleteAllOfStatement.acquire()
        if (zuid == null) stmt.bindNull(1) else stmt.bindString(1, zuid)
        db.beginTransaction()
        try {
            // Deletes zero or more rows. The affected count is discarded, so deleting a user with
            // no tokens is not an error.
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            deleteAllOfStatement.release(stmt)
        }
    }

    /**
     * Rewrites the token fields of rows matching ZUID and type. When no such row exists the UPDATE
     * changes nothing and creates no row, so a token that has never been stored must go through
     * insert.
     */
    override fun updateToken(
        expiry: Long,
        zuid: String?,
        scopes: String?,
        type: String?,
        token: String?,
        apiDomain: String?
    ) {
        db.assertNotSuspendingTransaction()
        val stmt = updateStatement.acquire()
        // Example: expiry 5000, zuid "a", scopes "b", type "c", token "d" and apiDomain "e" bind
        // d, b, 5000, e, a, c to placeholders 1 to 6.
        if (token == null) stmt.bindNull(1) else stmt.bindString(1, token)
        if (scopes == null) stmt.bindNull(2) else stmt.bindString(2, scopes)
        stmt.bindLong(3, expiry)
        if (apiDomain == null) stmt.bindNull(4) else stmt.bindString(4, apiDomain)
        if (zuid == null) stmt.bindNull(5) else stmt.bindString(5, zuid)
        if (type == null) stmt.bindNull(6) else stmt.bindString(6, type)
        db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            updateStatement.release(stmt)
        }
    }

    override fun getTokens(zuid: String?, type: String?): ArrayList<TokenTable> {
        // Takes a pooled query object sized for two arguments, which goes back to the pool through
        // release in the finally block.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?"
        , 
            2)
        if (zuid == null) query.bindNull(1) else query.bindString(1, zuid)
        if (type == null) query.bindNull(2) else query.bindString(2, type)

        db.assertNotSuspendingTransaction()
        // The false argument asks Room not to copy the cursor, so it stays open on the database
        // until it is closed below.
        val cursor: Cursor = query(db, query, false)
        return try {
            // Columns are looked up by name, so the mapping does not depend on the column order
            // SELECT * returns. A missing column throws IllegalArgumentException.
            val zuidIdx = getColumnIndexOrThrow(cursor, "ZUID")
            val tokenIdx = getColumnIndexOrThrow(cursor, "token")
            val scopesIdx = getColumnIndexOrThrow(cursor, "scopes")
            val expiryIdx = getColumnIndexOrThrow(cursor, "expiry")
            val typeIdx = getColumnIndexOrThrow(cursor, "type")
            val apiDomainIdx = getColumnIndexOrThrow(cursor, "apiDomain")
            val stateIdx = getColumnIndexOrThrow(cursor, "state")

            // Presized to the row count. With no matching rows the result is an empty list, never
            // null.
            val result = ArrayList<TokenTable>(cursor.count)
            while (cursor.moveToNext()) {
                val item = TokenTable()
                item.ZUID = if (cursor.isNull(zuidIdx)) null else cursor.getString(zuidIdx)
                item.token = if (cursor.isNull(tokenIdx)) null else cursor.getString(tokenIdx)
                item.scopes = if (cursor.isNull(scopesIdx)) null else cursor.getString(scopesIdx)
                item.expiry = cursor.getLong(expiryIdx)
                item.type = if (cursor.isNull(typeIdx)) null else cursor.getString(typeIdx)
                item.apiDomain = if (cursor.isNull(apiDomainIdx)) null else cursor.getString(apiDomainIdx)
                item.state = if (cursor.isNull(stateIdx)) null else cursor.getString(stateIdx)
                result.add(item)
            }
            result
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Only updates an existing row whose type is TT. If the user has no such row, nothing is
     * written.
     */
    override fun updateTempToken(expiry: Long, zuid: String?, tempToken: String?, state: String?) {
        db.assertNotSuspendingTransaction()
        val stmt = updateTempTokenStatement.acquire()
        // Temporary tokens are stored with fixed scopes, an empty apiDomain and type "TT"
        if (tempToken == null) stmt.bindNull(1) else stmt.bindString(1, tempToken)
        stmt.bindString(2, "-1")
        stmt.bindLong(3, expiry)
        stmt.bindString(4, "")
        // Unlike updateToken, this statement also sets state, which may be bound as NULL.
        if (state == null) stmt.bindNull(5) else stmt.bindString(5, state)
        if (zuid == null) stmt.bindNull(6) else stmt.bindString(6, zuid)
        stmt.bindString(7, "TT")
        db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            updateTempTokenStatement.release(stmt)
        }
    }

    /**
     * type is non-null here, so only ZUID can bind NULL.
     */
    override fun getToken(zuid: String?, type: String): TokenTable? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?"
        , 
            2)
        if (zuid == null) query.bindNull(1) else query.bindString(1, zuid)
        query.bindString(2, type)

        db.assertNotSuspendingTransaction()
        val cursor: Cursor = query(db, query, false)
        return try {
            val zuidIdx = getColumnIndexOrThrow(cursor, "ZUID")
            val tokenIdx = getColumnIndexOrThrow(cursor, "token")
            val scopesIdx = getColumnIndexOrThrow(cursor, "scopes")
            val expiryIdx = getColumnIndexOrThrow(cursor, "expiry")
            val typeIdx = getColumnIndexOrThrow(cursor, "type")
            val apiDomainIdx = getColumnIndexOrThrow(cursor, "apiDomain")
            val stateIdx = getColumnIndexOrThrow(cursor, "state")

            // Only the first matching row is mapped, and any further rows for the same ZUID and
            // type are ignored. No match yields null.
            if (cursor.moveToFirst()) {
                val item = TokenTable()
                item.ZUID = if (cursor.isNull(zuidIdx)) null else cursor.getString(zuidIdx)
                item.token = if (cursor.isNull(tokenIdx)) null else cursor.getString(tokenIdx)
                item.scopes = if (cursor.isNull(scopesIdx)) null else cursor.getString(scopesIdx)
                item.expiry = cursor.getLong(expiryIdx)
                item.type = if (cursor.isNull(typeIdx)) null else cursor.getString(typeIdx)
                item.apiDomain = if (cursor.isNull(apiDomainIdx)) null else cursor.getString(apiDomainIdx)
                item.state = if (cursor.isNull(stateIdx)) null else cursor.getString(stateIdx)
                item
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
    }


    /**
     * Removes one type of token for a user and leaves that user's other types in place.
     */
    override fun deleteByZuidAndType(zuid: String?, type: String?) {
        db.assertNotSuspendingTransaction()
        val stmt = deleteAllOfForTypeStatement.acquire()
        if (zuid == null) stmt.bindNull(1) else stmt.bindString(1, zuid)
        if (type == null) stmt.bindNull(2) else stmt.bindString(2, type)
        db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            deleteAllOfForTypeStatement.release(stmt)
        }
    }
}
