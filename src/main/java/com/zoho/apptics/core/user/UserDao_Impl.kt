/*
 * Reads and writes the AppticsUserInfo table for the UserDao interface, turning cursor rows into
 * AppticsUserInfo objects and binding objects back to SQL parameters. Each of the four lookups
 * acquires a pooled RoomSQLiteQuery and binds its arguments. It then maps at most the first result
 * row inside CoroutinesRoom.execute and frees the cursor and query in a finally block. Writes go
 * through the insertion or update adapter built in init, one of two shared whole-table UPDATE
 * statements, or a plain DELETE; the adapter and shared-statement writes run between
 * beginTransaction and endTransaction, so a thrown error rolls them back. Boolean columns are
 * stored as 1 or 0 and read back as true for any nonzero value, and five text columns must be
 * non-NULL for a row to be read.
 */
package com.zoho.apptics.core.user

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.apptics.core.AppticsDB_Impl
import java.util.concurrent.Callable

/**
 * Takes the concrete database but keeps it only as a RoomDatabase; every adapter and shared
 * statement built in init is tied to this same instance.
 */
internal class UserDao_Impl(__db: AppticsDB_Impl) : UserDao {
	/**
	 * Handle every method runs against. Inside init the constructor parameter of the same name
	 * shadows it, so the adapters receive the parameter directly.
	 */
	private val __db: RoomDatabase

	/**
	 * Holds the INSERT OR REPLACE statement and binder set up in init; insertUser is its only user
	 * in this class.
	 */
	private val __insertionAdapterOfAppticsUserInfo: EntityInsertionAdapter<AppticsUserInfo>

	/**
	 * Holds the UPDATE OR ABORT statement keyed on rowId; updateUser is its only user in this
	 * class.
	 */
	private val __updateAdapterOfAppticsUserInfo: EntityDeletionOrUpdateAdapter<AppticsUserInfo>

	/**
	 * Cached compiled statement that clears isCurrent on all rows. A SharedSQLiteStatement must be
	 * released after each acquire, which setAllUsersNotCurrent does in its finally block.
	 */
	private val __preparedStmtOfUpdateIsCurrentToFalse: SharedSQLiteStatement

	/**
	 * Cached compiled statement used only by resetUsers, with the same acquire-then-release rule
	 * as the statement above.
	 */
	private val __preparedStmtOfResetUsers: SharedSQLiteStatement
	/**
	 * It returns the first row with isCurrent = 1, or null if
	 * no row has the flag set. LIMIT 1 hides any extra flagged rows.
	 */
	public override suspend fun getCurrentUser(): AppticsUserInfo?  {
		val _sql: String = "SELECT * FROM AppticsUserInfo WHERE isCurrent = 1 LIMIT 1"
		// The argument count is 0 because the SQL has no placeholders; the pooled query object
		// goes back to Room in the finally block below.
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
		// Handed to execute so that cancelling the calling coroutine can also cancel the running
		// query.
		val _cancellationSignal: CancellationSignal = CancellationSignal()
		// The false flag marks this as a read call; the write methods below pass true.
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AppticsUserInfo?> {
			public override fun call(): AppticsUserInfo? {
				val _cursor: Cursor = query(__db, _statement, false)
				try {
					// Column positions are looked up by name once per call, and a missing column
					// throws before any row is read, so a schema rename surfaces here.
					val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
					val _cursorIndexOfAppVersionId: Int = getColumnIndexOrThrow(_cursor, "appVersionId")
					val _cursorIndexOfIsCurrent: Int = getColumnIndexOrThrow(_cursor, "isCurrent")
					val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
					val _cursorIndexOfAppticsUserId: Int = getColumnIndexOrThrow(_cursor, "appticsUserId")
					val _cursorIndexOfOrgId: Int = getColumnIndexOrThrow(_cursor, "orgId")
					val _cursorIndexOfAppticsOrgId: Int = getColumnIndexOrThrow(_cursor, "appticsOrgId")
					val _cursorIndexOfFromOldSDK: Int = getColumnIndexOrThrow(_cursor, "fromOldSDK")
					val _cursorIndexOfIsCustomerTracked: Int = getColumnIndexOrThrow(_cursor, "isCustomerTracked")
					val _cursorIndexOfUserProperties: Int = getColumnIndexOrThrow(_cursor, "userProperties")
					// Stays null when the cursor is empty; otherwise only the first row is mapped
					// and any later rows are ignored.
					val _result: AppticsUserInfo?
					if (_cursor.moveToFirst()) {
						// Each text column is checked with isNull first so that SQL NULL becomes
						// Kotlin null instead of passing through getString.
						val _tmpUserId: String?
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null
						} else {
							_tmpUserId = _cursor.getString(_cursorIndexOfUserId)
						}
						val _tmpAppVersionId: String?
						if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
							_tmpAppVersionId = null
						} else {
							_tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId)
						}
						// SQLite has no boolean type: the stored integer is compared with zero, so
						// 0 gives false and 1, 2 or -1 all give true.
						val _tmpIsCurrent: Boolean
						val _tmp: Int
						_tmp = _cursor.getInt(_cursorIndexOfIsCurrent)
						_tmpIsCurrent = _tmp != 0
						val _item: AppticsUserInfo
						// The constructor takes userId, appVersionId and isCurrent. The !! throws
						// NullPointerException if either text column holds NULL, so such a row
						// fails the whole call rather than returning null.
						_item = AppticsUserInfo(_tmpUserId!!,_tmpAppVersionId!!,_tmpIsCurrent)
						_item.rowId = _cursor.getInt(_cursorIndexOfRowId)
						val _tmpAppticsUserId: String?
						if (_cursor.isNull(_cursorIndexOfAppticsUserId)) {
							_tmpAppticsUserId = null
						} else {
							_tmpAppticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId)
						}
						// The same !! rule covers appticsUserId, orgId and appticsOrgId: a NULL in
						// any of them throws after the object has been built.
						_item.appticsUserId = _tmpAppticsUserId!!
						val _tmpOrgId: String?
						if (_cursor.isNull(_cursorIndexOfOrgId)) {
							_tmpOrgId = null
						} else {
							_tmpOrgId = _cursor.getString(_cursorIndexOfOrgId)
						}
						_item.orgId = _tmpOrgId!!
						val _tmpAppticsOrgId: String?
						if (_cursor.isNull(_cursorIndexOfAppticsOrgId)) {
							_tmpAppticsOrgId = null
						} else {
							_tmpAppticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId)
						}
						_item.appticsOrgId = _tmpAppticsOrgId!!
						val _tmpFromOldSDK: Boolean
						val _tmp_1: Int
						_tmp_1 = _cursor.getInt(_cursorIndexOfFromOldSDK)
						_tmpFromOldSDK = _tmp_1 != 0
						_item.fromOldSDK = _tmpFromOldSDK
						val _tmpIsCustomerTracked: Boolean
						val _tmp_2: Int
						_tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomerTracked)
						_tmpIsCustomerTracked = _tmp_2 != 0
						_item.isCustomerTracked = _tmpIsCustomerTracked
						val _tmpUserProperties: String?
						if (_cursor.isNull(_cursorIndexOfUserProperties)) {
							_tmpUserProperties = null
						} else {
							_tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties)
						}
						// userProperties is the only text column that may stay null on the
						// returned object.
						_item.userProperties = _tmpUserProperties
						_result = _item
					} else {
						_result = null
					}
					return _result
				} finally {
					// The cursor and the pooled query are freed even when a column lookup or a !!
					// throws, so a bad row doesn't leak either one.
					_cursor.close()
					_statement.release()
				}
			}
		})
	}

	/**
	 * Returns nothing. It runs the statement that blanks appticsUserId,
	 * appticsOrgId and appVersionId on every row.
	 */
	public override suspend fun resetUsers(): Unit  {
		// The true flag marks this as a write; the result is Unit, and the number of changed rows
		// is not reported.
		CoroutinesRoom.execute(__db, true, object : Callable<kotlin.Unit> {
			public override fun call() {
				// Acquire must be paired with the release in finally, or the shared statement
				// can't be handed out again.
				val _stmt: SupportSQLiteStatement = __preparedStmtOfResetUsers.acquire()
				// If executeUpdateDelete throws, setTransactionSuccessful is skipped and
				// endTransaction rolls the update back, so either all rows are reset or none are.
				__db.beginTransaction()
				try {
					_stmt.executeUpdateDelete()
					__db.setTransactionSuccessful()
				} finally {
					__db.endTransaction()
					// Released only after the transaction ends, so the statement isn't reused
					// while this write is still open.
					__preparedStmtOfResetUsers.release(_stmt)
				}
			}
		})
	}

	/**
	 * Reads, matching on the appticsUserId column. SQL `= NULL` is
	 * never true, so a null argument always yields null.
	 */
	public override suspend fun getUserWithAppticsId(appticsUserId: String?): AppticsUserInfo?  {
		val _sql: String = "SELECT * FROM AppticsUserInfo WHERE appticsUserId = ?"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		// Placeholders are numbered from 1, matching the single ? in the SQL.
		var _argIndex: Int = 1
		if (appticsUserId == null) {
			_statement.bindNull(_argIndex)
		} else {
			_statement.bindString(_argIndex, appticsUserId)
		}
		val _cancellationSignal: CancellationSignal = CancellationSignal()
		// Same read path as getCurrentUser: the query runs on the caller's behalf and can be
		// cancelled through the signal.
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AppticsUserInfo?> {
			public override fun call(): AppticsUserInfo? {
				val _cursor: Cursor = query(__db, _statement, false)
				try {
					val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
					val _cursorIndexOfAppVersionId: Int = getColumnIndexOrThrow(_cursor, "appVersionId")
					val _cursorIndexOfIsCurrent: Int = getColumnIndexOrThrow(_cursor, "isCurrent")
					val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
					val _cursorIndexOfAppticsUserId: Int = getColumnIndexOrThrow(_cursor, "appticsUserId")
					val _cursorIndexOfOrgId: Int = getColumnIndexOrThrow(_cursor, "orgId")
					val _cursorIndexOfAppticsOrgId: Int = getColumnIndexOrThrow(_cursor, "appticsOrgId")
					val _cursorIndexOfFromOldSDK: Int = getColumnIndexOrThrow(_cursor, "fromOldSDK")
					val _cursorIndexOfIsCustomerTracked: Int = getColumnIndexOrThrow(_cursor, "isCustomerTracked")
					val _cursorIndexOfUserProperties: Int = getColumnIndexOrThrow(_cursor, "userProperties")
					// Without ORDER BY, when several rows share the same appticsUserId, which one
					// comes first is up to SQLite, and only that one is mapped.
					val _result: AppticsUserInfo?
					if (_cursor.moveToFirst()) {
						val _tmpUserId: String?
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null
						} else {
							_tmpUserId = _cursor.getString(_cursorIndexOfUserId)
						}
						val _tmpAppVersionId: String?
						if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
							_tmpAppVersionId = null
						} else {
							_tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId)
						}
						val _tmpIsCurrent: Boolean
						val _tmp: Int
						_tmp = _cursor.getInt(_cursorIndexOfIsCurrent)
						_tmpIsCurrent = _tmp != 0
						val _item: AppticsUserInfo
						// As in getCurrentUser, a matching row with NULL userId or appVersionId
						// throws here instead of being skipped.
						_item = AppticsUserInfo(_tmpUserId!!,_tmpAppVersionId!!,_tmpIsCurrent)
						_item.rowId = _cursor.getInt(_cursorIndexOfRowId)
						val _tmpAppticsUserId: String?
						if (_cursor.isNull(_cursorIndexOfAppticsUserId)) {
							_tmpAppticsUserId = null
						} else {
							_tmpAppticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId)
						}
						// A row found by appticsUserId can't have NULL in that column, since `= ?`
						// never matches NULL, so this !! can't fail in this method.
						_item.appticsUserId = _tmpAppticsUserId!!
						val _tmpOrgId: String?
						if (_cursor.isNull(_cursorIndexOfOrgId)) {
							_tmpOrgId = null
						} else {
							_tmpOrgId = _cursor.getString(_cursorIndexOfOrgId)
						}
						_item.orgId = _tmpOrgId!!
						val _tmpAppticsOrgId: String?
						if (_cursor.isNull(_cursorIndexOfAppticsOrgId)) {
							_tmpAppticsOrgId = null
						} else {
							_tmpAppticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId)
						}
						_item.appticsOrgId = _tmpAppticsOrgId!!
						val _tmpFromOldSDK: Boolean
						val _tmp_1: Int
						_tmp_1 = _cursor.getInt(_cursorIndexOfFromOldSDK)
						_tmpFromOldSDK = _tmp_1 != 0
						_item.fromOldSDK = _tmpFromOldSDK
						val _tmpIsCustomerTracked: Boolean
						val _tmp_2: Int
						_tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomerTracked)
						_tmpIsCustomerTracked = _tmp_2 != 0
						_item.isCustomerTracked = _tmpIsCustomerTracked
						val _tmpUserProperties: String?
						if (_cursor.isNull(_cursorIndexOfUserProperties)) {
							_tmpUserProperties = null
						} else {
							_tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties)
						}
						_item.userProperties = _tmpUserProperties
						_result = _item
					} else {
						_result = null
					}
					return _result
				} finally {
					// Runs whether or not a row was found, so an empty result still frees the
					// cursor and the query.
					_cursor.close()
					_statement.release()
				}
			}
		})
	}

	/**
	 * Looks up a single row by its rowId and returns null when none has that value.
	 */
	public override suspend fun getUserWithRowId(rowId: Int): AppticsUserInfo?  {
		val _sql: String = "SELECT * FROM AppticsUserInfo WHERE rowId = ?"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		var _argIndex: Int = 1
		// The Int key is widened to Long for binding; for example, 42 is bound as 42L and matches
		// a stored 42.
		_statement.bindLong(_argIndex, rowId.toLong())
		val _cancellationSignal: CancellationSignal = CancellationSignal()
		// The cancellation signal and the mapping are the same as in the other lookups; only the
		// bound key differs.
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AppticsUserInfo?> {
			public override fun call(): AppticsUserInfo? {
				val _cursor: Cursor = query(__db, _statement, false)
				try {
					val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
					val _cursorIndexOfAppVersionId: Int = getColumnIndexOrThrow(_cursor, "appVersionId")
					val _cursorIndexOfIsCurrent: Int = getColumnIndexOrThrow(_cursor, "isCurrent")
					val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
					val _cursorIndexOfAppticsUserId: Int = getColumnIndexOrThrow(_cursor, "appticsUserId")
					val _cursorIndexOfOrgId: Int = getColumnIndexOrThrow(_cursor, "orgId")
					val _cursorIndexOfAppticsOrgId: Int = getColumnIndexOrThrow(_cursor, "appticsOrgId")
					val _cursorIndexOfFromOldSDK: Int = getColumnIndexOrThrow(_cursor, "fromOldSDK")
					val _cursorIndexOfIsCustomerTracked: Int = getColumnIndexOrThrow(_cursor, "isCustomerTracked")
					val _cursorIndexOfUserProperties: Int = getColumnIndexOrThrow(_cursor, "userProperties")
					// With a key match there is at most one row if rowId is unique; otherwise, as
					// elsewhere, only the first is taken.
					val _result: AppticsUserInfo?
					if (_cursor.moveToFirst()) {
						val _tmpUserId: String?
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null
						} else {
							_tmpUserId = _cursor.getString(_cursorIndexOfUserId)
						}
						val _tmpAppVersionId: String?
						if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
							_tmpAppVersionId = null
						} else {
							_tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId)
						}
						val _tmpIsCurrent: Boolean
						val _tmp: Int
						_tmp = _cursor.getInt(_cursorIndexOfIsCurrent)
						_tmpIsCurrent = _tmp != 0
						val _item: AppticsUserInfo
						// NULL in userId or appVersionId still throws here, even though the lookup
						// key itself matched.
						_item = AppticsUserInfo(_tmpUserId!!,_tmpAppVersionId!!,_tmpIsCurrent)
						_item.rowId = _cursor.getInt(_cursorIndexOfRowId)
						val _tmpAppticsUserId: String?
						if (_cursor.isNull(_cursorIndexOfAppticsUserId)) {
							_tmpAppticsUserId = null
						} else {
							_tmpAppticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId)
						}
						_item.appticsUserId = _tmpAppticsUserId!!
						val _tmpOrgId: String?
						if (_cursor.isNull(_cursorIndexOfOrgId)) {
							_tmpOrgId = null
						} else {
							_tmpOrgId = _cursor.getString(_cursorIndexOfOrgId)
						}
						_item.orgId = _tmpOrgId!!
						val _tmpAppticsOrgId: String?
						if (_cursor.isNull(_cursorIndexOfAppticsOrgId)) {
							_tmpAppticsOrgId = null
						} else {
							_tmpAppticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId)
						}
						_item.appticsOrgId = _tmpAppticsOrgId!!
						val _tmpFromOldSDK: Boolean
						val _tmp_1: Int
						_tmp_1 = _cursor.getInt(_cursorIndexOfFromOldSDK)
						_tmpFromOldSDK = _tmp_1 != 0
						_item.fromOldSDK = _tmpFromOldSDK
						val _tmpIsCustomerTracked: Boolean
						val _tmp_2: Int
						_tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomerTracked)
						_tmpIsCustomerTracked = _tmp_2 != 0
						_item.isCustomerTracked = _tmpIsCustomerTracked
						val _tmpUserProperties: String?
						if (_cursor.isNull(_cursorIndexOfUserProperties)) {
							_tmpUserProperties = null
						} else {
							_tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties)
						}
						// Nullable column, so no !!; a NULL stays null on the returned object.
						_item.userProperties = _tmpUserProperties
						_result = _item
					} else {
						_result = null
					}
					return _result
				} finally {
					_cursor.close()
					_statement.release()
				}
			}
		})
	}

	/**
	 * Clears the isCurrent flag on every row in one transaction. Afterwards getCurrentUser returns
	 * null until some row is written again with isCurrent true.
	 */
	public override suspend fun setAllUsersNotCurrent(): Unit  {
		CoroutinesRoom.execute(__db, true, object : Callable<kotlin.Unit> {
			public override fun call() {
				// Shared statement acquired before the transaction starts and released after it
				// ends, mirroring resetUsers.
				val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateIsCurrentToFalse.acquire()
				__db.beginTransaction()
				try {
					// The number of rows changed is discarded; zero rows, as in an empty table, is
					// not treated as an error.
					_stmt.executeUpdateDelete()
					__db.setTransactionSuccessful()
				} finally {
					__db.endTransaction()
					__preparedStmtOfUpdateIsCurrentToFalse.release(_stmt)
				}
			}
		})
	}

	/**
	 * Inserts or replaces the entity and returns the rowid the insert produced.
	 */
	public override suspend fun insertUser(info: AppticsUserInfo): Long  {
		// Runs on the write path, and the returned Long is the value from insertAndReturnId.
		return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
			public override fun call(): Long {
				__db.beginTransaction()
				try {
					// Under OR REPLACE, a row whose key conflicts is removed and the new row is
					// written in its place; the id returned is that of the row just written.
					val _result: Long = __insertionAdapterOfAppticsUserInfo.insertAndReturnId(info)
					__db.setTransactionSuccessful()
					return _result
				} finally {
					__db.endTransaction()
				}
			}
		})
	}

	/**
	 * Compares the userId column with the appticsUserId argument and the orgId column with
	 * appticsOrgId, using the parameter names as they stand; both must match.
	 */
	public override suspend fun getUserWithId(appticsUserId: String?, appticsOrgId: String): AppticsUserInfo?  {
		val _sql: String = "SELECT * FROM AppticsUserInfo WHERE userId = ? and orgId = ?"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
		var _argIndex: Int = 1
		// A null first argument is bound as NULL, and `userId = NULL` is never true in SQL, so the
		// lookup then finds nothing and returns null.
		if (appticsUserId == null) {
			_statement.bindNull(_argIndex)
		} else {
			_statement.bindString(_argIndex, appticsUserId)
		}
		// The second placeholder takes appticsOrgId, which is declared non-null, so it needs no
		// null branch.
		_argIndex = 2
		_statement.bindString(_argIndex, appticsOrgId)
		val _cancellationSignal: CancellationSignal = CancellationSignal()
		// Read call with a cancellation signal, like the other three lookups.
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AppticsUserInfo?> {
			public override fun call(): AppticsUserInfo? {
				val _cursor: Cursor = query(__db, _statement, false)
				try {
					val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
					val _cursorIndexOfAppVersionId: Int = getColumnIndexOrThrow(_cursor, "appVersionId")
					val _cursorIndexOfIsCurrent: Int = getColumnIndexOrThrow(_cursor, "isCurrent")
					val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
					val _cursorIndexOfAppticsUserId: Int = getColumnIndexOrThrow(_cursor, "appticsUserId")
					val _cursorIndexOfOrgId: Int = getColumnIndexOrThrow(_cursor, "orgId")
					val _cursorIndexOfAppticsOrgId: Int = getColumnIndexOrThrow(_cursor, "appticsOrgId")
					val _cursorIndexOfFromOldSDK: Int = getColumnIndexOrThrow(_cursor, "fromOldSDK")
					val _cursorIndexOfIsCustomerTracked: Int = getColumnIndexOrThrow(_cursor, "isCustomerTracked")
					val _cursorIndexOfUserProperties: Int = getColumnIndexOrThrow(_cursor, "userProperties")
					// If several rows share the same userId and orgId pair, only the first one the
					// cursor returns is mapped.
					val _result: AppticsUserInfo?
					if (_cursor.moveToFirst()) {
						val _tmpUserId: String?
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null
						} else {
							_tmpUserId = _cursor.getString(_cursorIndexOfUserId)
						}
						val _tmpAppVersionId: String?
						if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
							_tmpAppVersionId = null
						} else {
							_tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId)
						}
						val _tmpIsCurrent: Boolean
						val _tmp: Int
						_tmp = _cursor.getInt(_cursorIndexOfIsCurrent)
						_tmpIsCurrent = _tmp != 0
						val _item: AppticsUserInfo
						// Same non-NULL rule for userId and appVersionId as in the other lookups.
						_item = AppticsUserInfo(_tmpUserId!!,_tmpAppVersionId!!,_tmpIsCurrent)
						_item.rowId = _cursor.getInt(_cursorIndexOfRowId)
						val _tmpAppticsUserId: String?
						if (_cursor.isNull(_cursorIndexOfAppticsUserId)) {
							_tmpAppticsUserId = null
						} else {
							_tmpAppticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId)
						}
						_item.appticsUserId = _tmpAppticsUserId!!
						val _tmpOrgId: String?
						if (_cursor.isNull(_cursorIndexOfOrgId)) {
							_tmpOrgId = null
						} else {
							_tmpOrgId = _cursor.getString(_cursorIndexOfOrgId)
						}
						_item.orgId = _tmpOrgId!!
						val _tmpAppticsOrgId: String?
						if (_cursor.isNull(_cursorIndexOfAppticsOrgId)) {
							_tmpAppticsOrgId = null
						} else {
							_tmpAppticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId)
						}
						// appticsOrgId isn't part of this query's filter, so a NULL there can
						// still reach this !! and throw.
						_item.appticsOrgId = _tmpAppticsOrgId!!
						val _tmpFromOldSDK: Boolean
						val _tmp_1: Int
						_tmp_1 = _cursor.getInt(_cursorIndexOfFromOldSDK)
						_tmpFromOldSDK = _tmp_1 != 0
						_item.fromOldSDK = _tmpFromOldSDK
						val _tmpIsCustomerTracked: Boolean
						val _tmp_2: Int
						_tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomerTracked)
						_tmpIsCustomerTracked = _tmp_2 != 0
						_item.isCustomerTracked = _tmpIsCustomerTracked
						val _tmpUserProperties: String?
						if (_cursor.isNull(_cursorIndexOfUserProperties)) {
							_tmpUserProperties = null
						} else {
							_tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties)
						}
						_item.userProperties = _tmpUserProperties
						_result = _item
					} else {
						_result = null
					}
					return _result
				} finally {
					// Cleanup runs whether mapping succeeded, threw or found no row.
					_cursor.close()
					_statement.release()
				}
			}
		})
	}

	// Runs the dispatched action inside a database transaction.
	public override suspend fun updateUserAndUpdateIsCurrent(info: AppticsUserInfo): Unit = __db.withTransaction { super.updateUserAndUpdateIsCurrent(info) }


	/**
	 * Deletes by info.rowId only; every other field of info is ignored. If no row has that rowId,
	 * nothing is deleted and no error is raised.
	 */
	public override suspend fun deleteUser(info: AppticsUserInfo): Unit {
		// The rowId goes in as a bind argument to execSQL on the writable database rather than
		// being pasted into the SQL text.
		CoroutinesRoom.execute(__db, true, Callable { __db.openHelper.writableDatabase.execSQL("DELETE FROM AppticsUserInfo WHERE rowId = ?", arrayOf<Any>(info.rowId)) })
	}

	/**
	 * Overwrites every column of the row whose rowId equals info.rowId; if no row matches, the
	 * update changes nothing and doesn't fail.
	 */
	public override suspend fun updateUser(info: AppticsUserInfo): Unit  {
		CoroutinesRoom.execute(__db, true, object : Callable<kotlin.Unit> {
			public override fun call() {
				// The adapter's write sits inside this transaction, so an aborted UPDATE OR ABORT
				// rolls back and the exception reaches the caller.
				__db.beginTransaction()
				try {
					// handle returns the count of rows changed, which this method discards.
					__updateAdapterOfAppticsUserInfo.handle(info)
					__db.setTransactionSuccessful()
				} finally {
					__db.endTransaction()
				}
			}
		})
	}

	/**
	 * All five fields are declared without initializers, so each must be assigned here before any
	 * DAO method runs.
	 */
	init {
		this.__db = __db
		// Builds the insertion adapter on the constructor argument, the same database stored in
		// __db.
		this.__insertionAdapterOfAppticsUserInfo = object : EntityInsertionAdapter<AppticsUserInfo>(__db) {
			protected override fun createQuery(): String {
				// Column order here fixes the 1-based indexes used in bind: userId is 1 and
				// userProperties is 10. nullif(?, 0) stores a rowId of 0 as NULL, so a new object
				// with rowId 0 carries no explicit key, while rowId 5 is written as 5 and replaces
				// any row already holding 5.
				return "INSERT OR REPLACE INTO `AppticsUserInfo` (`userId`,`appVersionId`,`isCurrent`,`rowId`,`appticsUserId`,`orgId`,`appticsOrgId`,`fromOldSDK`,`isCustomerTracked`,`userProperties`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)"
			}

			// Text fields bind SQL NULL when null; booleans are bound as 1 or 0, matching the
			// nonzero test used when reading them back.
			protected override fun bind(statement: SupportSQLiteStatement, value: AppticsUserInfo) {
				val _tmpUserId: String? = value.userId
				if (_tmpUserId == null) {
					statement.bindNull(1)
				} else {
					statement.bindString(1, _tmpUserId)
				}
				val _tmpAppVersionId: String? = value.appVersionId
				if (_tmpAppVersionId == null) {
					statement.bindNull(2)
				} else {
					statement.bindString(2, _tmpAppVersionId)
				}
				// isCurrent true becomes 1 and false becomes 0; fromOldSDK and isCustomerTracked
				// are converted the same way below.
				val _tmp: Int = if (value.isCurrent) 1 else 0
				statement.bindLong(3, _tmp.toLong())
				// Bound as is; the nullif in the SQL, not this code, turns 0 into NULL.
				statement.bindLong(4, value.rowId.toLong())
				val _tmpAppticsUserId: String? = value.appticsUserId
				if (_tmpAppticsUserId == null) {
					statement.bindNull(5)
				} else {
					statement.bindString(5, _tmpAppticsUserId)
				}
				val _tmpOrgId: String? = value.orgId
				if (_tmpOrgId == null) {
					statement.bindNull(6)
				} else {
					statement.bindString(6, _tmpOrgId)
				}
				val _tmpAppticsOrgId: String? = value.appticsOrgId
				if (_tmpAppticsOrgId == null) {
					statement.bindNull(7)
				} else {
					statement.bindString(7, _tmpAppticsOrgId)
				}
				val _tmp_1: Int = if (value.fromOldSDK) 1 else 0
				statement.bindLong(8, _tmp_1.toLong())
				val _tmp_2: Int = if (value.isCustomerTracked) 1 else 0
				statement.bindLong(9, _tmp_2.toLong())
				val _tmpUserProperties: String? = value.userProperties
				if (_tmpUserProperties == null) {
					statement.bindNull(10)
				} else {
					statement.bindString(10, _tmpUserProperties)
				}
			}
		}
		// Same field-to-index mapping as the insert adapter, plus an eleventh parameter for the
		// WHERE clause.
		this.__updateAdapterOfAppticsUserInfo = object : EntityDeletionOrUpdateAdapter<AppticsUserInfo>(__db) {
			protected override fun createQuery(): String {
				// rowId appears in both SET (index 4) and WHERE (index 11), and both receive the
				// same value, so this path never changes a row's key. OR ABORT makes a constraint
				// failure throw instead of silently skipping the row.
				return "UPDATE OR ABORT `AppticsUserInfo` SET `userId` = ?,`appVersionId` = ?,`isCurrent` = ?,`rowId` = ?,`appticsUserId` = ?,`orgId` = ?,`appticsOrgId` = ?,`fromOldSDK` = ?,`isCustomerTracked` = ?,`userProperties` = ? WHERE `rowId` = ?"
			}

			protected override fun bind(statement: SupportSQLiteStatement, value: AppticsUserInfo) {
				val _tmpUserId: String? = value.userId
				if (_tmpUserId == null) {
					statement.bindNull(1)
				} else {
					statement.bindString(1, _tmpUserId)
				}
				val _tmpAppVersionId: String? = value.appVersionId
				if (_tmpAppVersionId == null) {
					statement.bindNull(2)
				} else {
					statement.bindString(2, _tmpAppVersionId)
				}
				// Booleans again go in as 1 or 0 so reads compare them with zero consistently.
				val _tmp: Int = if (value.isCurrent) 1 else 0
				statement.bindLong(3, _tmp.toLong())
				statement.bindLong(4, value.rowId.toLong())
				val _tmpAppticsUserId: String? = value.appticsUserId
				if (_tmpAppticsUserId == null) {
					statement.bindNull(5)
				} else {
					statement.bindString(5, _tmpAppticsUserId)
				}
				val _tmpOrgId: String? = value.orgId
				if (_tmpOrgId == null) {
					statement.bindNull(6)
				} else {
					statement.bindString(6, _tmpOrgId)
				}
				val _tmpAppticsOrgId: String? = value.appticsOrgId
				if (_tmpAppticsOrgId == null) {
					statement.bindNull(7)
				} else {
					statement.bindString(7, _tmpAppticsOrgId)
				}
				val _tmp_1: Int = if (value.fromOldSDK) 1 else 0
				statement.bindLong(8, _tmp_1.toLong())
				val _tmp_2: Int = if (value.isCustomerTracked) 1 else 0
				statement.bindLong(9, _tmp_2.toLong())
				val _tmpUserProperties: String? = value.userProperties
				if (_tmpUserProperties == null) {
					statement.bindNull(10)
				} else {
					statement.bindString(10, _tmpUserProperties)
				}
				// Index 11 is the WHERE key and must equal the SET value at index 4 bound above;
				// for example, rowId 7 writes 7 into rowId and updates only the row that already
				// has 7.
				statement.bindLong(11, value.rowId.toLong())
			}
		}
		// Built on the constructor argument, like the adapters above.
		this.__preparedStmtOfUpdateIsCurrentToFalse = object : SharedSQLiteStatement(__db) {
			public override fun createQuery(): String {
				// No WHERE clause, so the flag is cleared on all rows at once.
				val _query: String = "UPDATE AppticsUserInfo SET isCurrent = 0"
				return _query
			}
		}
		// Second shared statement, also bound to the constructor argument.
		this.__preparedStmtOfResetUsers = object : SharedSQLiteStatement(__db) {
			public override fun createQuery(): String {
				// Applies to all rows. Only these three columns are overwritten; userId, orgId,
				// isCurrent, the flags and userProperties keep their values.
				val _query: String = "UPDATE AppticsUserInfo SET appticsUserId = '', appticsOrgId = '', appVersionId = ''"
				return _query
			}
		}
	}
}
