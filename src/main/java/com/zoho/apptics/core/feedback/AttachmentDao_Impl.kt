/*
 * Implements the attachment DAO on a Room database: the constructor builds an insert adapter,
 * delete and update adapters that match on rowId, and two reusable delete statements keyed on
 * feedbackRowId. Every write method asserts it is not inside a suspending transaction, begins a
 * transaction, runs its statement, marks success and ends the transaction in finally, so an
 * exception leaves the work uncommitted. The one read binds the id into a pooled query, maps each
 * cursor row into an AttachmentEntity, and closes the cursor and releases the query even when
 * mapping throws.
 */
package com.zoho.apptics.core.feedback

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.apptics.core.AppticsDB_Impl

internal class AttachmentDao_Impl(
    __db: AppticsDB_Impl
) : AttachmentDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfAttachmentEntity: EntityInsertionAdapter<AttachmentEntity>

    private val __deletionAdapterOfAttachmentEntity: EntityDeletionOrUpdateAdapter<AttachmentEntity>

    private val __updateAdapterOfAttachmentEntity: EntityDeletionOrUpdateAdapter<AttachmentEntity>

    /**
     * Reused across calls; each call must acquire it and release it when done, so two callers do
     * not share bound arguments.
     */
    private val __preparedStmtOfDeleteAttachmentsWithFailureThreshold: SharedSQLiteStatement

    /**
     * Backs deleteByFeedbackRowId, removing every attachment of one feedback row regardless of its
     * failure counter.
     */
    private val __preparedStmtOfClearTable: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__insertionAdapterOfAttachmentEntity = object : EntityInsertionAdapter<AttachmentEntity>(__db) {
            override fun createQuery(): String {
                // nullif turns a rowId of 0 into NULL so SQLite assigns a new key, while a rowId
                // of 5 is inserted as 5; OR ABORT makes a key clash throw.
                return "INSERT OR ABORT INTO `AttachmentEntity` (`feedbackRowId`,`rowId`,`fileUri`,`isLogFile`,`isDiagnosticsFile`,`isImageFile`,`syncFailedCounter`) VALUES (?,nullif(?, 0),?,?,?,?,?)"
            }

            override fun bind(stmt: SupportSQLiteStatement, value: AttachmentEntity) {
                stmt.bindLong(1, value.feedbackRowId.toLong())
                stmt.bindLong(2, value.rowId.toLong())
                if (value.fileUri == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, value.fileUri)
                }
                // Booleans are stored as 1 or 0 because SQLite has no boolean type;
                // getByFeedbackRowId reads any nonzero value back as true.
                val _tmp: Int = if (value.isLogFile) 1 else 0
                stmt.bindLong(4, _tmp.toLong())
                val _tmp_1: Int = if (value.isDiagnosticsFile) 1 else 0
                stmt.bindLong(5, _tmp_1.toLong())
                val _tmp_2: Int = if (value.isImageFile) 1 else 0
                stmt.bindLong(6, _tmp_2.toLong())
                stmt.bindLong(7, value.syncFailedCounter.toLong())
            }
        }
        // Matches on rowId alone, so an entity whose rowId is absent from the table deletes
        // nothing.
        this.__deletionAdapterOfAttachmentEntity = object : EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
            override fun createQuery(): String {
                return "DELETE FROM `AttachmentEntity` WHERE `rowId` = ?"
            }

            override fun bind(stmt: SupportSQLiteStatement, value: AttachmentEntity) {
                stmt.bindLong(1, value.rowId.toLong())
            }
        }
        this.__updateAdapterOfAttachmentEntity = object : EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
            override fun createQuery(): String {
                // Rewrites every column of the row whose rowId matches, so stale fields in the
                // passed object overwrite newer stored values.
                return "UPDATE OR ABORT `AttachmentEntity` SET `feedbackRowId` = ?,`rowId` = ?,`fileUri` = ?,`isLogFile` = ?,`isDiagnosticsFile` = ?,`isImageFile` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?"
            }

            override fun bind(stmt: SupportSQLiteStatement, value: AttachmentEntity) {
                stmt.bindLong(1, value.feedbackRowId.toLong())
                stmt.bindLong(2, value.rowId.toLong())
                if (value.fileUri == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, value.fileUri)
                }
                val _tmp: Int = if (value.isLogFile) 1 else 0
                stmt.bindLong(4, _tmp.toLong())
                val _tmp_1: Int = if (value.isDiagnosticsFile) 1 else 0
                stmt.bindLong(5, _tmp_1.toLong())
                val _tmp_2: Int = if (value.isImageFile) 1 else 0
                stmt.bindLong(6, _tmp_2.toLong())
                stmt.bindLong(7, value.syncFailedCounter.toLong())
                // The eighth argument fills the WHERE clause; binding rowId both here and as the
                // second SET value leaves the key unchanged.
                stmt.bindLong(8, value.rowId.toLong())
            }
        }
        this.__preparedStmtOfDeleteAttachmentsWithFailureThreshold = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM AttachmentEntity WHERE feedbackRowId = ? AND syncFailedCounter >= 3"
                return _query
            }
        }
        this.__preparedStmtOfClearTable = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM AttachmentEntity where feedbackRowId =?"
                return _query
            }
        }
    }

    /**
     * The whole list goes in one transaction: if any row aborts on a key clash, none of the list
     * is committed, and the assigned ids are not returned.
     */
    override fun insertAll(attachments: List<AttachmentEntity>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfAttachmentEntity.insert(attachments)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteAttachmentsWithFailureThreshold(feedbackRowId: Int) {
        __db.assertNotSuspendingTransaction()
        // The feedback id is bound before the transaction begins; only the statement's single
        // argument is set.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAttachmentsWithFailureThreshold.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, feedbackRowId.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // Released after the transaction ends, so the shared statement returns to the pool on
            // both success and failure.
            __preparedStmtOfDeleteAttachmentsWithFailureThreshold.release(_stmt)
        }
    }

    override fun deleteByFeedbackRowId(feedbackRowId: Int) {
        __db.assertNotSuspendingTransaction()
        // Uses the same acquire, bind, execute and release sequence as the threshold delete,
        // without the failure-count condition.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClearTable.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, feedbackRowId.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfClearTable.release(_stmt)
        }
    }

    override fun update(attachment: AttachmentEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The adapter matches the stored row by rowId; if none matches, nothing is changed and
            // no error is raised.
            __updateAdapterOfAttachmentEntity.handle(attachment)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getByFeedbackRowId(feedbackRowId: Int): ArrayList<AttachmentEntity> {
        val _sql: String = "SELECT * FROM AttachmentEntity WHERE feedbackRowId = ?"
        // A pooled query sized for one argument; it must be released in finally so the pool can
        // reuse it.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, feedbackRowId.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // before any row is read.
            val _cursorIndexOfFeedbackRowId: Int = getColumnIndexOrThrow(_cursor, "feedbackRowId")
            val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
            val _cursorIndexOfFileUri: Int = getColumnIndexOrThrow(_cursor, "fileUri")
            val _cursorIndexOfIsLogFile: Int = getColumnIndexOrThrow(_cursor, "isLogFile")
            val _cursorIndexOfIsDiagnosticsFile: Int = getColumnIndexOrThrow(_cursor, "isDiagnosticsFile")
            val _cursorIndexOfIsImageFile: Int = getColumnIndexOrThrow(_cursor, "isImageFile")
            val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(_cursor, "syncFailedCounter")
            // Presizing to the cursor's row count avoids growing the list while rows are added; an
            // empty result yields an empty list.
            val _result: ArrayList<AttachmentEntity> = ArrayList<AttachmentEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: AttachmentEntity
                val _tmpFeedbackRowId: Int
                _tmpFeedbackRowId = _cursor.getInt(_cursorIndexOfFeedbackRowId)
                // feedbackRowId is a constructor value, so it is read first and the remaining
                // columns are assigned to the new object afterwards.
                _item = AttachmentEntity(_tmpFeedbackRowId)
                val _tmpRowId: Int
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
                _item.rowId = _tmpRowId
                val _tmpFileUri: String?
                if (_cursor.isNull(_cursorIndexOfFileUri)) {
                    _tmpFileUri = null
                } else {
                    _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri)
                }
                _item.fileUri = _tmpFileUri!!
                val _tmpIsLogFile: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsLogFile)
                _tmpIsLogFile = _tmp != 0
                _item.isLogFile = _tmpIsLogFile
                val _tmpIsDiagnosticsFile: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDiagnosticsFile)
                _tmpIsDiagnosticsFile = _tmp_1 != 0
                _item.isDiagnosticsFile = _tmpIsDiagnosticsFile
                val _tmpIsImageFile: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsImageFile)
                _tmpIsImageFile = _tmp_2 != 0
                _item.isImageFile = _tmpIsImageFile
                val _tmpSyncFailedCounter: Int
                // The stored failure count is copied as is, so callers can compare it with the
                // delete threshold of three.
                _tmpSyncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter)
                _item.syncFailedCounter = _tmpSyncFailedCounter
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs whether mapping succeeds or throws, closing the cursor before the query goes
            // back to its pool.
            _cursor.close()
            _statement.release()
        }
    }

    override fun delete(attachment: AttachmentEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Delegates to the rowId-matched delete adapter inside its own transaction.
            __deletionAdapterOfAttachmentEntity.handle(attachment)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
