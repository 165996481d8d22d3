/*
 * Stores and reads Folder rows in the Folder table through Room's driver-level SQLiteStatement
 * API, implementing FolderDao. Writes go either through the three entity adapters built once in
 * init (insert, delete by _id, full-row update by _id) or through hand-written UPDATE and DELETE
 * statements, and each write runs through performBlocking inside a transaction. One-shot reads run
 * read-only outside a transaction: they prepare a statement, look up each column index by name,
 * then walk the rows and copy every column into a new Folder, turning 0/1 integers into booleans
 * and Long timestamps into Date through the shared Converters instance. Two methods return
 * LiveData that re-runs its query whenever the invalidation tracker reports a change to the Folder
 * table. Many writes stamp uploadFolderLocalVer. getUnsynced compares that column with
 * uploadFolderRemoteVer, which updateRemoteVersionAndFileId and updateUploadRemoteVer set, so the
 * order of those calls decides whether a row counts as unsynced.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.Converters
import java.util.Date

/**
 * The suppression covers unchecked-cast and deprecation warnings for the whole class and has no
 * effect at runtime.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class FolderDao_Impl(
  __db: RoomDatabase,
) : FolderDao {
  /**
   * The database every statement here runs against. performBlocking, the adapters and the
   * invalidation tracker all receive this one instance, so every method goes through the same
   * database.
   */
  private val __db: RoomDatabase

  /**
   * A single Converters instance serves every date conversion in both directions: dateToTimestamp
   * turns a Date into a Long? on writes, and timestampToDate turns a Long? back on reads.
   */
  private val __converters: Converters = Converters()

  /**
   * Built once in init and reused by both insert and insertFolder, which differ only in whether
   * the new row id is returned.
   */
  private val __insertAdapterOfFolder: EntityInsertAdapter<Folder>

  /**
   * Matches rows by _id only, so the other fields of the Folder passed in play no part in which
   * row is deleted.
   */
  private val __deleteAdapterOfFolder: EntityDeleteOrUpdateAdapter<Folder>

  /**
   * Rewrites every column of the row whose _id equals the entity's _id, using the same entity for
   * the new values and for the key.
   */
  private val __updateAdapterOfFolder: EntityDeleteOrUpdateAdapter<Folder>
  /**
   * Runs once per instance. It stores the database and builds the three adapters, so the SQL text
   * and the binding order stay fixed for the life of this DAO.
   */
  init {
    this.__db = __db
    // The column list in the INSERT and the bind indexes 1 to 15 below must stay in step. A new
    // Folder column has to go into both at the same position, or values land in the wrong columns.
    this.__insertAdapterOfFolder = object : EntityInsertAdapter<Folder>() {
      // nullif(?, 0) turns an _id of 0 into NULL, so a Folder whose _id is 0 is stored with a key
      // the database fills in; any other _id is stored as given. OR ABORT makes a conflicting row,
      // such as a duplicate _id, fail the statement with an error instead of replacing or skipping
      // the existing row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Folder` (`_id`,`name`,`createdDate`,`modifiedDate`,`parentFolderId`,`folderName`,`locked`,`trashed`,`removed`,`coverImagePath`,`uploadFolderLocalVer`,`uploadFolderRemoteVer`,`remoteFolderFileId`,`isImageUpdated`,`isNewlyCreated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the entity's fields to the 15 placeholders in column order. Nullable values become
      // SQL NULL and booleans become 1 or 0.
      protected override fun bind(statement: SQLiteStatement, entity: Folder) {
        // The id is bound as it is; the nullif in the SQL, not this line, is what turns 0 into
        // NULL.
        statement.bindLong(1, entity._id)
        statement.bindText(2, entity.name)
        // When the converter returns null for a date, the column is bound as NULL rather than a
        // number, so it stays NULL in storage and reads back as null.
        val _tmp: Long? = __converters.dateToTimestamp(entity.createdDate)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        // modifiedDate follows the same null-or-long pattern. It is also the column that the
        // trash, restore, lock and rename statements overwrite later.
        val _tmp_1: Long? = __converters.dateToTimestamp(entity.modifiedDate)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
        // The value is copied into a local first, so the null check and the bind see the same
        // value. A NULL here marks a folder with no parent, which is what queryActiveRootFolders
        // selects on.
        val _tmpParentFolderId: Long? = entity.parentFolderId
        if (_tmpParentFolderId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpParentFolderId)
        }
        // folderName is bound as non-null text. It is the column that every name search,
        // getIdByFolderName and deleteByFolderName compare against, while name is a separate
        // column.
        statement.bindText(6, entity.folderName)
        // Booleans are stored as integers, true as 1 and false as 0. The readers turn them back
        // with a != 0 test.
        val _tmp_2: Int = if (entity.locked) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.trashed) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.removed) 1 else 0
        statement.bindLong(9, _tmp_4.toLong())
        // coverImagePath is bound as non-null text, with no null branch.
        statement.bindText(10, entity.coverImagePath)
        // uploadFolderLocalVer is one side of the comparison in getUnsynced. A null date leaves it
        // NULL, and such a row only qualifies there through a NULL remote version.
        val _tmp_5: Long? = __converters.dateToTimestamp(entity.uploadFolderLocalVer)
        if (_tmp_5 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_5)
        }
        // A NULL uploadFolderRemoteVer is what getUnsynced treats as never uploaded. A Folder
        // inserted with a null remote version therefore shows up there as long as removed is
        // false.
        val _tmp_6: Long? = __converters.dateToTimestamp(entity.uploadFolderRemoteVer)
        if (_tmp_6 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_6)
        }
        // remoteFolderFileId is the key findByRemoteId matches on. A null is stored as NULL, which
        // the '=' comparison in that query never matches.
        val _tmpRemoteFolderFileId: String? = entity.remoteFolderFileId
        if (_tmpRemoteFolderFileId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpRemoteFolderFileId)
        }
        // isImageUpdated and isNewlyCreated use the same 1/0 encoding as the other flags.
        val _tmp_7: Int = if (entity.isImageUpdated) 1 else 0
        statement.bindLong(14, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isNewlyCreated) 1 else 0
        statement.bindLong(15, _tmp_8.toLong())
      }
    }
    // Only the primary key is bound, so a Folder object with an outdated name or dates still
    // deletes the right row.
    this.__deleteAdapterOfFolder = object : EntityDeleteOrUpdateAdapter<Folder>() {
      // Deletes at most one row, since _id is the key. If no row has that _id, nothing changes and
      // no error is raised.
      protected override fun createQuery(): String = "DELETE FROM `Folder` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Folder) {
        statement.bindLong(1, entity._id)
      }
    }
    // Rewrites all 15 columns from the entity, so any field the object still holds at an old value
    // overwrites what is stored.
    this.__updateAdapterOfFolder = object : EntityDeleteOrUpdateAdapter<Folder>() {
      // The SET list binds _id as placeholder 1 and the WHERE clause binds it again as placeholder
      // 16. Both take the same entity._id, so the key never changes. OR ABORT fails the statement
      // on a constraint conflict instead of skipping or replacing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Folder` SET `_id` = ?,`name` = ?,`createdDate` = ?,`modifiedDate` = ?,`parentFolderId` = ?,`folderName` = ?,`locked` = ?,`trashed` = ?,`removed` = ?,`coverImagePath` = ?,`uploadFolderLocalVer` = ?,`uploadFolderRemoteVer` = ?,`remoteFolderFileId` = ?,`isImageUpdated` = ?,`isNewlyCreated` = ? WHERE `_id` = ?"

      // Placeholders 1 to 15 are bound exactly as in the insert adapter; only placeholder 16 is
      // added at the end.
      protected override fun bind(statement: SQLiteStatement, entity: Folder) {
        // There is no nullif in the UPDATE, so an _id of 0 is bound as 0 and only matches a row
        // whose stored key is 0.
        statement.bindLong(1, entity._id)
        statement.bindText(2, entity.name)
        // A null createdDate overwrites the stored value with NULL; the update does not keep the
        // old date.
        val _tmp: Long? = __converters.dateToTimestamp(entity.createdDate)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmp_1: Long? = __converters.dateToTimestamp(entity.modifiedDate)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
        // Binding NULL here moves the folder to the top level, where queryActiveRootFolders will
        // list it.
        val _tmpParentFolderId: Long? = entity.parentFolderId
        if (_tmpParentFolderId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpParentFolderId)
        }
        statement.bindText(6, entity.folderName)
        val _tmp_2: Int = if (entity.locked) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.trashed) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.removed) 1 else 0
        statement.bindLong(9, _tmp_4.toLong())
        statement.bindText(10, entity.coverImagePath)
        val _tmp_5: Long? = __converters.dateToTimestamp(entity.uploadFolderLocalVer)
        if (_tmp_5 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_5)
        }
        val _tmp_6: Long? = __converters.dateToTimestamp(entity.uploadFolderRemoteVer)
        if (_tmp_6 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_6)
        }
        // Binding a null remote id clears the stored one, after which findByRemoteId no longer
        // finds this row by its old id.
        val _tmpRemoteFolderFileId: String? = entity.remoteFolderFileId
        if (_tmpRemoteFolderFileId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpRemoteFolderFileId)
        }
        val _tmp_7: Int = if (entity.isImageUpdated) 1 else 0
        statement.bindLong(14, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isNewlyCreated) 1 else 0
        statement.bindLong(15, _tmp_8.toLong())
        // The WHERE key comes last because placeholders are numbered by position and the WHERE
        // clause follows the SET list. Example: entity._id 7 binds 7 at both 1 and 16, so row 7 is
        // rewritten and keeps key 7.
        statement.bindLong(16, entity._id)
      }
    }
  }

  /**
   * Inserts one Folder in a write transaction and returns the row id the database reports for it.
   * For a Folder with _id 0 that is the key the database chose. A conflicting _id raises an error
   * instead of returning.
   */
  public override fun insert(folder: Folder): Long = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfFolder.insertAndReturnId(_connection, folder)
  }

  /**
   * Runs the same insert as insert() but drops the new row id. A caller that needs the key has to
   * read the row back afterwards.
   */
  public override fun insertFolder(folder: Folder): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfFolder.insert(_connection, folder)
  }

  /**
   * Removes the row with the folder's _id inside a write transaction. This is a hard delete,
   * unlike trashById, which only sets trashed.
   */
  public override fun delete(folder: Folder): Unit = performBlocking(__db, false, true) {
      _connection ->
    __deleteAdapterOfFolder.handle(_connection, folder)
  }

  /**
   * Overwrites the whole row with the folder's fields. Unlike the single-purpose update methods,
   * it does not stamp modifiedDate or uploadFolderLocalVer itself, so sync state changes only if
   * the object's own dates were changed before the call.
   */
  public override fun update(folder: Folder): Unit = performBlocking(__db, false, true) {
      _connection ->
    __updateAdapterOfFolder.handle(_connection, folder)
  }

  /**
   * Has no WHERE clause, so every row gets the same locked value and timestamp, trashed and
   * removed rows included. The value is 0: the callers run this when the app lock is turned off.
   */
  public override fun lockAllFolders(date: Date) {
    // Both date placeholders take the same Date, so modifiedDate and uploadFolderLocalVer end up
    // equal on every row. Example: date 5000 on a row with uploadFolderRemoteVer 4000 gives local
    // 5000 > remote 4000, so the row appears in getUnsynced afterwards unless it is removed.
    val _sql: String = "UPDATE FOLDER SET locked = ? , modifiedDate = ? , uploadFolderLocalVer = ?"
    // All rows are changed by one statement inside one write transaction, so no caller sees some
    // rows updated and others not.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 feeds locked, and it is bound to 0 whatever date is passed.
        _stmt.bindLong(_argIndex, 0L)
        _argIndex = 2
        // The date is converted once for each date column. A null result sets both columns to NULL
        // for every row.
        val _tmp: Long? = __converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 3
        val _tmp_1: Long? = __converters.dateToTimestamp(date)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        // One step runs the UPDATE. The statement produces no result rows, so its return value is
        // not used.
        _stmt.step()
      } finally {
        // Closed in finally, so the prepared statement is released even when binding or stepping
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun getTrashedFolders(): List<Folder> {
    // Selects rows that are trashed but not removed; a row with removed = 1 is left out even when
    // trashed. There is no ORDER BY, so the list follows whatever order SQLite returns.
    val _sql: String = "SELECT * FROM Folder WHERE trashed = 1 AND removed = 0"
    // The read runs read-only and outside a transaction, and performBlocking holds the calling
    // thread until the list is built.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once, before the loop, and the loop then reads by
        // position. A missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        // The list starts empty, so a query with no matching rows returns an empty list, never
        // null.
        val _result: MutableList<Folder> = mutableListOf()
        // step() moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: Folder
          // Folder is built with its no-argument constructor and each field is assigned
          // afterwards, so every mapped field must be a writable property.
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          // name is read with getText and no null check, matching its non-null String field.
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          // The stored integer is narrowed to Int and compared with 0, so any nonzero value, not
          // only 1, reads back as true.
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          // coverImagePath is read with getText without a null check, like name and folderName.
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          // Rows are added in step order, and the caller receives them in the order SQLite
          // returned them.
          _result.add(_item)
        }
        _result
      } finally {
        // Closed even when a column lookup or read throws, so no statement is left open after the
        // call.
        _stmt.close()
      }
    }
  }

  /**
   * Returns LiveData instead of a list. The query does not run here; it runs whenever the
   * invalidation tracker reloads the data, using the searchString and parentId captured now.
   */
  public override fun searchFoldersByName(searchString: String, parentId: Long?):
      LiveData<List<Folder>> {
    // parentId is bound twice. When it is null, '? IS NULL' is true and the parent filter is off,
    // so folders under any parent match; otherwise only children of that parent match. The text is
    // wrapped in % on both sides, so it matches anywhere in folderName, and any % or _ in it act
    // as wildcards. Example: "rec" with parentId null matches "Receipts" anywhere, since SQLite's
    // LIKE ignores ASCII case. Trashed rows are excluded, removed rows are not.
    val _sql: String = "SELECT * FROM Folder WHERE trashed = 0 AND (? IS NULL OR parentFolderId = ?) AND folderName LIKE '%' || ? || '%' COLLATE NOCASE ORDER BY createdDate DESC"
    // Observes only the Folder table, so any write to Folder, including those made through this
    // DAO, makes active observers receive a freshly queried list. The false argument keeps the
    // query outside a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("Folder"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 feeds the IS NULL test.
        if (parentId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, parentId)
        }
        _argIndex = 2
        // Placeholder 2 feeds the equality test. It has to carry the same value as placeholder 1,
        // or the two halves of the filter would disagree.
        if (parentId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, parentId)
        }
        _argIndex = 3
        // Bound as plain text; the % wrapping comes from the SQL concatenation, not from here. An
        // empty searchString gives '%%', which matches every non-null folderName.
        _stmt.bindText(_argIndex, searchString)
        // Column positions are resolved on every re-run, because each reload prepares a new
        // statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        // A new list is built on each reload, so observers receive a new object rather than a
        // changed copy of the old one.
        val _result: MutableList<Folder> = mutableListOf()
        // Rows arrive newest createdDate first, as ordered in the SQL.
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          // Dates are rebuilt from stored numbers each time, so the Date objects in one emission
          // are not shared with the next.
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        // Each reload closes its own statement, so repeated invalidations do not leave statements
        // open.
        _stmt.close()
      }
    }
  }

  public override fun renameFolderById(
    folderId: Long,
    newName: String,
    modifiedDate: Date,
  ) {
    // Parameter ?1 is used for both date columns, so uploadFolderLocalVer takes the new
    // modifiedDate. Example: rename with 2000, giving uploadFolderLocalVer 2000 and modifiedDate 2000.
    val _sql: String =
        "UPDATE Folder SET uploadFolderLocalVer = ?1, modifiedDate = ?1, folderName = ?2 WHERE _id = ?3"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null timestamp would store NULL in modifiedDate and in uploadFolderLocalVer.
        val _tmp: Long? = __converters.dateToTimestamp(modifiedDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, newName)
        _argIndex = 3
        _stmt.bindLong(_argIndex, folderId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateLocked(
    folderId: Long,
    isLocked: Boolean,
    date: Date,
  ) {
    val _sql: String =
        "UPDATE Folder SET locked =? , modifiedDate = ? , uploadFolderLocalVer = ? WHERE _id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isLocked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        val _tmp_1: Long? = __converters.dateToTimestamp(date)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        val _tmp_2: Long? = __converters.dateToTimestamp(date)
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_2)
        }
        _argIndex = 4
        _stmt.bindLong(_argIndex, folderId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot list of top-level folders that are not trashed, newest createdDate first. Removed
   * rows are not filtered out.
   */
  public override fun queryActiveRootFolders(): List<Folder> {
    // 'parentFolderId is null' is needed because '= NULL' is never true. SQLite sorts NULL lowest,
    // so with desc any rows whose createdDate is NULL come last.
    val _sql: String =
        "SELECT * FROM Folder WHERE trashed = 0 and parentFolderId is null order by createdDate desc"
    // Read-only and blocking, like every one-shot read here.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        // An empty table or one with no top-level folders leaves the list empty.
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            // Every row here has a NULL parent by the WHERE clause, so this branch always sets
            // null.
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          // trashed is always false for these rows, since the query selects trashed = 0.
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * LiveData form of getActiveFolders, with the same SQL, queried again each time the Folder table
   * changes.
   */
  public override fun observeActiveFolders(): LiveData<List<Folder>> {
    // Only the trashed flag filters, so children at every level and removed rows are included.
    val _sql: String = "SELECT * FROM Folder WHERE trashed = 0 order by createdDate desc"
    // The callback captures nothing from the caller; each reload runs the same fixed SQL.
    return __db.invalidationTracker.createLiveData(arrayOf("Folder"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        // Loops over all untrashed rows; there is no LIMIT, so the whole matching table is loaded
        // on each reload.
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Soft delete of one folder: it sets trashed and stamps both dates, leaving the row in place for
   * restoreById. Child folders are not touched; trashByParentId handles those.
   */
  public override fun trashById(id: Long, date: Date) {
    // Example: trashing row 9 with date 6000 gives trashed 1, modifiedDate 6000 and
    // uploadFolderLocalVer 6000. If its uploadFolderRemoteVer is 5000, it now appears in
    // getUnsynced and drops out of getActiveFolders and observeActiveFolders.
    val _sql: String =
        "UPDATE FOLDER SET trashed = 1 , modifiedDate = ? , uploadFolderLocalVer = ? WHERE _id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholders 1 and 2 get the same timestamp, so the two date columns match after the
        // update.
        val _tmp: Long? = __converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long? = __converters.dateToTimestamp(date)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        // An id with no row matches nothing, and the update changes zero rows without an error.
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only direct children whose parentFolderId equals parentId match. The parent row itself and
   * deeper descendants keep their trashed value.
   */
  public override fun trashByParentId(parentId: Long, date: Date) {
    // Every matched child gets the same timestamp, so after date 6000 all of them share
    // modifiedDate 6000 and uploadFolderLocalVer 6000.
    val _sql: String =
        "UPDATE FOLDER SET trashed = 1 , modifiedDate = ? , uploadFolderLocalVer = ? WHERE parentFolderId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long? = __converters.dateToTimestamp(date)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        // A parentId with no children updates nothing.
        _stmt.bindLong(_argIndex, parentId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The reverse of trashById: it clears trashed and stamps the dates the same way, so a restore
   * also marks the row for upload through getUnsynced.
   */
  public override fun restoreById(id: Long, date: Date) {
    // Setting trashed to 0 on a row that was never trashed still rewrites both dates.
    val _sql: String =
        "UPDATE FOLDER SET trashed = 0 , modifiedDate = ? , uploadFolderLocalVer = ? WHERE _id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long? = __converters.dateToTimestamp(date)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Restores direct children only, mirroring trashByParentId. A child that had been trashed on its
   * own before is restored too, because the query does not record why a row was trashed.
   */
  public override fun restoreByParentId(parentId: Long, date: Date) {
    val _sql: String =
        "UPDATE FOLDER SET trashed = 0 , modifiedDate = ? , uploadFolderLocalVer = ? WHERE parentFolderId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long? = __converters.dateToTimestamp(date)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, parentId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Single-row lookup by primary key. Returns null when no row matches, and returns trashed and
   * removed rows like any other.
   */
  public override fun getById(id: Long): Folder? {
    // LIKE with an integer argument compares the text forms, and a number holds no wildcard
    // characters, so it acts as equality. Example: id 15 matches the stored '15' but not '115' or
    // '5'.
    val _sql: String = "SELECT * FROM Folder WHERE _id LIKE ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as a Long; the LIKE comparison converts it to text.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: Folder?
        if (_stmt.step()) {
          _result = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _result._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _result.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _result.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _result.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _result.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _result.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _result.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _result.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _result.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _result.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _result.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _result.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _result.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _result.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _result.isNewlyCreated = _tmpIsNewlyCreated
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every row not marked removed, trashed ones included, in no fixed order.
   */
  public override fun getAll(): List<Folder> {
    val _sql: String = "SELECT * FROM Folder where removed = 0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        // The whole matching table is loaded into memory in one call.
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists rows whose local change stamp is ahead of the remote one. Once
   * updateRemoteVersionAndFileId or updateUploadRemoteVer writes a remote version not older than
   * uploadFolderLocalVer, the row stops appearing here.
   */
  public override fun getUnsynced(): List<Folder> {
    // A row qualifies when it has no remote version or its local version is newer. Example: local
    // 3000 and remote 2000 qualifies; local 2000 and remote 2000 does not; local NULL and remote
    // 2000 does not, since a comparison with NULL is not true; remote NULL qualifies whatever the
    // local value. Removed rows are excluded and trashed ones included, so trash and restore
    // changes are picked up.
    val _sql: String = "SELECT * FROM Folder WHERE (uploadFolderRemoteVer is null or uploadFolderLocalVer > uploadFolderRemoteVer) AND removed = 0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        // Any order of rows can come back, since the query has no ORDER BY.
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          // The local version read here is the value to pass back as localVer to
          // updateRemoteVersionAndFileId once this row is uploaded.
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rows flagged removed, whether trashed or not. This is the exact opposite of getAll's filter on
   * removed.
   */
  public override fun getRemovedFolders(): List<Folder> {
    val _sql: String = "SELECT * FROM Folder WHERE removed = 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        // A table with no removed rows yields an empty list.
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot form of observeActiveFolders with the same SQL: every untrashed row at any depth,
   * newest createdDate first, removed rows included.
   */
  public override fun getActiveFolders(): List<Folder> {
    val _sql: String = "SELECT * FROM Folder WHERE trashed = 0 order by createdDate desc"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        // Rows with a NULL createdDate come after all dated rows in this descending order.
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row whose folderName matches, or null. The caller's string is the whole LIKE
   * pattern, so without % it matches the whole name while ignoring ASCII case. Example: 'invoices'
   * matches 'Invoices'.
   */
  public override fun findByFolderName(name: String): Folder? {
    // With several matches, which row comes first is not fixed, since there is no ORDER BY.
    // Trashed and removed rows can be returned.
    val _sql: String = "SELECT * FROM Folder WHERE folderName LIKE ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: Folder?
        if (_stmt.step()) {
          _result = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _result._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _result.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _result.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _result.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _result.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _result.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _result.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _result.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _result.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _result.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _result.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _result.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _result.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _result.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _result.isNewlyCreated = _tmpIsNewlyCreated
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Exact match on remoteFolderFileId. Trashed and removed rows are returned too, and if several
   * rows share the id, only the first is read.
   */
  public override fun findByRemoteId(remoteId: String): Folder? {
    // SQLite table names are case-insensitive, so FOLDER and Folder name the same table.
    val _sql: String = "SELECT * FROM FOLDER WHERE remoteFolderFileId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound as non-null text, so this lookup never matches a row whose remoteFolderFileId is
        // NULL.
        _stmt.bindText(_argIndex, remoteId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: Folder?
        if (_stmt.step()) {
          _result = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _result._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _result.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _result.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _result.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _result.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _result.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _result.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _result.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _result.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _result.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _result.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _result.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _result.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _result.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _result.isNewlyCreated = _tmpIsNewlyCreated
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * localVer is written to uploadFolderRemoteVer and remoteId to remoteFolderFileId of the folder
   * whose _id is id.
   */
  public override fun updateRemoteVersionAndFileId(id: Long, remoteId: String, localVer: Date) {
    // Only the remote side is written; uploadFolderLocalVer and modifiedDate are left alone.
    // Passing the local version read before upload clears the row from getUnsynced unless the row
    // was stamped again in between. Example: local 4000 uploaded, then this call with 4000 gives
    // 4000 > 4000, false. A rename at 4500 meanwhile leaves 4500 > 4000, so the row stays
    // unsynced.
    val _sql: String =
        "UPDATE Folder SET uploadFolderRemoteVer = ? , remoteFolderFileId = ? WHERE _id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null timestamp stores NULL, which makes getUnsynced treat the row as never uploaded
        // again.
        val _tmp: Long? = __converters.dateToTimestamp(localVer)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        // remoteId is bound as non-null text, so this always stores an id, replacing any earlier
        // one.
        _stmt.bindText(_argIndex, remoteId)
        _argIndex = 3
        // An id with no row changes nothing and raises no error.
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Direct children of parentId in any state, trashed and removed included, in no fixed order.
   */
  public override fun getChildFolders(parentId: Long): List<Folder> {
    val _sql: String = "Select * from Folder where parentFolderId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only one level is read; grandchildren need a further call with each child's _id.
        _stmt.bindLong(_argIndex, parentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Takes no argument. The value compared with name is fixed in the statement, so every call runs
   * the same lookup and returns the first matching row or null.
   */
  public override fun findByName(): Folder? {
    // Matches on the name column, not folderName, and uses '=' rather than LIKE.
    val _sql: String = "SELECT * FROM FOLDER WHERE name = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, "9380983")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: Folder?
        if (_stmt.step()) {
          _result = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _result._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _result.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _result.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _result.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _result.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _result.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _result.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _result.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _result.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _result.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _result.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _result.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _result.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _result.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _result.isNewlyCreated = _tmpIsNewlyCreated
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only the key of one row whose folderName equals the argument, or null when none does.
   * Trashed and removed rows count as matches.
   */
  public override fun getIdByFolderName(folderName: String): Long? {
    // LIMIT 1 stops after one row. With duplicate names, which _id comes back is not fixed by the
    // query.
    val _sql: String = "SELECT _id FROM Folder WHERE folderName = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, folderName)
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          // No match gives null, which callers cannot confuse with a real key.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Hard-deletes every row, trashed and removed ones included. Nothing is kept for restore or
   * sync.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM Folder"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE, and on an empty table it simply changes nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row with exactly this folderName, not just the first, so same-named folders
   * under different parents all go.
   */
  public override fun deleteByFolderName(folderName: String) {
    val _sql: String = "DELETE FROM Folder WHERE folderName = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // An empty string deletes only rows whose folderName is itself empty.
        _stmt.bindText(_argIndex, folderName)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts all rows, removed and trashed included.
   */
  public override fun getCount(): Int? {
    val _sql: String = "SELECT COUNT(*) FROM Folder"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // COUNT(*) always yields one row, so on an empty table the result is 0 rather than null.
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int
          // The count is narrowed from Long to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A list of rows with this exact folderName, skipping removed rows but keeping trashed ones.
   * getFoldersLikeName takes a LIKE pattern instead.
   */
  public override fun getFoldersByName(folderName: String): List<Folder> {
    val _sql: String = "SELECT * FROM FOLDER WHERE folderName = ? AND removed = 0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The name is compared with '=', so no wildcard handling applies.
        _stmt.bindText(_argIndex, folderName)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same filter as getFoldersByName except that the argument is a LIKE pattern, matched while
   * ignoring ASCII case. Example: 'Scan%' matches 'scan 1' and 'Scans'.
   */
  public override fun getFoldersLikeName(folderName: String): List<Folder> {
    val _sql: String = "SELECT * FROM FOLDER WHERE folderName LIKE ? AND removed = 0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The pattern is passed unchanged; any % or _ in it act as wildcards.
        _stmt.bindText(_argIndex, folderName)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The pattern is passed unchanged, so a caller wanting a substring search must add % itself.
   * searchFoldersByName, by contrast, adds the % in its SQL.
   */
  public override fun searchActiveFoldersByName(folderName: String): List<Folder> {
    // Excludes both trashed and removed rows, then orders newest createdDate first.
    val _sql: String = "SELECT * FROM FOLDER WHERE folderName LIKE ? AND trashed = 0 AND removed = 0 order by createdDate desc"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, folderName)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Hard-deletes every trashed row at any depth. Rows that are not trashed themselves are not
   * touched by this statement, even when their parent is deleted here.
   */
  public override fun deleteAllTrashed() {
    val _sql: String = "DELETE FROM FOLDER WHERE trashed = 1"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step deletes every matching row at once inside the write transaction.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Direct children of parentId in any state, ordered newest createdDate first.
   */
  public override fun getFoldersInFolder(parentId: Long): List<Folder> {
    val _sql: String = "SELECT * FROM Folder WHERE parentFolderId = ? order by createdDate desc"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A parentId with no children gives an empty list.
        _stmt.bindLong(_argIndex, parentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Direct children of parentId that are not trashed, newest first. Removed children are still
   * included.
   */
  public override fun getActiveFoldersInFolder(parentId: Long): List<Folder> {
    val _sql: String =
        "SELECT * FROM Folder WHERE trashed = 0 AND parentFolderId = ? order by createdDate desc"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same parentId filter as getFoldersInFolder, with trashed = 0 added.
        _stmt.bindLong(_argIndex, parentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same filter as getActiveFoldersInFolder but without ORDER BY, so the row order is not fixed.
   */
  public override fun getActiveChildFolders(parentId: Long): List<Folder> {
    val _sql: String = "Select * from Folder where parentFolderId = ? AND trashed = 0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only direct children are matched.
        _stmt.bindLong(_argIndex, parentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every folder that is neither trashed nor removed, at any depth, except the one given. The
   * given folder's own children are still included.
   */
  public override fun getFoldersExcept(folderId: Long): List<Folder> {
    val _sql: String = "SELECT * FROM FOLDER WHERE trashed = 0 AND removed = 0 AND _id != ? "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // An id with no row excludes nothing, so the result is every active folder.
        _stmt.bindLong(_argIndex, folderId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfModifiedDate: Int = getColumnIndexOrThrow(_stmt, "modifiedDate")
        val _columnIndexOfParentFolderId: Int = getColumnIndexOrThrow(_stmt, "parentFolderId")
        val _columnIndexOfFolderName: Int = getColumnIndexOrThrow(_stmt, "folderName")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfTrashed: Int = getColumnIndexOrThrow(_stmt, "trashed")
        val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
        val _columnIndexOfCoverImagePath: Int = getColumnIndexOrThrow(_stmt, "coverImagePath")
        val _columnIndexOfUploadFolderLocalVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderLocalVer")
        val _columnIndexOfUploadFolderRemoteVer: Int = getColumnIndexOrThrow(_stmt,
            "uploadFolderRemoteVer")
        val _columnIndexOfRemoteFolderFileId: Int = getColumnIndexOrThrow(_stmt,
            "remoteFolderFileId")
        val _columnIndexOfIsImageUpdated: Int = getColumnIndexOrThrow(_stmt, "isImageUpdated")
        val _columnIndexOfIsNewlyCreated: Int = getColumnIndexOrThrow(_stmt, "isNewlyCreated")
        val _result: MutableList<Folder> = mutableListOf()
        while (_stmt.step()) {
          val _item: Folder
          _item = Folder()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item.name = _tmpName
          val _tmpCreatedDate: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate)
          }
          _tmpCreatedDate = __converters.timestampToDate(_tmp)
          _item.createdDate = _tmpCreatedDate
          val _tmpModifiedDate: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfModifiedDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfModifiedDate)
          }
          _tmpModifiedDate = __converters.timestampToDate(_tmp_1)
          _item.modifiedDate = _tmpModifiedDate
          val _tmpParentFolderId: Long?
          if (_stmt.isNull(_columnIndexOfParentFolderId)) {
            _tmpParentFolderId = null
          } else {
            _tmpParentFolderId = _stmt.getLong(_columnIndexOfParentFolderId)
          }
          _item.parentFolderId = _tmpParentFolderId
          val _tmpFolderName: String
          _tmpFolderName = _stmt.getText(_columnIndexOfFolderName)
          _item.folderName = _tmpFolderName
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          _item.locked = _tmpLocked
          val _tmpTrashed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTrashed).toInt()
          _tmpTrashed = _tmp_3 != 0
          _item.trashed = _tmpTrashed
          val _tmpRemoved: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRemoved).toInt()
          _tmpRemoved = _tmp_4 != 0
          _item.removed = _tmpRemoved
          val _tmpCoverImagePath: String
          _tmpCoverImagePath = _stmt.getText(_columnIndexOfCoverImagePath)
          _item.coverImagePath = _tmpCoverImagePath
          val _tmpUploadFolderLocalVer: Date?
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderLocalVer)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUploadFolderLocalVer)
          }
          _tmpUploadFolderLocalVer = __converters.timestampToDate(_tmp_5)
          _item.uploadFolderLocalVer = _tmpUploadFolderLocalVer
          val _tmpUploadFolderRemoteVer: Date?
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUploadFolderRemoteVer)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUploadFolderRemoteVer)
          }
          _tmpUploadFolderRemoteVer = __converters.timestampToDate(_tmp_6)
          _item.uploadFolderRemoteVer = _tmpUploadFolderRemoteVer
          val _tmpRemoteFolderFileId: String?
          if (_stmt.isNull(_columnIndexOfRemoteFolderFileId)) {
            _tmpRemoteFolderFileId = null
          } else {
            _tmpRemoteFolderFileId = _stmt.getText(_columnIndexOfRemoteFolderFileId)
          }
          _item.remoteFolderFileId = _tmpRemoteFolderFileId
          val _tmpIsImageUpdated: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsImageUpdated).toInt()
          _tmpIsImageUpdated = _tmp_7 != 0
          _item.isImageUpdated = _tmpIsImageUpdated
          val _tmpIsNewlyCreated: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsNewlyCreated).toInt()
          _tmpIsNewlyCreated = _tmp_8 != 0
          _item.isNewlyCreated = _tmpIsNewlyCreated
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object

  /**
   * Changes only modifiedDate. uploadFolderLocalVer is left as is, so this change alone does not
   * put the row into getUnsynced.
   */
  public override fun updateModifiedDate(id: Long, date: Date) {
    // use closes the statement when the block ends, whether it returns or throws, the same job
    // try/finally does in the other methods.
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare("UPDATE Folder SET modifiedDate = ? WHERE _id = ?").use { _stmt ->
        val _tmp: Long? = __converters.dateToTimestamp(date)
        // A null timestamp stores NULL in modifiedDate.
        if (_tmp == null) _stmt.bindNull(1) else _stmt.bindLong(1, _tmp)
        // An id with no row changes nothing.
        _stmt.bindLong(2, id)
        _stmt.step()
      }
    }
  }

  /**
   * Sets the remote version alone, without touching remoteFolderFileId. A date at or after
   * uploadFolderLocalVer takes the row out of getUnsynced.
   */
  public override fun updateUploadRemoteVer(id: Long, date: Date) {
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare("UPDATE Folder SET uploadFolderRemoteVer = ? WHERE _id = ?").use { _stmt ->
        val _tmp: Long? = __converters.dateToTimestamp(date)
        // A null timestamp stores NULL, which puts the row back into getUnsynced while removed is
        // 0.
        if (_tmp == null) _stmt.bindNull(1) else _stmt.bindLong(1, _tmp)
        _stmt.bindLong(2, id)
        _stmt.step()
      }
    }
  }

  /**
   * A new createdDate moves the row within every 'order by createdDate desc' result, including the
   * observed LiveData lists.
   */
  public override fun updateCreatedDate(id: Long, date: Date) {
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare("UPDATE Folder SET createdDate = ? WHERE _id = ?").use { _stmt ->
        val _tmp: Long? = __converters.dateToTimestamp(date)
        // A null timestamp makes the row sort last in those descending lists.
        if (_tmp == null) _stmt.bindNull(1) else _stmt.bindLong(1, _tmp)
        _stmt.bindLong(2, id)
        _stmt.step()
      }
    }
  }

  /**
   * Sets the local version alone. A date later than a non-null uploadFolderRemoteVer puts the row
   * into getUnsynced.
   */
  public override fun updateUploadLocalVer(id: Long, date: Date) {
    performBlocking(__db, false, true) { _connection ->
      _connection.prepare("UPDATE Folder SET uploadFolderLocalVer = ? WHERE _id = ?").use { _stmt ->
        val _tmp: Long? = __converters.dateToTimestamp(date)
        // A null timestamp stores NULL, and a row with a NULL local version only qualifies in
        // getUnsynced through a NULL remote version.
        if (_tmp == null) _stmt.bindNull(1) else _stmt.bindLong(1, _tmp)
        _stmt.bindLong(2, id)
        _stmt.step()
      }
    }
  }
}
