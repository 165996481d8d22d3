/*
 * Maps user records to and from the APPUSER table through Room for the UserDao interface. Writes
 * go through three kinds of helper built once in init: an insertion adapter that replaces rows on
 * conflict, an update adapter keyed on ZUID, and shared statements for single-column deletes and
 * updates. Each write runs inside its own transaction, so a failure rolls back and leaves the
 * table unchanged. Reads take a pooled RoomSQLiteQuery, open a cursor, look up each column index
 * by name once, and copy every row into a fresh UserTable. The cursor and the pooled query are
 * always released in a finally block, including when reading throws.
 */
package com.zoho.accounts.zohoaccounts.database

import androidx.room.util.newStringBuilder
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.zoho.accounts.zohoaccounts.UserTable

/**
 * Implements UserDao on top of the database it is given. The same database object is stored as db
 * and passed to every adapter and shared statement, so all of them run on the one connection that
 * the transactions in this class control.
 */
class UserDao_Impl(
	database: AppDatabase_Impl,
) : UserDao {
	/**
	 * Used for transaction control, for the coroutine-transaction check and as the target of every
	 * read query.
	 */
	private val db: RoomDatabase

	/**
	 * Builds and binds the 21-column INSERT OR REPLACE statement used by insert.
	 */
	private val insertionAdapterOfUserTable: EntityInsertionAdapter<UserTable>

	/**
	 * Binds the 21 SET values and the ZUID in the WHERE clause for update. Its handle call returns
	 * the number of rows it changed, which this class ignores.
	 */
	private val updateAdapterOfUserTable: EntityDeletionOrUpdateAdapter<UserTable>

	/**
	 * Reusable statement that deletes by ZUID. acquire hands out the compiled statement and
	 * release returns it, so every acquire here is paired with a release in a finally block.
	 */
	private val preparedStmtOfDelete: SharedSQLiteStatement

	/**
	 * Deletes every row whose ONEAUTHLOGGEDIN equals 1, whatever its ZUID. It takes no arguments.
	 */
	private val preparedStmtOfDeleteSSOUser: SharedSQLiteStatement

	/**
	 * Reusable statement for updating one row's PROFILE_UPDATED_TIME by ZUID. Its first
	 * placeholder is the time and its second is the zuid, the reverse of the Kotlin parameter
	 * order in updateProfileUpdatedTime.
	 */
	private val preparedStmtOfUpdateProfileUpdatedTine: SharedSQLiteStatement

	/**
	 * Assigns every field exactly once. The adapters only hold the SQL and binding logic here;
	 * Room compiles each statement on first use.
	 */
	init {
		db = database
		insertionAdapterOfUserTable = object : EntityInsertionAdapter<UserTable>(database) {
			// The column order here sets placeholder numbers 1 to 21 in bind. Adding, removing or
			// moving a column means renumbering every bind call below to match. On a conflict,
			// REPLACE removes the old row and writes this one, so insert also acts as an upsert.
			public override fun createQuery(): String =
				"INSERT OR REPLACE INTO `APPUSER` (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`ENHANCED_VERSION`,`INFO_UPDATED_TIME`,`CURR_SCOPES`,`BASE_URL`,`SIGNED_IN`,`STATUS`,`APP_LOCK_STATUS`,`MFA_WITH_BIOMETRIC_CONFIGURED`,`MFA_SETUP_COMPLETED`,`LOCALE`,`GENDER`,`FIRST_NAME`,`LAST_NAME`,`TIME_ZONE`,`PROFILE_UPDATED_TIME`,`LOCATION_META`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

			// Each nullable String goes through bindNull or bindString. The Int flags are widened
			// to Long, and the two Booleans are written as 1 or 0.
			public override fun bind(statement: SupportSQLiteStatement, entity: UserTable) {
				if (entity.ZUID == null) {
					statement.bindNull(1)
				} else {
					statement.bindString(1, entity.ZUID)
				}
				if (entity.email == null) {
					statement.bindNull(2)
				} else {
					statement.bindString(2, entity.email)
				}
				if (entity.displayName == null) {
					statement.bindNull(3)
				} else {
					statement.bindString(3, entity.displayName)
				}
				// isOneAuth, enhancedVersion, signedIn and status are Ints, so they are bound
				// directly and have no null branch.
				statement.bindLong(4, entity.isOneAuth.toLong())
				if (entity.location == null) {
					statement.bindNull(5)
				} else {
					statement.bindString(5, entity.location)
				}
				statement.bindLong(6, entity.enhancedVersion.toLong())
				// The INFO_UPDATED_TIME column takes its value from profilePicUpdatedTime. The
				// read methods map the same column back into the same field.
				if (entity.profilePicUpdatedTime == null) {
					statement.bindNull(7)
				} else {
					statement.bindString(7, entity.profilePicUpdatedTime)
				}
				if (entity.currentScopes == null) {
					statement.bindNull(8)
				} else {
					statement.bindString(8, entity.currentScopes)
				}
				if (entity.baseUrl == null) {
					statement.bindNull(9)
				} else {
					statement.bindString(9, entity.baseUrl)
				}
				statement.bindLong(10, entity.signedIn.toLong())
				statement.bindLong(11, entity.status.toLong())
				if (entity.appLockStatus == null) {
					statement.bindNull(12)
				} else {
					statement.bindString(12, entity.appLockStatus)
				}
				// Booleans are stored as integers. true becomes 1 and false becomes 0. The readers
				// treat any non-zero value as true.
				val tmp: Int = if ((entity.mfaWithBioMetricConfigured)) 1 else 0
				statement.bindLong(13, tmp.toLong())
				val tmp_1: Int = if ((entity.mfaSetupCompleted)) 1 else 0
				statement.bindLong(14, tmp_1.toLong())
				if (entity.locale == null) {
					statement.bindNull(15)
				} else {
					statement.bindString(15, entity.locale)
				}
				if (entity.gender == null) {
					statement.bindNull(16)
				} else {
					statement.bindString(16, entity.gender)
				}
				if (entity.firstName == null) {
					statement.bindNull(17)
				} else {
					statement.bindString(17, entity.firstName)
				}
				if (entity.lastName == null) {
					statement.bindNull(18)
				} else {
					statement.bindString(18, entity.lastName)
				}
				if (entity.timeZone == null) {
					statement.bindNull(19)
				} else {
					statement.bindString(19, entity.timeZone)
				}
				if (entity.profileUpdatedTime == null) {
					statement.bindNull(20)
				} else {
					statement.bindString(20, entity.profileUpdatedTime)
				}
				// LOCATION_META is placeholder 21, the last one in the VALUES list. The
				// placeholder count must equal the 21 columns named in createQuery.
				if (entity.locationMeta == null) {
					statement.bindNull(21)
				} else {
					statement.bindString(21, entity.locationMeta)
				}
			}
		}
		updateAdapterOfUserTable = object : EntityDeletionOrUpdateAdapter<UserTable>(database) {
			// OR ABORT makes a constraint violation throw and undo this statement. Because
			// setTransactionSuccessful in update is then skipped, the whole transaction rolls
			// back. If no row has a matching ZUID, the statement changes nothing and raises no
			// error.
			public override fun createQuery(): String =
				"UPDATE OR ABORT `APPUSER` SET `ZUID` = ?,`EMAIL` = ?,`DISPLAYNAME` = ?,`ONEAUTHLOGGEDIN` = ?,`LOCATION` = ?,`ENHANCED_VERSION` = ?,`INFO_UPDATED_TIME` = ?,`CURR_SCOPES` = ?,`BASE_URL` = ?,`SIGNED_IN` = ?,`STATUS` = ?,`APP_LOCK_STATUS` = ?,`MFA_WITH_BIOMETRIC_CONFIGURED` = ?,`MFA_SETUP_COMPLETED` = ?,`LOCALE` = ?,`GENDER` = ?,`FIRST_NAME` = ?,`LAST_NAME` = ?,`TIME_ZONE` = ?,`PROFILE_UPDATED_TIME` = ?,`LOCATION_META` = ? WHERE `ZUID` = ?"

			// Binds the same 21 values in the same order as the insert adapter, then binds the
			// ZUID a second time as placeholder 22 for the WHERE clause.
			public override fun bind(statement: SupportSQLiteStatement, entity: UserTable) {
				if (entity.ZUID == null) {
					statement.bindNull(1)
				} else {
					statement.bindString(1, entity.ZUID)
				}
				if (entity.email == null) {
					statement.bindNull(2)
				} else {
					statement.bindString(2, entity.email)
				}
				if (entity.displayName == null) {
					statement.bindNull(3)
				} else {
					statement.bindString(3, entity.displayName)
				}
				statement.bindLong(4, entity.isOneAuth.toLong())
				if (entity.location == null) {
					statement.bindNull(5)
				} else {
					statement.bindString(5, entity.location)
				}
				statement.bindLong(6, entity.enhancedVersion.toLong())
				if (entity.profilePicUpdatedTime == null) {
					statement.bindNull(7)
				} else {
					statement.bindString(7, entity.profilePicUpdatedTime)
				}
				if (entity.currentScopes == null) {
					statement.bindNull(8)
				} else {
					statement.bindString(8, entity.currentScopes)
				}
				if (entity.baseUrl == null) {
					statement.bindNull(9)
				} else {
					statement.bindString(9, entity.baseUrl)
				}
				statement.bindLong(10, entity.signedIn.toLong())
				statement.bindLong(11, entity.status.toLong())
				if (entity.appLockStatus == null) {
					statement.bindNull(12)
				} else {
					statement.bindString(12, entity.appLockStatus)
				}
				val tmp: Int = if ((entity.mfaWithBioMetricConfigured)) 1 else 0
				statement.bindLong(13, tmp.toLong())
				val tmp_1: Int = if ((entity.mfaSetupCompleted)) 1 else 0
				statement.bindLong(14, tmp_1.toLong())
				if (entity.locale == null) {
					statement.bindNull(15)
				} else {
					statement.bindString(15, entity.locale)
				}
				if (entity.gender == null) {
					statement.bindNull(16)
				} else {
					statement.bindString(16, entity.gender)
				}
				if (entity.firstName == null) {
					statement.bindNull(17)
				} else {
					statement.bindString(17, entity.firstName)
				}
				if (entity.lastName == null) {
					statement.bindNull(18)
				} else {
					statement.bindString(18, entity.lastName)
				}
				if (entity.timeZone == null) {
					statement.bindNull(19)
				} else {
					statement.bindString(19, entity.timeZone)
				}
				if (entity.profileUpdatedTime == null) {
					statement.bindNull(20)
				} else {
					statement.bindString(20, entity.profileUpdatedTime)
				}
				if (entity.locationMeta == null) {
					statement.bindNull(21)
				} else {
					statement.bindString(21, entity.locationMeta)
				}
				// SET and WHERE both take entity.ZUID, so update always targets the row whose ZUID
				// already equals the entity's and cannot change a row's ZUID. A null ZUID matches
				// no row, because "= NULL" is never true in SQL.
				if (entity.ZUID == null) {
					statement.bindNull(22)
				} else {
					statement.bindString(22, entity.ZUID)
				}
			}
		}
		preparedStmtOfDelete = object : SharedSQLiteStatement(database) {
			// Deletes by exact ZUID match. Deleting a ZUID that is not in the table changes
			// nothing.
			public override fun createQuery(): String = "DELETE FROM APPUSER WHERE ZUID = ?"
		}
		preparedStmtOfDeleteSSOUser = object : SharedSQLiteStatement(database) {
			// The trailing space in the SQL has no effect on the statement.
			public override fun createQuery(): String = "DELETE FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 "
		}
		preparedStmtOfUpdateProfileUpdatedTine = object : SharedSQLiteStatement(database) {
			// SQLite column names ignore case, so zuid here refers to the ZUID column.
			public override fun createQuery(): String = "UPDATE APPUSER SET PROFILE_UPDATED_TIME = ? where zuid=?"
		}
	}

	/**
	 * Writes one user, inserting a new row or replacing an existing one on conflict. Anything
	 * thrown by the adapter skips setTransactionSuccessful, so endTransaction rolls back and the
	 * exception reaches the caller.
	 */
	public override fun insert(user: UserTable) {
		// Throws if called from inside a Room coroutine (suspending) transaction, where this
		// blocking transaction must not be opened.
		db.assertNotSuspendingTransaction()
		db.beginTransaction()
		try {
			insertionAdapterOfUserTable.insert(user)
			db.setTransactionSuccessful()
		} finally {
			// Commits if setTransactionSuccessful ran, and rolls back otherwise. It sits in
			// finally so the transaction is never left open.
			db.endTransaction()
		}
	}

	/**
	 * Overwrites all 21 columns of the row whose ZUID equals user.ZUID. Callers must pass a fully
	 * populated object, because null fields overwrite stored values with NULL.
	 */
	public override fun update(user: UserTable) {
		db.assertNotSuspendingTransaction()
		db.beginTransaction()
		try {
			// The count of rows changed is discarded, so callers cannot tell whether a matching
			// row existed.
			updateAdapterOfUserTable.handle(user)
			db.setTransactionSuccessful()
		} finally {
			db.endTransaction()
		}
	}

	/**
	 * Removes the row for one ZUID. A null zuid is bound as NULL, which matches no row, so nothing
	 * is deleted.
	 */
	public override fun delete(zuid: String?) {
		db.assertNotSuspendingTransaction()
		// Acquired and bound before the transaction opens. release runs after endTransaction so
		// the shared statement is handed back whether or not the delete succeeded.
		val statement: SupportSQLiteStatement = preparedStmtOfDelete.acquire()
		if (zuid == null) {
			statement.bindNull(1)
		} else {
			statement.bindString(1, zuid)
		}
		db.beginTransaction()
		try {
			// Returns the number of rows removed, which is ignored here. Removing zero rows is not
			// an error.
			statement.executeUpdateDelete()
			db.setTransactionSuccessful()
		} finally {
			db.endTransaction()
			// Must follow every acquire. Skipping it would leave the shared statement marked as in
			// use.
			preparedStmtOfDelete.release(statement)
		}
	}

	/**
	 * Sets PROFILE_UPDATED_TIME for one user and leaves every other column as it is. A null
	 * updatedTime stores NULL. A null zuid matches no row and the call changes nothing.
	 */
	public override fun updateProfileUpdatedTime(
		zuid: String?,
		updatedTime: String?,
	) {
		db.assertNotSuspendingTransaction()
		val statement: SupportSQLiteStatement = preparedStmtOfUpdateProfileUpdatedTine.acquire()
		// The SQL puts the SET value before the WHERE value, so updatedTime is placeholder 1 and
		// zuid is placeholder 2.
		if (updatedTime == null) {
			statement.bindNull(1)
		} else {
			statement.bindString(1, updatedTime)
		}
		if (zuid == null) {
			statement.bindNull(2)
		} else {
			statement.bindString(2, zuid)
		}
		db.beginTransaction()
		try {
			// The row count is ignored, so an unknown zuid passes silently.
			statement.executeUpdateDelete()
			db.setTransactionSuccessful()
		} finally {
			db.endTransaction()
			// Returned to the shared statement only after the transaction has ended, mirroring
			// delete.
			preparedStmtOfUpdateProfileUpdatedTine.release(statement)
		}
	}

	/**
	 * Returns every row with STATUS = 1, whatever the value of SIGNED_IN. Rows are ordered by
	 * ONEAUTHLOGGEDIN descending, so rows holding 1 come before rows holding 0. The order among
	 * rows with equal values is not fixed by the query. The list is empty, never null, when
	 * nothing matches.
	 */
	public override fun getAll(): ArrayList<UserTable> {
		// The second argument is the number of bind arguments; this query has none. The object
		// comes from a pool and must be released in the finally block.
		val tmpRoomSQLiteQuery: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC ", 0)
		db.assertNotSuspendingTransaction()
		// Runs the read outside any explicit transaction. The false argument asks Room not to copy
		// the cursor into memory before returning it.
		val `_cursor`: Cursor = query(db, tmpRoomSQLiteQuery, false)
		try {
			// Each index is found by column name once, before the row loop. A column missing from
			// the table makes getColumnIndexOrThrow throw, and the finally block still closes the
			// cursor.
			val `_cursorIndexOfZUID`: Int = getColumnIndexOrThrow(`_cursor`, "ZUID")
			val `_cursorIndexOfEmail`: Int = getColumnIndexOrThrow(`_cursor`, "EMAIL")
			val `_cursorIndexOfDisplayName`: Int = getColumnIndexOrThrow(`_cursor`, "DISPLAYNAME")
			val `_cursorIndexOfIsOneAuth`: Int = getColumnIndexOrThrow(`_cursor`, "ONEAUTHLOGGEDIN")
			val `_cursorIndexOfLocation`: Int = getColumnIndexOrThrow(`_cursor`, "LOCATION")
			val `_cursorIndexOfEnhancedVersion`: Int = getColumnIndexOrThrow(`_cursor`, "ENHANCED_VERSION")
			val `_cursorIndexOfProfilePicUpdatedTime`: Int = getColumnIndexOrThrow(`_cursor`, "INFO_UPDATED_TIME")
			val `_cursorIndexOfCurrentScopes`: Int = getColumnIndexOrThrow(`_cursor`, "CURR_SCOPES")
			val `_cursorIndexOfBaseUrl`: Int = getColumnIndexOrThrow(`_cursor`, "BASE_URL")
			val `_cursorIndexOfSignedIn`: Int = getColumnIndexOrThrow(`_cursor`, "SIGNED_IN")
			val `_cursorIndexOfStatus`: Int = getColumnIndexOrThrow(`_cursor`, "STATUS")
			val `_cursorIndexOfAppLockStatus`: Int = getColumnIndexOrThrow(`_cursor`, "APP_LOCK_STATUS")
			val `_cursorIndexOfMfaWithBioMetricConfigured`: Int =
				getColumnIndexOrThrow(`_cursor`, "MFA_WITH_BIOMETRIC_CONFIGURED")
			val `_cursorIndexOfMfaSetupCompleted`: Int = getColumnIndexOrThrow(`_cursor`, "MFA_SETUP_COMPLETED")
			val `_cursorIndexOfLocale`: Int = getColumnIndexOrThrow(`_cursor`, "LOCALE")
			val `_cursorIndexOfGender`: Int = getColumnIndexOrThrow(`_cursor`, "GENDER")
			val `_cursorIndexOfFirstName`: Int = getColumnIndexOrThrow(`_cursor`, "FIRST_NAME")
			val `_cursorIndexOfLastName`: Int = getColumnIndexOrThrow(`_cursor`, "LAST_NAME")
			val `_cursorIndexOfTimeZone`: Int = getColumnIndexOrThrow(`_cursor`, "TIME_ZONE")
			val `_cursorIndexOfProfileUpdatedTime`: Int = getColumnIndexOrThrow(`_cursor`, "PROFILE_UPDATED_TIME")
			val `_cursorIndexOfLocationMeta`: Int = getColumnIndexOrThrow(`_cursor`, "LOCATION_META")
			// Sized to the cursor's row count, so adding rows does not make the list grow.
			val `_result`: ArrayList<UserTable> = ArrayList<UserTable>(`_cursor`.count)
			// moveToNext starts before the first row. On an empty cursor the loop body never runs
			// and the empty list is returned.
			while (`_cursor`.moveToNext()) {
				val `_item`: UserTable
				// A new UserTable per row, so the returned items share no state.
				`_item` = UserTable()
				if (`_cursor`.isNull(`_cursorIndexOfZUID`)) {
					`_item`.ZUID = null
				} else {
					`_item`.ZUID = `_cursor`.getString(`_cursorIndexOfZUID`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfEmail`)) {
					`_item`.email = null
				} else {
					`_item`.email = `_cursor`.getString(`_cursorIndexOfEmail`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfDisplayName`)) {
					`_item`.displayName = null
				} else {
					`_item`.displayName = `_cursor`.getString(`_cursorIndexOfDisplayName`)
				}
				// The four Int columns are read with getInt and no isNull check, unlike the String
				// columns, which are set to null when the stored value is NULL.
				`_item`.isOneAuth = `_cursor`.getInt(`_cursorIndexOfIsOneAuth`)
				if (`_cursor`.isNull(`_cursorIndexOfLocation`)) {
					`_item`.location = null
				} else {
					`_item`.location = `_cursor`.getString(`_cursorIndexOfLocation`)
				}
				`_item`.enhancedVersion = `_cursor`.getInt(`_cursorIndexOfEnhancedVersion`)
				if (`_cursor`.isNull(`_cursorIndexOfProfilePicUpdatedTime`)) {
					`_item`.profilePicUpdatedTime = null
				} else {
					// The INFO_UPDATED_TIME column fills profilePicUpdatedTime, matching the
					// mapping used when writing.
					`_item`.profilePicUpdatedTime = `_cursor`.getString(`_cursorIndexOfProfilePicUpdatedTime`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfCurrentScopes`)) {
					`_item`.currentScopes = null
				} else {
					`_item`.currentScopes = `_cursor`.getString(`_cursorIndexOfCurrentScopes`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfBaseUrl`)) {
					`_item`.baseUrl = null
				} else {
					`_item`.baseUrl = `_cursor`.getString(`_cursorIndexOfBaseUrl`)
				}
				`_item`.signedIn = `_cursor`.getInt(`_cursorIndexOfSignedIn`)
				`_item`.status = `_cursor`.getInt(`_cursorIndexOfStatus`)
				if (`_cursor`.isNull(`_cursorIndexOfAppLockStatus`)) {
					`_item`.appLockStatus = null
				} else {
					`_item`.appLockStatus = `_cursor`.getString(`_cursorIndexOfAppLockStatus`)
				}
				// The stored integer becomes true when it is non-zero. For example, 1 reads as
				// true and 0 reads as false.
				val `_tmp`: Int
				`_tmp` = `_cursor`.getInt(`_cursorIndexOfMfaWithBioMetricConfigured`)
				`_item`.mfaWithBioMetricConfigured = `_tmp` != 0
				val `_tmp_1`: Int
				`_tmp_1` = `_cursor`.getInt(`_cursorIndexOfMfaSetupCompleted`)
				`_item`.mfaSetupCompleted = `_tmp_1` != 0
				if (`_cursor`.isNull(`_cursorIndexOfLocale`)) {
					`_item`.locale = null
				} else {
					`_item`.locale = `_cursor`.getString(`_cursorIndexOfLocale`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfGender`)) {
					`_item`.gender = null
				} else {
					`_item`.gender = `_cursor`.getString(`_cursorIndexOfGender`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfFirstName`)) {
					`_item`.firstName = null
				} else {
					`_item`.firstName = `_cursor`.getString(`_cursorIndexOfFirstName`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfLastName`)) {
					`_item`.lastName = null
				} else {
					`_item`.lastName = `_cursor`.getString(`_cursorIndexOfLastName`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfTimeZone`)) {
					`_item`.timeZone = null
				} else {
					`_item`.timeZone = `_cursor`.getString(`_cursorIndexOfTimeZone`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfProfileUpdatedTime`)) {
					`_item`.profileUpdatedTime = null
				} else {
					`_item`.profileUpdatedTime = `_cursor`.getString(`_cursorIndexOfProfileUpdatedTime`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfLocationMeta`)) {
					`_item`.locationMeta = null
				} else {
					`_item`.locationMeta = `_cursor`.getString(`_cursorIndexOfLocationMeta`)
				}
				`_result`.add(`_item`)
			}
			// The return value is computed before finally runs, so the caller gets the list after
			// the cursor is closed.
			return `_result`
		} finally {
			// Closes the cursor first, then returns the query object to the pool. After release,
			// tmpRoomSQLiteQuery must not be used again.
			`_cursor`.close()
			tmpRoomSQLiteQuery.release()
		}
	}

	/**
	 * Returns the user only when the row exists with that ZUID and has both STATUS = 1 and
	 * SIGNED_IN = 1. In every other case it returns null, including for a null zuid, which is
	 * bound as NULL and matches nothing.
	 */
	public override fun getSignedInUser(zuid: String?): UserTable? {
		// One bind argument, which matches the single placeholder for ZUID.
		val tmpRoomSQLiteQuery: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1 AND SIGNED_IN = 1", 1)
		if (zuid == null) {
			tmpRoomSQLiteQuery.bindNull(1)
		} else {
			tmpRoomSQLiteQuery.bindString(1, zuid)
		}
		// Arguments are bound before this check. Either order works because binding only touches
		// the pooled query object.
		db.assertNotSuspendingTransaction()
		val `_cursor`: Cursor = query(db, tmpRoomSQLiteQuery, false)
		try {
			val `_cursorIndexOfZUID`: Int = getColumnIndexOrThrow(`_cursor`, "ZUID")
			val `_cursorIndexOfEmail`: Int = getColumnIndexOrThrow(`_cursor`, "EMAIL")
			val `_cursorIndexOfDisplayName`: Int = getColumnIndexOrThrow(`_cursor`, "DISPLAYNAME")
			val `_cursorIndexOfIsOneAuth`: Int = getColumnIndexOrThrow(`_cursor`, "ONEAUTHLOGGEDIN")
			val `_cursorIndexOfLocation`: Int = getColumnIndexOrThrow(`_cursor`, "LOCATION")
			val `_cursorIndexOfEnhancedVersion`: Int = getColumnIndexOrThrow(`_cursor`, "ENHANCED_VERSION")
			val `_cursorIndexOfProfilePicUpdatedTime`: Int = getColumnIndexOrThrow(`_cursor`, "INFO_UPDATED_TIME")
			val `_cursorIndexOfCurrentScopes`: Int = getColumnIndexOrThrow(`_cursor`, "CURR_SCOPES")
			val `_cursorIndexOfBaseUrl`: Int = getColumnIndexOrThrow(`_cursor`, "BASE_URL")
			val `_cursorIndexOfSignedIn`: Int = getColumnIndexOrThrow(`_cursor`, "SIGNED_IN")
			val `_cursorIndexOfStatus`: Int = getColumnIndexOrThrow(`_cursor`, "STATUS")
			val `_cursorIndexOfAppLockStatus`: Int = getColumnIndexOrThrow(`_cursor`, "APP_LOCK_STATUS")
			val `_cursorIndexOfMfaWithBioMetricConfigured`: Int =
				getColumnIndexOrThrow(`_cursor`, "MFA_WITH_BIOMETRIC_CONFIGURED")
			val `_cursorIndexOfMfaSetupCompleted`: Int = getColumnIndexOrThrow(`_cursor`, "MFA_SETUP_COMPLETED")
			val `_cursorIndexOfLocale`: Int = getColumnIndexOrThrow(`_cursor`, "LOCALE")
			val `_cursorIndexOfGender`: Int = getColumnIndexOrThrow(`_cursor`, "GENDER")
			val `_cursorIndexOfFirstName`: Int = getColumnIndexOrThrow(`_cursor`, "FIRST_NAME")
			val `_cursorIndexOfLastName`: Int = getColumnIndexOrThrow(`_cursor`, "LAST_NAME")
			val `_cursorIndexOfTimeZone`: Int = getColumnIndexOrThrow(`_cursor`, "TIME_ZONE")
			val `_cursorIndexOfProfileUpdatedTime`: Int = getColumnIndexOrThrow(`_cursor`, "PROFILE_UPDATED_TIME")
			val `_cursorIndexOfLocationMeta`: Int = getColumnIndexOrThrow(`_cursor`, "LOCATION_META")
			// Only the first row is read with moveToFirst. If several rows matched, the rest would
			// be ignored. An empty cursor leads to null.
			val `_result`: UserTable?
			if (`_cursor`.moveToFirst()) {
				val `_tmp`: UserTable = UserTable()
				if (`_cursor`.isNull(`_cursorIndexOfZUID`)) {
					`_tmp`.ZUID = null
				} else {
					`_tmp`.ZUID = `_cursor`.getString(`_cursorIndexOfZUID`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfEmail`)) {
					`_tmp`.email = null
				} else {
					`_tmp`.email = `_cursor`.getString(`_cursorIndexOfEmail`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfDisplayName`)) {
					`_tmp`.displayName = null
				} else {
					`_tmp`.displayName = `_cursor`.getString(`_cursorIndexOfDisplayName`)
				}
				`_tmp`.isOneAuth = `_cursor`.getInt(`_cursorIndexOfIsOneAuth`)
				if (`_cursor`.isNull(`_cursorIndexOfLocation`)) {
					`_tmp`.location = null
				} else {
					`_tmp`.location = `_cursor`.getString(`_cursorIndexOfLocation`)
				}
				`_tmp`.enhancedVersion = `_cursor`.getInt(`_cursorIndexOfEnhancedVersion`)
				if (`_cursor`.isNull(`_cursorIndexOfProfilePicUpdatedTime`)) {
					`_tmp`.profilePicUpdatedTime = null
				} else {
					`_tmp`.profilePicUpdatedTime = `_cursor`.getString(`_cursorIndexOfProfilePicUpdatedTime`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfCurrentScopes`)) {
					`_tmp`.currentScopes = null
				} else {
					`_tmp`.currentScopes = `_cursor`.getString(`_cursorIndexOfCurrentScopes`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfBaseUrl`)) {
					`_tmp`.baseUrl = null
				} else {
					`_tmp`.baseUrl = `_cursor`.getString(`_cursorIndexOfBaseUrl`)
				}
				`_tmp`.signedIn = `_cursor`.getInt(`_cursorIndexOfSignedIn`)
				`_tmp`.status = `_cursor`.getInt(`_cursorIndexOfStatus`)
				if (`_cursor`.isNull(`_cursorIndexOfAppLockStatus`)) {
					`_tmp`.appLockStatus = null
				} else {
					`_tmp`.appLockStatus = `_cursor`.getString(`_cursorIndexOfAppLockStatus`)
				}
				val `_tmp_1`: Int
				`_tmp_1` = `_cursor`.getInt(`_cursorIndexOfMfaWithBioMetricConfigured`)
				// Same 1/0 decoding as in getAll: any non-zero value reads as true.
				`_tmp`.mfaWithBioMetricConfigured = `_tmp_1` != 0
				val `_tmp_2`: Int
				`_tmp_2` = `_cursor`.getInt(`_cursorIndexOfMfaSetupCompleted`)
				`_tmp`.mfaSetupCompleted = `_tmp_2` != 0
				if (`_cursor`.isNull(`_cursorIndexOfLocale`)) {
					`_tmp`.locale = null
				} else {
					`_tmp`.locale = `_cursor`.getString(`_cursorIndexOfLocale`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfGender`)) {
					`_tmp`.gender = null
				} else {
					`_tmp`.gender = `_cursor`.getString(`_cursorIndexOfGender`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfFirstName`)) {
					`_tmp`.firstName = null
				} else {
					`_tmp`.firstName = `_cursor`.getString(`_cursorIndexOfFirstName`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfLastName`)) {
					`_tmp`.lastName = null
				} else {
					`_tmp`.lastName = `_cursor`.getString(`_cursorIndexOfLastName`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfTimeZone`)) {
					`_tmp`.timeZone = null
				} else {
					`_tmp`.timeZone = `_cursor`.getString(`_cursorIndexOfTimeZone`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfProfileUpdatedTime`)) {
					`_tmp`.profileUpdatedTime = null
				} else {
					`_tmp`.profileUpdatedTime = `_cursor`.getString(`_cursorIndexOfProfileUpdatedTime`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfLocationMeta`)) {
					`_tmp`.locationMeta = null
				} else {
					`_tmp`.locationMeta = `_cursor`.getString(`_cursorIndexOfLocationMeta`)
				}
				`_result` = `_tmp`
			} else {
				// Reached when no row has this ZUID or when the row fails a STATUS or SIGNED_IN
				// condition.
				`_result` = null
			}
			return `_result`
		} finally {
			// Runs even when a column lookup throws, so the cursor is never leaked.
			`_cursor`.close()
			tmpRoomSQLiteQuery.release()
		}
	}

	/**
	 * Like getSignedInUser, except that SIGNED_IN is not checked. A row with STATUS = 1 and
	 * SIGNED_IN = 0 is returned here but gives null there.
	 */
	public override fun getActiveUser(zuid: String?): UserTable? {
		// One placeholder for ZUID, so the argument count is 1.
		val tmpRoomSQLiteQuery: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1", 1)
		// A null zuid is bound as NULL, which never equals any ZUID, so the method returns null.
		if (zuid == null) {
			tmpRoomSQLiteQuery.bindNull(1)
		} else {
			tmpRoomSQLiteQuery.bindString(1, zuid)
		}
		db.assertNotSuspendingTransaction()
		val `_cursor`: Cursor = query(db, tmpRoomSQLiteQuery, false)
		try {
			val `_cursorIndexOfZUID`: Int = getColumnIndexOrThrow(`_cursor`, "ZUID")
			val `_cursorIndexOfEmail`: Int = getColumnIndexOrThrow(`_cursor`, "EMAIL")
			val `_cursorIndexOfDisplayName`: Int = getColumnIndexOrThrow(`_cursor`, "DISPLAYNAME")
			val `_cursorIndexOfIsOneAuth`: Int = getColumnIndexOrThrow(`_cursor`, "ONEAUTHLOGGEDIN")
			val `_cursorIndexOfLocation`: Int = getColumnIndexOrThrow(`_cursor`, "LOCATION")
			val `_cursorIndexOfEnhancedVersion`: Int = getColumnIndexOrThrow(`_cursor`, "ENHANCED_VERSION")
			val `_cursorIndexOfProfilePicUpdatedTime`: Int = getColumnIndexOrThrow(`_cursor`, "INFO_UPDATED_TIME")
			val `_cursorIndexOfCurrentScopes`: Int = getColumnIndexOrThrow(`_cursor`, "CURR_SCOPES")
			val `_cursorIndexOfBaseUrl`: Int = getColumnIndexOrThrow(`_cursor`, "BASE_URL")
			val `_cursorIndexOfSignedIn`: Int = getColumnIndexOrThrow(`_cursor`, "SIGNED_IN")
			val `_cursorIndexOfStatus`: Int = getColumnIndexOrThrow(`_cursor`, "STATUS")
			val `_cursorIndexOfAppLockStatus`: Int = getColumnIndexOrThrow(`_cursor`, "APP_LOCK_STATUS")
			val `_cursorIndexOfMfaWithBioMetricConfigured`: Int =
				getColumnIndexOrThrow(`_cursor`, "MFA_WITH_BIOMETRIC_CONFIGURED")
			val `_cursorIndexOfMfaSetupCompleted`: Int = getColumnIndexOrThrow(`_cursor`, "MFA_SETUP_COMPLETED")
			val `_cursorIndexOfLocale`: Int = getColumnIndexOrThrow(`_cursor`, "LOCALE")
			val `_cursorIndexOfGender`: Int = getColumnIndexOrThrow(`_cursor`, "GENDER")
			val `_cursorIndexOfFirstName`: Int = getColumnIndexOrThrow(`_cursor`, "FIRST_NAME")
			val `_cursorIndexOfLastName`: Int = getColumnIndexOrThrow(`_cursor`, "LAST_NAME")
			val `_cursorIndexOfTimeZone`: Int = getColumnIndexOrThrow(`_cursor`, "TIME_ZONE")
			val `_cursorIndexOfProfileUpdatedTime`: Int = getColumnIndexOrThrow(`_cursor`, "PROFILE_UPDATED_TIME")
			val `_cursorIndexOfLocationMeta`: Int = getColumnIndexOrThrow(`_cursor`, "LOCATION_META")
			val `_result`: UserTable?
			if (`_cursor`.moveToFirst()) {
				// Built only when moveToFirst found a row. Each column is copied with the same
				// null handling as the other readers.
				val `_tmp`: UserTable = UserTable()
				if (`_cursor`.isNull(`_cursorIndexOfZUID`)) {
					`_tmp`.ZUID = null
				} else {
					`_tmp`.ZUID = `_cursor`.getString(`_cursorIndexOfZUID`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfEmail`)) {
					`_tmp`.email = null
				} else {
					`_tmp`.email = `_cursor`.getString(`_cursorIndexOfEmail`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfDisplayName`)) {
					`_tmp`.displayName = null
				} else {
					`_tmp`.displayName = `_cursor`.getString(`_cursorIndexOfDisplayName`)
				}
				`_tmp`.isOneAuth = `_cursor`.getInt(`_cursorIndexOfIsOneAuth`)
				if (`_cursor`.isNull(`_cursorIndexOfLocation`)) {
					`_tmp`.location = null
				} else {
					`_tmp`.location = `_cursor`.getString(`_cursorIndexOfLocation`)
				}
				`_tmp`.enhancedVersion = `_cursor`.getInt(`_cursorIndexOfEnhancedVersion`)
				if (`_cursor`.isNull(`_cursorIndexOfProfilePicUpdatedTime`)) {
					`_tmp`.profilePicUpdatedTime = null
				} else {
					`_tmp`.profilePicUpdatedTime = `_cursor`.getString(`_cursorIndexOfProfilePicUpdatedTime`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfCurrentScopes`)) {
					`_tmp`.currentScopes = null
				} else {
					`_tmp`.currentScopes = `_cursor`.getString(`_cursorIndexOfCurrentScopes`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfBaseUrl`)) {
					`_tmp`.baseUrl = null
				} else {
					`_tmp`.baseUrl = `_cursor`.getString(`_cursorIndexOfBaseUrl`)
				}
				`_tmp`.signedIn = `_cursor`.getInt(`_cursorIndexOfSignedIn`)
				`_tmp`.status = `_cursor`.getInt(`_cursorIndexOfStatus`)
				if (`_cursor`.isNull(`_cursorIndexOfAppLockStatus`)) {
					`_tmp`.appLockStatus = null
				} else {
					`_tmp`.appLockStatus = `_cursor`.getString(`_cursorIndexOfAppLockStatus`)
				}
				val `_tmp_1`: Int
				`_tmp_1` = `_cursor`.getInt(`_cursorIndexOfMfaWithBioMetricConfigured`)
				`_tmp`.mfaWithBioMetricConfigured = `_tmp_1` != 0
				val `_tmp_2`: Int
				`_tmp_2` = `_cursor`.getInt(`_cursorIndexOfMfaSetupCompleted`)
				`_tmp`.mfaSetupCompleted = `_tmp_2` != 0
				if (`_cursor`.isNull(`_cursorIndexOfLocale`)) {
					`_tmp`.locale = null
				} else {
					`_tmp`.locale = `_cursor`.getString(`_cursorIndexOfLocale`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfGender`)) {
					`_tmp`.gender = null
				} else {
					`_tmp`.gender = `_cursor`.getString(`_cursorIndexOfGender`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfFirstName`)) {
					`_tmp`.firstName = null
				} else {
					`_tmp`.firstName = `_cursor`.getString(`_cursorIndexOfFirstName`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfLastName`)) {
					`_tmp`.lastName = null
				} else {
					`_tmp`.lastName = `_cursor`.getString(`_cursorIndexOfLastName`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfTimeZone`)) {
					`_tmp`.timeZone = null
				} else {
					`_tmp`.timeZone = `_cursor`.getString(`_cursorIndexOfTimeZone`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfProfileUpdatedTime`)) {
					`_tmp`.profileUpdatedTime = null
				} else {
					`_tmp`.profileUpdatedTime = `_cursor`.getString(`_cursorIndexOfProfileUpdatedTime`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfLocationMeta`)) {
					`_tmp`.locationMeta = null
				} else {
					`_tmp`.locationMeta = `_cursor`.getString(`_cursorIndexOfLocationMeta`)
				}
				`_result` = `_tmp`
			} else {
				// Null means no row has this ZUID with STATUS = 1.
				`_result` = null
			}
			return `_result`
		} finally {
			`_cursor`.close()
			tmpRoomSQLiteQuery.release()
		}
	}

	/**
	 * Returns every row with ONEAUTHLOGGEDIN = 1. Unlike getAll and getOneAuthUsersExcluding, it
	 * does not filter on STATUS, so rows with any status are included. An empty list means no such
	 * rows.
	 */
	public override fun getOneAuthUsers(): ArrayList<UserTable> {
		// No placeholders, so the argument count is 0.
		val tmpRoomSQLiteQuery: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1", 0)
		db.assertNotSuspendingTransaction()
		val `_cursor`: Cursor = query(db, tmpRoomSQLiteQuery, false)
		try {
			val `_cursorIndexOfZUID`: Int = getColumnIndexOrThrow(`_cursor`, "ZUID")
			val `_cursorIndexOfEmail`: Int = getColumnIndexOrThrow(`_cursor`, "EMAIL")
			val `_cursorIndexOfDisplayName`: Int = getColumnIndexOrThrow(`_cursor`, "DISPLAYNAME")
			val `_cursorIndexOfIsOneAuth`: Int = getColumnIndexOrThrow(`_cursor`, "ONEAUTHLOGGEDIN")
			val `_cursorIndexOfLocation`: Int = getColumnIndexOrThrow(`_cursor`, "LOCATION")
			val `_cursorIndexOfEnhancedVersion`: Int = getColumnIndexOrThrow(`_cursor`, "ENHANCED_VERSION")
			val `_cursorIndexOfProfilePicUpdatedTime`: Int = getColumnIndexOrThrow(`_cursor`, "INFO_UPDATED_TIME")
			val `_cursorIndexOfCurrentScopes`: Int = getColumnIndexOrThrow(`_cursor`, "CURR_SCOPES")
			val `_cursorIndexOfBaseUrl`: Int = getColumnIndexOrThrow(`_cursor`, "BASE_URL")
			val `_cursorIndexOfSignedIn`: Int = getColumnIndexOrThrow(`_cursor`, "SIGNED_IN")
			val `_cursorIndexOfStatus`: Int = getColumnIndexOrThrow(`_cursor`, "STATUS")
			val `_cursorIndexOfAppLockStatus`: Int = getColumnIndexOrThrow(`_cursor`, "APP_LOCK_STATUS")
			val `_cursorIndexOfMfaWithBioMetricConfigured`: Int =
				getColumnIndexOrThrow(`_cursor`, "MFA_WITH_BIOMETRIC_CONFIGURED")
			val `_cursorIndexOfMfaSetupCompleted`: Int = getColumnIndexOrThrow(`_cursor`, "MFA_SETUP_COMPLETED")
			val `_cursorIndexOfLocale`: Int = getColumnIndexOrThrow(`_cursor`, "LOCALE")
			val `_cursorIndexOfGender`: Int = getColumnIndexOrThrow(`_cursor`, "GENDER")
			val `_cursorIndexOfFirstName`: Int = getColumnIndexOrThrow(`_cursor`, "FIRST_NAME")
			val `_cursorIndexOfLastName`: Int = getColumnIndexOrThrow(`_cursor`, "LAST_NAME")
			val `_cursorIndexOfTimeZone`: Int = getColumnIndexOrThrow(`_cursor`, "TIME_ZONE")
			val `_cursorIndexOfProfileUpdatedTime`: Int = getColumnIndexOrThrow(`_cursor`, "PROFILE_UPDATED_TIME")
			val `_cursorIndexOfLocationMeta`: Int = getColumnIndexOrThrow(`_cursor`, "LOCATION_META")
			// Filled row by row with the same column mapping as getAll.
			val `_result`: ArrayList<UserTable> = ArrayList<UserTable>(`_cursor`.count)
			while (`_cursor`.moveToNext()) {
				val `_item`: UserTable
				`_item` = UserTable()
				if (`_cursor`.isNull(`_cursorIndexOfZUID`)) {
					`_item`.ZUID = null
				} else {
					`_item`.ZUID = `_cursor`.getString(`_cursorIndexOfZUID`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfEmail`)) {
					`_item`.email = null
				} else {
					`_item`.email = `_cursor`.getString(`_cursorIndexOfEmail`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfDisplayName`)) {
					`_item`.displayName = null
				} else {
					`_item`.displayName = `_cursor`.getString(`_cursorIndexOfDisplayName`)
				}
				`_item`.isOneAuth = `_cursor`.getInt(`_cursorIndexOfIsOneAuth`)
				if (`_cursor`.isNull(`_cursorIndexOfLocation`)) {
					`_item`.location = null
				} else {
					`_item`.location = `_cursor`.getString(`_cursorIndexOfLocation`)
				}
				`_item`.enhancedVersion = `_cursor`.getInt(`_cursorIndexOfEnhancedVersion`)
				if (`_cursor`.isNull(`_cursorIndexOfProfilePicUpdatedTime`)) {
					`_item`.profilePicUpdatedTime = null
				} else {
					`_item`.profilePicUpdatedTime = `_cursor`.getString(`_cursorIndexOfProfilePicUpdatedTime`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfCurrentScopes`)) {
					`_item`.currentScopes = null
				} else {
					`_item`.currentScopes = `_cursor`.getString(`_cursorIndexOfCurrentScopes`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfBaseUrl`)) {
					`_item`.baseUrl = null
				} else {
					`_item`.baseUrl = `_cursor`.getString(`_cursorIndexOfBaseUrl`)
				}
				`_item`.signedIn = `_cursor`.getInt(`_cursorIndexOfSignedIn`)
				`_item`.status = `_cursor`.getInt(`_cursorIndexOfStatus`)
				if (`_cursor`.isNull(`_cursorIndexOfAppLockStatus`)) {
					`_item`.appLockStatus = null
				} else {
					`_item`.appLockStatus = `_cursor`.getString(`_cursorIndexOfAppLockStatus`)
				}
				val `_tmp`: Int
				`_tmp` = `_cursor`.getInt(`_cursorIndexOfMfaWithBioMetricConfigured`)
				`_item`.mfaWithBioMetricConfigured = `_tmp` != 0
				val `_tmp_1`: Int
				`_tmp_1` = `_cursor`.getInt(`_cursorIndexOfMfaSetupCompleted`)
				`_item`.mfaSetupCompleted = `_tmp_1` != 0
				if (`_cursor`.isNull(`_cursorIndexOfLocale`)) {
					`_item`.locale = null
				} else {
					`_item`.locale = `_cursor`.getString(`_cursorIndexOfLocale`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfGender`)) {
					`_item`.gender = null
				} else {
					`_item`.gender = `_cursor`.getString(`_cursorIndexOfGender`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfFirstName`)) {
					`_item`.firstName = null
				} else {
					`_item`.firstName = `_cursor`.getString(`_cursorIndexOfFirstName`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfLastName`)) {
					`_item`.lastName = null
				} else {
					`_item`.lastName = `_cursor`.getString(`_cursorIndexOfLastName`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfTimeZone`)) {
					`_item`.timeZone = null
				} else {
					`_item`.timeZone = `_cursor`.getString(`_cursorIndexOfTimeZone`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfProfileUpdatedTime`)) {
					`_item`.profileUpdatedTime = null
				} else {
					`_item`.profileUpdatedTime = `_cursor`.getString(`_cursorIndexOfProfileUpdatedTime`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfLocationMeta`)) {
					`_item`.locationMeta = null
				} else {
					`_item`.locationMeta = `_cursor`.getString(`_cursorIndexOfLocationMeta`)
				}
				`_result`.add(`_item`)
			}
			// The list stays in cursor order, which this query does not fix.
			return `_result`
		} finally {
			`_cursor`.close()
			tmpRoomSQLiteQuery.release()
		}
	}

	/**
	 * Returns rows with ONEAUTHLOGGEDIN = 1 and STATUS = 1 whose ZUID is not in zuids. The SQL is
	 * built per call because the number of placeholders follows the list size.
	 */
	public override fun getOneAuthUsersExcluding(zuids: ArrayList<String?>): ArrayList<UserTable> {
		// Holds the SQL text up to the opening bracket of the NOT IN list. The placeholders and
		// the closing text are appended below.
		val appendPlaceholders2 = newStringBuilder().append("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1 AND ZUID NOT IN (")
		val _inputSize: Int = zuids.size
		// Writes one comma-separated "?" per element. For example, three zuids give "?,?,?", and
		// an empty list writes nothing between the brackets.
		appendPlaceholders(appendPlaceholders2, _inputSize)
		// The COLLATE clause is appended after the closing bracket of the list.
		appendPlaceholders2.append(") COLLATE NOCASE")
		val _sql: String = appendPlaceholders2.toString()
		// The argument count equals the number of placeholders. RoomSQLiteQuery.acquire needs it
		// to size its binding slots, so it must match the placeholders written above.
		val tmp: Int = _inputSize + 0
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, tmp)
		// Bind positions are 1-based and follow list order. For example, with ["a","b"], "a" goes
		// to 1 and "b" goes to 2.
		var _argIndex = 1
		for (_item: String? in zuids) {
			// A null element is bound as NULL. Under SQL rules, NOT IN with a NULL in the list is
			// never true, so every row would then be filtered out.
			if (_item == null) {
				_statement.bindNull(_argIndex)
			} else {
				_statement.bindString(_argIndex, _item)
			}
			_argIndex++
		}
		db.assertNotSuspendingTransaction()
		// Runs the assembled query the same way as the other readers, without copying the cursor.
		val `_cursor`: Cursor = query(db, _statement, false)
		try {
			val `_cursorIndexOfZUID`: Int = getColumnIndexOrThrow(`_cursor`, "ZUID")
			val `_cursorIndexOfEmail`: Int = getColumnIndexOrThrow(`_cursor`, "EMAIL")
			val `_cursorIndexOfDisplayName`: Int = getColumnIndexOrThrow(`_cursor`, "DISPLAYNAME")
			val `_cursorIndexOfIsOneAuth`: Int = getColumnIndexOrThrow(`_cursor`, "ONEAUTHLOGGEDIN")
			val `_cursorIndexOfLocation`: Int = getColumnIndexOrThrow(`_cursor`, "LOCATION")
			val `_cursorIndexOfEnhancedVersion`: Int = getColumnIndexOrThrow(`_cursor`, "ENHANCED_VERSION")
			val `_cursorIndexOfProfilePicUpdatedTime`: Int = getColumnIndexOrThrow(`_cursor`, "INFO_UPDATED_TIME")
			val `_cursorIndexOfCurrentScopes`: Int = getColumnIndexOrThrow(`_cursor`, "CURR_SCOPES")
			val `_cursorIndexOfBaseUrl`: Int = getColumnIndexOrThrow(`_cursor`, "BASE_URL")
			val `_cursorIndexOfSignedIn`: Int = getColumnIndexOrThrow(`_cursor`, "SIGNED_IN")
			val `_cursorIndexOfStatus`: Int = getColumnIndexOrThrow(`_cursor`, "STATUS")
			val `_cursorIndexOfAppLockStatus`: Int = getColumnIndexOrThrow(`_cursor`, "APP_LOCK_STATUS")
			val `_cursorIndexOfMfaWithBioMetricConfigured`: Int =
				getColumnIndexOrThrow(`_cursor`, "MFA_WITH_BIOMETRIC_CONFIGURED")
			val `_cursorIndexOfMfaSetupCompleted`: Int = getColumnIndexOrThrow(`_cursor`, "MFA_SETUP_COMPLETED")
			val `_cursorIndexOfLocale`: Int = getColumnIndexOrThrow(`_cursor`, "LOCALE")
			val `_cursorIndexOfGender`: Int = getColumnIndexOrThrow(`_cursor`, "GENDER")
			val `_cursorIndexOfFirstName`: Int = getColumnIndexOrThrow(`_cursor`, "FIRST_NAME")
			val `_cursorIndexOfLastName`: Int = getColumnIndexOrThrow(`_cursor`, "LAST_NAME")
			val `_cursorIndexOfTimeZone`: Int = getColumnIndexOrThrow(`_cursor`, "TIME_ZONE")
			val `_cursorIndexOfProfileUpdatedTime`: Int = getColumnIndexOrThrow(`_cursor`, "PROFILE_UPDATED_TIME")
			val `_cursorIndexOfLocationMeta`: Int = getColumnIndexOrThrow(`_cursor`, "LOCATION_META")
			// Sized to the number of rows the cursor reports.
			val `_result`: ArrayList<UserTable> = ArrayList<UserTable>(`_cursor`.count)
			while (`_cursor`.moveToNext()) {
				val `_item_1`: UserTable
				// One new UserTable per matching row, filled with the same column mapping as
				// getAll.
				`_item_1` = UserTable()
				if (`_cursor`.isNull(`_cursorIndexOfZUID`)) {
					`_item_1`.ZUID = null
				} else {
					`_item_1`.ZUID = `_cursor`.getString(`_cursorIndexOfZUID`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfEmail`)) {
					`_item_1`.email = null
				} else {
					`_item_1`.email = `_cursor`.getString(`_cursorIndexOfEmail`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfDisplayName`)) {
					`_item_1`.displayName = null
				} else {
					`_item_1`.displayName = `_cursor`.getString(`_cursorIndexOfDisplayName`)
				}
				`_item_1`.isOneAuth = `_cursor`.getInt(`_cursorIndexOfIsOneAuth`)
				if (`_cursor`.isNull(`_cursorIndexOfLocation`)) {
					`_item_1`.location = null
				} else {
					`_item_1`.location = `_cursor`.getString(`_cursorIndexOfLocation`)
				}
				`_item_1`.enhancedVersion = `_cursor`.getInt(`_cursorIndexOfEnhancedVersion`)
				if (`_cursor`.isNull(`_cursorIndexOfProfilePicUpdatedTime`)) {
					`_item_1`.profilePicUpdatedTime = null
				} else {
					`_item_1`.profilePicUpdatedTime = `_cursor`.getString(`_cursorIndexOfProfilePicUpdatedTime`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfCurrentScopes`)) {
					`_item_1`.currentScopes = null
				} else {
					`_item_1`.currentScopes = `_cursor`.getString(`_cursorIndexOfCurrentScopes`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfBaseUrl`)) {
					`_item_1`.baseUrl = null
				} else {
					`_item_1`.baseUrl = `_cursor`.getString(`_cursorIndexOfBaseUrl`)
				}
				`_item_1`.signedIn = `_cursor`.getInt(`_cursorIndexOfSignedIn`)
				`_item_1`.status = `_cursor`.getInt(`_cursorIndexOfStatus`)
				if (`_cursor`.isNull(`_cursorIndexOfAppLockStatus`)) {
					`_item_1`.appLockStatus = null
				} else {
					`_item_1`.appLockStatus = `_cursor`.getString(`_cursorIndexOfAppLockStatus`)
				}
				val `_tmp_1`: Int
				`_tmp_1` = `_cursor`.getInt(`_cursorIndexOfMfaWithBioMetricConfigured`)
				// Non-zero means true, as in the other readers.
				`_item_1`.mfaWithBioMetricConfigured = `_tmp_1` != 0
				val `_tmp_2`: Int
				`_tmp_2` = `_cursor`.getInt(`_cursorIndexOfMfaSetupCompleted`)
				`_item_1`.mfaSetupCompleted = `_tmp_2` != 0
				if (`_cursor`.isNull(`_cursorIndexOfLocale`)) {
					`_item_1`.locale = null
				} else {
					`_item_1`.locale = `_cursor`.getString(`_cursorIndexOfLocale`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfGender`)) {
					`_item_1`.gender = null
				} else {
					`_item_1`.gender = `_cursor`.getString(`_cursorIndexOfGender`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfFirstName`)) {
					`_item_1`.firstName = null
				} else {
					`_item_1`.firstName = `_cursor`.getString(`_cursorIndexOfFirstName`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfLastName`)) {
					`_item_1`.lastName = null
				} else {
					`_item_1`.lastName = `_cursor`.getString(`_cursorIndexOfLastName`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfTimeZone`)) {
					`_item_1`.timeZone = null
				} else {
					`_item_1`.timeZone = `_cursor`.getString(`_cursorIndexOfTimeZone`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfProfileUpdatedTime`)) {
					`_item_1`.profileUpdatedTime = null
				} else {
					`_item_1`.profileUpdatedTime = `_cursor`.getString(`_cursorIndexOfProfileUpdatedTime`)
				}
				if (`_cursor`.isNull(`_cursorIndexOfLocationMeta`)) {
					`_item_1`.locationMeta = null
				} else {
					`_item_1`.locationMeta = `_cursor`.getString(`_cursorIndexOfLocationMeta`)
				}
				`_result`.add(`_item_1`)
			}
			// Returns the rows in cursor order. The list is empty when every candidate is
			// excluded.
			return `_result`
		} finally {
			`_cursor`.close()
			// The pooled query is released after the cursor is closed, as in the other read
			// methods.
			_statement.release()
		}
	}
}
