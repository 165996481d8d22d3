/*
 * Stores and queries Sync rows in a Room database and maps every result row back into a Sync
 * object. Each row carries a status, a priority, parent links and a last-run time. Each method
 * hands a block to Room's performBlocking, which supplies a SQLiteConnection: reads run read-only
 * with no transaction, and every write runs on a writable connection inside a transaction. Two
 * observers use createFlow instead, so their queries rerun whenever the Sync table changes.
 * Whole-entity insert, update and delete go through three private adapters, reached from companion
 * helpers that the lambdas call. The status column drives most filters: status -1 rows feed the
 * priority-ordered pickers, resetStaleInProgress moves -2 rows back to -1, and deleteByModel sets
 * matching rows to -1 with waitForParent 0.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getTotalChangedRows
import com.zoho.android.documentscanner.database.dao.SyncDao_Impl

import androidx.room.util.getColumnIndexOrThrow


import androidx.room.coroutines.createFlow

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Sync
import kotlinx.coroutines.flow.Flow

/**
 * Implements SyncDao against the given database. The instance holds only the database and three
 * adapters, which are built once in the constructor and reused on every call, so no query result
 * or statement is kept between calls.
 */
@Suppress("UNCHECKED_CAST")
public class SyncDao_Impl(
  private val __db: RoomDatabase
) : SyncDao {
  /**
   * Adapter for insert(). With INSERT OR REPLACE, a row that clashes on the primary key or a
   * unique constraint is deleted and the new one is written in its place, instead of the insert
   * failing.
   */
  private val insertAdapterOfSync: EntityInsertAdapter<Sync> = object : EntityInsertAdapter<Sync>() {
    // nullif(?, 0) turns a bound _id of 0 into NULL, so a Sync whose _id is 0 gets a key assigned
    // by SQLite, and insert() returns that key. A Sync with _id 42 keeps 42 and replaces any
    // existing row 42 together with all of its columns.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Sync` (`_id`,`syncModel`,`modelId`,`syncType`,`status`,`imageType`,`parentId`,`priority`,`remoteId`,`waitForParent`,`needToGetChild`,`parentRemoteId`,`lastExecutedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

    // Parameter positions 1 to 13 follow the column list in createQuery exactly. Adding or moving
    // a column means changing the SQL and these indices together, otherwise values land in the
    // wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: Sync) {
      statement.bindLong(1, entity._id)
      statement.bindText(2, entity.syncModel)
      statement.bindLong(3, entity.modelId)
      // syncType, status and priority are Int fields stored as 64-bit integers. The read paths
      // convert them back with toInt(), which returns any value that fits in an Int unchanged.
      statement.bindLong(4, entity.syncType.toLong())
      statement.bindLong(5, entity.status.toLong())
      statement.bindText(6, entity.imageType)
      statement.bindLong(7, entity.parentId)
      statement.bindLong(8, entity.priority.toLong())
      statement.bindText(9, entity.remoteId)
      // Booleans are stored as 1 or 0, and the read paths treat any nonzero value as true, so a
      // value written here reads back the same.
      val _tmp: Int = if (entity.waitForParent) 1 else 0
      statement.bindLong(10, _tmp.toLong())
      val _tmp_1: Int = if (entity.needToGetChild) 1 else 0
      statement.bindLong(11, _tmp_1.toLong())
      statement.bindText(12, entity.parentRemoteId)
      statement.bindLong(13, entity.lastExecutedTime)
    }
  }

  /**
   * Adapter for delete(). Only _id is bound, so every other field of the passed Sync is ignored. A
   * Sync whose _id has no row deletes nothing and raises no error.
   */
  private val deleteAdapterOfSync: EntityDeleteOrUpdateAdapter<Sync> = object : EntityDeleteOrUpdateAdapter<Sync>() {
    protected override fun createQuery(): String = "DELETE FROM `Sync` WHERE `_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Sync) {
      statement.bindLong(1, entity._id)
    }
  }

  /**
   * Adapter for update(). Every column is overwritten from the entity, so writing back a copy read
   * earlier also reverts status changes made since then, such as those from resetStaleInProgress
   * or deleteByModel. Under UPDATE OR ABORT, a constraint violation fails the statement with an
   * exception.
   */
  private val updateAdapterOfSync: EntityDeleteOrUpdateAdapter<Sync> = object : EntityDeleteOrUpdateAdapter<Sync>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `Sync` SET `_id` = ?,`syncModel` = ?,`modelId` = ?,`syncType` = ?,`status` = ?,`imageType` = ?,`parentId` = ?,`priority` = ?,`remoteId` = ?,`waitForParent` = ?,`needToGetChild` = ?,`parentRemoteId` = ?,`lastExecutedTime` = ? WHERE `_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Sync) {
      statement.bindLong(1, entity._id)
      statement.bindText(2, entity.syncModel)
      statement.bindLong(3, entity.modelId)
      statement.bindLong(4, entity.syncType.toLong())
      statement.bindLong(5, entity.status.toLong())
      statement.bindText(6, entity.imageType)
      statement.bindLong(7, entity.parentId)
      statement.bindLong(8, entity.priority.toLong())
      statement.bindText(9, entity.remoteId)
      val _tmp: Int = if (entity.waitForParent) 1 else 0
      statement.bindLong(10, _tmp.toLong())
      val _tmp_1: Int = if (entity.needToGetChild) 1 else 0
      statement.bindLong(11, _tmp_1.toLong())
      statement.bindText(12, entity.parentRemoteId)
      statement.bindLong(13, entity.lastExecutedTime)
      // Parameter 14 is the WHERE key and receives the same _id as the SET clause, so the key
      // itself never changes. A Sync whose _id matches no row updates nothing.
      statement.bindLong(14, entity._id)
    }
  }

  /**
   * Runs insertSyncWith on a writable connection inside a transaction and returns the row id that
   * insertAndReturnId reports, converted to Long through Number.
   */
  public override fun insert(sync: Sync): Long =
      (performBlocking(__db, false, true, { _connection -> SyncDao_Impl.insertSyncWith(this, sync, _connection) }) as Number).toLong()

  /**
   * Deletes the row with sync._id inside a transaction. The adapter's count of removed rows is
   * dropped, so callers cannot tell whether anything was deleted.
   */
  public override fun delete(sync: Sync): Unit {
      performBlocking(__db, false, true, { _connection -> SyncDao_Impl.deleteSyncWith(this, sync, _connection) })
  }

  /**
   * Overwrites the row with sync._id inside a transaction. As with delete(), the changed-row count
   * is not returned, so an update that matches no row goes unnoticed.
   */
  public override fun update(sync: Sync): Unit {
      performBlocking(__db, false, true, { _connection -> SyncDao_Impl.updateSyncWith(this, sync, _connection) })
  }

  /**
   * Returns one pending row, or null when nothing matches. Which row wins is decided entirely by
   * the SQL; the Kotlin below only maps that single result.
   */
  public override fun getNextPending(): Sync? {
      return performBlocking(__db, true, false, q@{ p1: Any? ->
      val _connection = p1 as SQLiteConnection
      // Filters on status -1, syncModel equal to 1009 and any priority except 0x900, then takes
      // the highest priority and, among equal priorities, the lowest _id. Example: rows (_id 7,
      // priority 3), (_id 2, priority 3) and (_id 1, priority 1) give _id 2.
      val _sql: String =
          "SELECT * FROM Sync WHERE status = -1 AND syncModel = 1009 AND priority != 0x900 ORDER BY priority DESC, _id ASC LIMIT 1"
      // The statement belongs to the connection that performBlocking passed in, so it is prepared,
      // used and closed entirely inside this block.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once, before stepping, so the mapping does not
        // depend on the table's column order. Any missing column throws before a row is read.
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncModel: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncModel")
        val _columnIndexOfModelId: kotlin.Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfSyncType: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncType")
        val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfImageType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageType")
        val _columnIndexOfParentId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfPriority: kotlin.Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfWaitForParent: kotlin.Int = getColumnIndexOrThrow(_stmt, "waitForParent")
        val _columnIndexOfNeedToGetChild: kotlin.Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
        val _columnIndexOfParentRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
        val _columnIndexOfLastExecutedTime: kotlin.Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
        val _result: Sync?
        if (_stmt.step()) {
          val _tmp: kotlin.Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncModel: kotlin.String
          _tmpSyncModel = _stmt.getText(_columnIndexOfSyncModel)
          val _tmpModelId: kotlin.Long
          _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          val _tmpSyncType: kotlin.Int
          _tmpSyncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpImageType: kotlin.String
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          val _tmpParentId: kotlin.Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpPriority: kotlin.Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpRemoteId: kotlin.String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          // Nine fields are read into locals before apply and the last four inside it. All of them
          // read the same current row, so the split does not change the result.
          _result = Sync().apply {
            _id = _tmp
            syncModel = _tmpSyncModel
            modelId = _tmpModelId
            syncType = _tmpSyncType
            status = _tmpStatus
            imageType = _tmpImageType
            parentId = _tmpParentId
            priority = _tmpPriority
            remoteId = _tmpRemoteId
            val _tmpWaitForParent: kotlin.Boolean
            val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfWaitForParent).toInt()
            _tmpWaitForParent = _tmp_1 != 0
            waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: kotlin.Boolean
            val _tmp_2: kotlin.Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_2 != 0
            needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: kotlin.String
            _tmpParentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            parentRemoteId = _tmpParentRemoteId
            val _tmpLastExecutedTime: kotlin.Long
            _tmpLastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            lastExecutedTime = _tmpLastExecutedTime
          }
        } else {
          _result = null
        }
        return@q _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws.
        _stmt.close()
      }
}) as Sync?
  }

  /**
   * Returns every row whose syncType is not 1009, 1010 or 1011, in no guaranteed order. Status is
   * not part of the filter, so rows of any status are included.
   */
  public override fun getAllPending(): List<Sync> {
      return performBlocking(__db, true, false, q@{ p1: Any? ->
      val _connection = p1 as SQLiteConnection
      // The three excluded values are compared against syncType. getNextPending compares 1009
      // against syncModel instead, so the two methods test different columns.
      val _sql: String = "SELECT * FROM Sync where syncType != 1009 AND syncType != 1010 AND syncType != 1011"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncModel: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncModel")
        val _columnIndexOfModelId: kotlin.Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfSyncType: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncType")
        val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfImageType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageType")
        val _columnIndexOfParentId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfPriority: kotlin.Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfWaitForParent: kotlin.Int = getColumnIndexOrThrow(_stmt, "waitForParent")
        val _columnIndexOfNeedToGetChild: kotlin.Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
        val _columnIndexOfParentRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
        val _columnIndexOfLastExecutedTime: kotlin.Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
        // Rows are appended in the order SQLite steps them. A table with no matching rows gives an
        // empty list, never null.
        val _result: MutableList<Sync> = mutableListOf()
        while (_stmt.step()) {
          val _item: Sync
          val _tmp: kotlin.Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncModel: kotlin.String
          _tmpSyncModel = _stmt.getText(_columnIndexOfSyncModel)
          val _tmpModelId: kotlin.Long
          _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          val _tmpSyncType: kotlin.Int
          _tmpSyncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpImageType: kotlin.String
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          val _tmpParentId: kotlin.Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpPriority: kotlin.Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpRemoteId: kotlin.String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          _item = Sync().apply {
            _id = _tmp
            syncModel = _tmpSyncModel
            modelId = _tmpModelId
            syncType = _tmpSyncType
            status = _tmpStatus
            imageType = _tmpImageType
            parentId = _tmpParentId
            priority = _tmpPriority
            remoteId = _tmpRemoteId
            val _tmpWaitForParent: kotlin.Boolean
            val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfWaitForParent).toInt()
            _tmpWaitForParent = _tmp_1 != 0
            waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: kotlin.Boolean
            val _tmp_2: kotlin.Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_2 != 0
            needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: kotlin.String
            _tmpParentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            parentRemoteId = _tmpParentRemoteId
            val _tmpLastExecutedTime: kotlin.Long
            _tmpLastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            lastExecutedTime = _tmpLastExecutedTime
          }
          _result.add(_item)
        }
        return@q _result
      } finally {
        _stmt.close()
      }
}) as List<Sync>
  }

  /**
   * Hands the write to DaoConnectionAction, built from status, id and the constant 3, and runs it
   * in a writable transaction. Any value the block returns is discarded.
   */
  public override fun updateStatus(status: Int, id: Long): Unit {
      performBlocking(__db, false, true, DaoConnectionAction(status, id, 3))
  }

  /**
   * Runs RemoteVersionUpdater, built from syncModel, id and the constant 4, in a writable
   * transaction. updateParentRemoteId passes its arguments in the opposite order with the constant
   * 3, so copying one call into the other changes which values go where.
   */
  public override fun updateRemoteId(id: Long, syncModel: String): Unit {
      performBlocking(__db, false, true, RemoteVersionUpdater(syncModel, id, 4))
  }

  /**
   * Runs RemoteVersionUpdater, built from id, syncModel and the constant 3, in a writable
   * transaction. Nothing is returned to the caller.
   */
  public override fun updateParentRemoteId(id: Long, syncModel: String): Unit {
      performBlocking(__db, false, true, RemoteVersionUpdater(id, syncModel, 3))
  }

  /**
   * The id parameter is compared with lastExecutedTime, not with _id, so the returned row can have
   * any _id.
   */
  public override fun getById(id: Long): Sync? {
      return performBlocking(__db, true, false, q@{ p1: Any? ->
                val connection = p1 as SQLiteConnection
                SyncDao_Impl
                // This picks one due sync entry: lastExecutedTime strictly before id, highest
                // priority first, and ties broken by the smallest _id. It returns null when
                // nothing is due.
                val statement =
                    connection.prepare(sql = "SELECT * FROM Sync where lastExecutedTime < ? ORDER BY priority DESC , _id ASC LIMIT 1")
                try {
                    // Example: with id 1000, a row with lastExecutedTime 999 qualifies and one
                    // with 1000 does not. Among the qualifying rows, priority 5 wins over priority
                    // 3, and at equal priority _id 4 wins over _id 9.
                    statement.bindLong(1, id)
                    val columnIndexOfId = getColumnIndexOrThrow(statement, "_id")
                    val columnIndexOfSyncModel = getColumnIndexOrThrow(statement, "syncModel")
                    val columnIndexOfModelId = getColumnIndexOrThrow(statement, "modelId")
                    val columnIndexOfSyncType = getColumnIndexOrThrow(statement, "syncType")
                    val columnIndexOfStatus = getColumnIndexOrThrow(statement, "status")
                    val columnIndexOfImageType = getColumnIndexOrThrow(statement, "imageType")
                    val columnIndexOfParentId = getColumnIndexOrThrow(statement, "parentId")
                    val columnIndexOfPriority = getColumnIndexOrThrow(statement, "priority")
                    val columnIndexOfRemoteId = getColumnIndexOrThrow(statement, "remoteId")
                    val columnIndexOfWaitForParent = getColumnIndexOrThrow(statement, "waitForParent")
                    val columnIndexOfNeedToGetChild = getColumnIndexOrThrow(statement, "needToGetChild")
                    val columnIndexOfParentRemoteId = getColumnIndexOrThrow(statement, "parentRemoteId")
                    val columnIndexOfLastExecutedTime = getColumnIndexOrThrow(statement, "lastExecutedTime")
                    val returnValue: Sync?
                    if (statement.step()) {
                        // The row is mapped field by field straight from the statement using the
                        // indices resolved above; waitForParent and needToGetChild become true for
                        // any nonzero stored value.
                        returnValue = Sync().apply {
                            _id = statement.getLong(columnIndexOfId)
                            syncModel = statement.getText(columnIndexOfSyncModel)
                            modelId = statement.getLong(columnIndexOfModelId)
                            syncType =
                                statement.getLong(columnIndexOfSyncType).toInt()
                            status = statement.getLong(columnIndexOfStatus).toInt()
                            imageType = statement.getText(columnIndexOfImageType)
                            this.parentId = statement.getLong(columnIndexOfParentId)
                            priority = statement.getLong(columnIndexOfPriority)
                                .toInt()
                            remoteId = statement.getText(columnIndexOfRemoteId)
                            waitForParent =
                                statement.getLong(columnIndexOfWaitForParent)
                                    .toInt() != 0
                            needToGetChild =
                                statement.getLong(columnIndexOfNeedToGetChild)
                                    .toInt() != 0
                            parentRemoteId = statement.getText(columnIndexOfParentRemoteId)
                            lastExecutedTime =
                                statement.getLong(columnIndexOfLastExecutedTime)
                        }
                    } else {
                        returnValue = null
                    }
                    returnValue
                } finally {
                    statement.close()
                }
}) as Sync?
  }

  /**
   * Passes time before id to TagAndSyncStatementRunner, together with the constant 3. Both are
   * Long, so a swapped order would still compile.
   */
  public override fun updateLastSyncTime(id: Long, time: Long): Unit {
      // Marks the record in progress (-2) at the given time.
      performBlocking(__db, false, true, TagAndSyncStatementRunner(time, id, 3))
  }

  /**
   * The statement has neither ORDER BY nor LIMIT. Only the first stepped row is returned and any
   * further matches are ignored, and which match comes first is left to SQLite.
   */
  public override fun getFirstByModel(modelId: String, syncModel: String): Sync? {
      return performBlocking(__db, true, false, q@{ stmtOrConnection: Any? ->
        val second = modelId
        val first = syncModel
        val connection = stmtOrConnection as SQLiteConnection
        // syncModel binds syncModel and modelId binds remoteId.
        val stmt = connection.prepare("SELECT * FROM Sync where syncModel = ? AND remoteId = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "_id")
          val _cursorIndexOfSyncModel = getColumnIndexOrThrow(stmt, "syncModel")
          val _cursorIndexOfModelId = getColumnIndexOrThrow(stmt, "modelId")
          val _cursorIndexOfSyncType = getColumnIndexOrThrow(stmt, "syncType")
          val _cursorIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
          val _cursorIndexOfImageType = getColumnIndexOrThrow(stmt, "imageType")
          val _cursorIndexOfParentId = getColumnIndexOrThrow(stmt, "parentId")
          val _cursorIndexOfPriority = getColumnIndexOrThrow(stmt, "priority")
          val _cursorIndexOfRemoteId = getColumnIndexOrThrow(stmt, "remoteId")
          val _cursorIndexOfWaitForParent = getColumnIndexOrThrow(stmt, "waitForParent")
          val _cursorIndexOfNeedToGetChild = getColumnIndexOrThrow(stmt, "needToGetChild")
          val _cursorIndexOfParentRemoteId = getColumnIndexOrThrow(stmt, "parentRemoteId")
          val _cursorIndexOfLastExecutedTime = getColumnIndexOrThrow(stmt, "lastExecutedTime")
          val _result: Sync?
          if (stmt.step()) {
            _result = Sync()
            _result._id = stmt.getLong(_cursorIndexOfId)
            val _tmpSyncModel: String
            _tmpSyncModel = stmt.getText(_cursorIndexOfSyncModel)
            _result.syncModel = _tmpSyncModel
            _result.modelId = stmt.getLong(_cursorIndexOfModelId)
            _result.syncType = stmt.getLong(_cursorIndexOfSyncType).toInt()
            _result.status = stmt.getLong(_cursorIndexOfStatus).toInt()
            val _tmpImageType: String
            _tmpImageType = stmt.getText(_cursorIndexOfImageType)
            _result.imageType = _tmpImageType
            _result.parentId = stmt.getLong(_cursorIndexOfParentId)
            _result.priority = stmt.getLong(_cursorIndexOfPriority).toInt()
            val _tmpRemoteId: String
            _tmpRemoteId = stmt.getText(_cursorIndexOfRemoteId)
            _result.remoteId = _tmpRemoteId
            val _tmpWaitForParent: Boolean
            val _tmp: Int
            _tmp = stmt.getLong(_cursorIndexOfWaitForParent).toInt()
            _tmpWaitForParent = _tmp != 0
            _result.waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: Boolean
            val _tmp_1: Int
            _tmp_1 = stmt.getLong(_cursorIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_1 != 0
            _result.needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: String
            _tmpParentRemoteId = stmt.getText(_cursorIndexOfParentRemoteId)
            _result.parentRemoteId = _tmpParentRemoteId
            _result.lastExecutedTime = stmt.getLong(_cursorIndexOfLastExecutedTime)
          } else {
            _result = null
          }
          return@q _result
        } finally {
          stmt.close()
        }
}) as Sync?
  }

  /**
   * Returns one row matching all three values, or null. With LIMIT 1 and no ORDER BY, the choice
   * among several matches is not fixed. use closes the statement on every path, and readSync maps
   * the row.
   */
  public override fun getByModelAndRemote(
    modelId: String,
    syncModel: String,
    syncImageTypes: String,
  ): Sync? {
      return performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT * FROM Sync where syncModel = ? AND remoteId = ? AND imageType = ? LIMIT 1").use { _stmt ->
          _stmt.bindText(1, syncModel)
          // modelId fills the remoteId placeholder and syncImageTypes fills the imageType one; the
          // parameter names differ from the columns they filter.
          _stmt.bindText(2, modelId)
          _stmt.bindText(3, syncImageTypes)
          if (_stmt.step()) readSync(_stmt) else null
        }
      }
  }

  /**
   * The status parameter filters the syncType column. Ties are broken by highest priority, then
   * lowest _id, the same order getNextPending uses.
   */
  public override fun getByTypeModelAndImage(
    status: Int,
    modelId: Long?,
    syncModel: String,
  ): Sync? {
      return performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT * FROM Sync where syncModel = ? AND modelId = ? AND syncType = ? ORDER BY priority DESC , _id  ASC LIMIT 1").use { _stmt ->
          _stmt.bindText(1, syncModel)
          // modelId!! throws NullPointerException for a null modelId after the statement is
          // prepared; use still closes the statement, and no row is read.
          _stmt.bindLong(2, modelId!!)
          _stmt.bindLong(3, status.toLong())
          if (_stmt.step()) readSync(_stmt) else null
        }
      }
  }

  // Maps the current row of a SELECT * FROM Sync statement.
  private fun readSync(_stmt: SQLiteStatement): Sync = Sync().apply {
    // Each index is looked up by name on every call, so a calling loop pays that lookup for each
    // row. A result set lacking any of these thirteen columns throws instead of leaving a field at
    // its default.
    _id = _stmt.getLong(getColumnIndexOrThrow(_stmt, "_id"))
    syncModel = _stmt.getText(getColumnIndexOrThrow(_stmt, "syncModel"))
    modelId = _stmt.getLong(getColumnIndexOrThrow(_stmt, "modelId"))
    syncType = _stmt.getLong(getColumnIndexOrThrow(_stmt, "syncType")).toInt()
    status = _stmt.getLong(getColumnIndexOrThrow(_stmt, "status")).toInt()
    imageType = _stmt.getText(getColumnIndexOrThrow(_stmt, "imageType"))
    parentId = _stmt.getLong(getColumnIndexOrThrow(_stmt, "parentId"))
    priority = _stmt.getLong(getColumnIndexOrThrow(_stmt, "priority")).toInt()
    remoteId = _stmt.getText(getColumnIndexOrThrow(_stmt, "remoteId"))
    // Any nonzero stored value, such as 2, reads as true; only 0 reads as false.
    waitForParent = _stmt.getLong(getColumnIndexOrThrow(_stmt, "waitForParent")) != 0L
    needToGetChild = _stmt.getLong(getColumnIndexOrThrow(_stmt, "needToGetChild")) != 0L
    parentRemoteId = _stmt.getText(getColumnIndexOrThrow(_stmt, "parentRemoteId"))
    lastExecutedTime = _stmt.getLong(getColumnIndexOrThrow(_stmt, "lastExecutedTime"))
  }

  /**
   * Deletes every row whose syncModel and remoteId equal the arguments; no column is updated. The
   * delete runs in a transaction, and the number of removed rows is not returned.
   */
  public override fun updateRemoteIdByParent(syncModel: String, remoteId: String): Unit {
      performBlocking(__db, false, true, q@{ stmtOrConnection: Any? ->
        val second = remoteId
        val first = syncModel
        val connection = stmtOrConnection as SQLiteConnection
        val stmt = connection.prepare("DELETE FROM Sync where syncModel = ? AND remoteId = ?")
        try {
          stmt.bindText(1, first)
          stmt.bindText(2, second)
          // A single step runs the DELETE to completion; there are no result rows to read.
          stmt.step()
        } finally {
          stmt.close()
        }
        // The block yields Unit explicitly because performBlocking expects a value, and nothing is
        // needed from the DELETE.
        return@q Unit
})
  }

  /**
   * Returns every row whose status is anything other than -1, including -2 and positive values, in
   * no fixed order. The needToGetChild column plays no part in the filter.
   */
  public override fun getAllNeedingChild(): List<Sync> {
      return performBlocking(__db, true, false, q@{ p1: Any? ->
      val _connection = p1 as SQLiteConnection
      val _sql: String = "SELECT * FROM Sync where status != -1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncModel: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncModel")
        val _columnIndexOfModelId: kotlin.Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfSyncType: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncType")
        val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfImageType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageType")
        val _columnIndexOfParentId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfPriority: kotlin.Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfWaitForParent: kotlin.Int = getColumnIndexOrThrow(_stmt, "waitForParent")
        val _columnIndexOfNeedToGetChild: kotlin.Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
        val _columnIndexOfParentRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
        val _columnIndexOfLastExecutedTime: kotlin.Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
        val _result: MutableList<Sync> = mutableListOf()
        while (_stmt.step()) {
          val _item: Sync
          val _tmp: kotlin.Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncModel: kotlin.String
          _tmpSyncModel = _stmt.getText(_columnIndexOfSyncModel)
          val _tmpModelId: kotlin.Long
          _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          val _tmpSyncType: kotlin.Int
          _tmpSyncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpImageType: kotlin.String
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          val _tmpParentId: kotlin.Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpPriority: kotlin.Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpRemoteId: kotlin.String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          _item = Sync().apply {
            _id = _tmp
            syncModel = _tmpSyncModel
            modelId = _tmpModelId
            syncType = _tmpSyncType
            status = _tmpStatus
            imageType = _tmpImageType
            parentId = _tmpParentId
            priority = _tmpPriority
            remoteId = _tmpRemoteId
            val _tmpWaitForParent: kotlin.Boolean
            val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfWaitForParent).toInt()
            _tmpWaitForParent = _tmp_1 != 0
            waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: kotlin.Boolean
            val _tmp_2: kotlin.Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_2 != 0
            needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: kotlin.String
            _tmpParentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            parentRemoteId = _tmpParentRemoteId
            val _tmpLastExecutedTime: kotlin.Long
            _tmpLastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            lastExecutedTime = _tmpLastExecutedTime
          }
          _result.add(_item)
        }
        return@q _result
      } finally {
        _stmt.close()
      }
}) as List<Sync>
  }

  /**
   * Counts every row with a negative status, but only when at least one such row has waitForParent
   * = 0; otherwise it returns 0. This is the same gate that observeAll applies.
   */
  public override fun count(): Int {
      return (performBlocking(__db, true, false, q@{ p1: Any? ->
      val _connection = p1 as SQLiteConnection
      // Example: rows with (status -1, waitForParent 1), (-1, 1) and (-2, 0) give 3, because the
      // third row opens the gate and then all three are counted. Remove the third row and the
      // result is 0.
      val _sql: String =
          "SELECT CASE WHEN EXISTS (SELECT 1 FROM Sync WHERE status < 0 AND waitForParent = 0) THEN (SELECT COUNT(*) FROM Sync WHERE status < 0) ELSE 0 END"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A SELECT with no FROM clause yields exactly one row, so the else branch only serves as a
        // fallback. getLong(0) reads the single unnamed result column.
        val _result: kotlin.Int = if (_stmt.step()) {
          val _tmp: kotlin.Int
          _tmp = _stmt.getLong(0).toInt()
          _tmp
        } else {
          0
        }
        return@q _result
      } finally {
        _stmt.close()
      }
}) as Number).toInt()
  }

  /**
   * Returns every row in the table with no filter, in no fixed order; waitForParent is not
   * checked.
   */
  public override fun getAllWaiting(): List<Sync> {
      return performBlocking(__db, true, false, q@{ p1: Any? ->
      val _connection = p1 as SQLiteConnection
      val _sql: String = "SELECT * FROM Sync"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncModel: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncModel")
        val _columnIndexOfModelId: kotlin.Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfSyncType: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncType")
        val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfImageType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageType")
        val _columnIndexOfParentId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfPriority: kotlin.Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfWaitForParent: kotlin.Int = getColumnIndexOrThrow(_stmt, "waitForParent")
        val _columnIndexOfNeedToGetChild: kotlin.Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
        val _columnIndexOfParentRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
        val _columnIndexOfLastExecutedTime: kotlin.Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
        val _result: MutableList<Sync> = mutableListOf()
        while (_stmt.step()) {
          val _item: Sync
          val _tmp: kotlin.Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncModel: kotlin.String
          _tmpSyncModel = _stmt.getText(_columnIndexOfSyncModel)
          val _tmpModelId: kotlin.Long
          _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          val _tmpSyncType: kotlin.Int
          _tmpSyncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpImageType: kotlin.String
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          val _tmpParentId: kotlin.Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpPriority: kotlin.Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpRemoteId: kotlin.String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          _item = Sync().apply {
            _id = _tmp
            syncModel = _tmpSyncModel
            modelId = _tmpModelId
            syncType = _tmpSyncType
            status = _tmpStatus
            imageType = _tmpImageType
            parentId = _tmpParentId
            priority = _tmpPriority
            remoteId = _tmpRemoteId
            val _tmpWaitForParent: kotlin.Boolean
            val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfWaitForParent).toInt()
            _tmpWaitForParent = _tmp_1 != 0
            waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: kotlin.Boolean
            val _tmp_2: kotlin.Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_2 != 0
            needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: kotlin.String
            _tmpParentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            parentRemoteId = _tmpParentRemoteId
            val _tmpLastExecutedTime: kotlin.Long
            _tmpLastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            lastExecutedTime = _tmpLastExecutedTime
          }
          _result.add(_item)
        }
        return@q _result
      } finally {
        _stmt.close()
      }
}) as List<Sync>
  }

  /**
   * Returns all rows whose syncModel equals the argument, in no fixed order. use closes the
   * statement whether the loop completes or throws.
   */
  public override fun getByType(syncModel: String): List<Sync> {
      return performBlocking(__db, true, false, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                connection.prepare("SELECT * FROM Sync where syncModel = ?")
                    .use { statement ->
                        statement.bindText(1, syncModel)
                        val stmt1 = statement
                        val _columnIndexOfId = getColumnIndexOrThrow(stmt1, "_id")
                        val _columnIndexOfSyncModel = getColumnIndexOrThrow(stmt1, "syncModel")
                        val _columnIndexOfModelId = getColumnIndexOrThrow(stmt1, "modelId")
                        val _columnIndexOfSyncType = getColumnIndexOrThrow(stmt1, "syncType")
                        val _columnIndexOfStatus = getColumnIndexOrThrow(stmt1, "status")
                        val _columnIndexOfImageType = getColumnIndexOrThrow(stmt1, "imageType")
                        val _columnIndexOfParentId = getColumnIndexOrThrow(stmt1, "parentId")
                        val _columnIndexOfPriority = getColumnIndexOrThrow(stmt1, "priority")
                        val _columnIndexOfRemoteId = getColumnIndexOrThrow(stmt1, "remoteId")
                        val _columnIndexOfWaitForParent = getColumnIndexOrThrow(stmt1, "waitForParent")
                        val _columnIndexOfNeedToGetChild = getColumnIndexOrThrow(stmt1, "needToGetChild")
                        val _columnIndexOfParentRemoteId = getColumnIndexOrThrow(stmt1, "parentRemoteId")
                        val _columnIndexOfLastExecutedTime = getColumnIndexOrThrow(stmt1, "lastExecutedTime")
                        val _result = mutableListOf<Sync>()
                        while (stmt1.step()) {
                            val _item: Sync
                            _item = Sync()
                            _item._id = stmt1.getLong(_columnIndexOfId)
                            _item.syncModel = stmt1.getText(_columnIndexOfSyncModel)
                            _item.modelId = stmt1.getLong(_columnIndexOfModelId)
                            _item.syncType = stmt1.getLong(_columnIndexOfSyncType).toInt()
                            _item.status = stmt1.getLong(_columnIndexOfStatus).toInt()
                            _item.imageType = stmt1.getText(_columnIndexOfImageType)
                            _item.parentId = stmt1.getLong(_columnIndexOfParentId)
                            _item.priority = stmt1.getLong(_columnIndexOfPriority).toInt()
                            _item.remoteId = stmt1.getText(_columnIndexOfRemoteId)
                            val _tmpWaitForParent: Boolean
                            _tmpWaitForParent = stmt1.getLong(_columnIndexOfWaitForParent).toInt() != 0
                            _item.waitForParent = _tmpWaitForParent
                            val _tmpNeedToGetChild: Boolean
                            _tmpNeedToGetChild = stmt1.getLong(_columnIndexOfNeedToGetChild).toInt() != 0
                            _item.needToGetChild = _tmpNeedToGetChild
                            _item.parentRemoteId = stmt1.getText(_columnIndexOfParentRemoteId)
                            _item.lastExecutedTime = stmt1.getLong(_columnIndexOfLastExecutedTime)
                            _result.add(_item)
                        }
                        _result
                    }
}) as List<Sync>
  }

  /**
   * createFlow runs the query again each time Room records a write to the Sync table, so
   * subscribers get a fresh list after each change. The false argument means the query itself runs
   * outside a transaction.
   */
  public override fun observeAll(): Flow<List<Sync>> {
      // Room reruns the query only for writes to the tables named here, so changes to other tables
      // do not refresh this list.
      val _tmpTableNames: Array<String> = arrayOf("Sync")
      return createFlow(__db, false, _tmpTableNames, q@{ p1: Any? ->
      val _connection = p1 as SQLiteConnection
      // This returns rows only when at least one row with a negative status has waitForParent =
      // 0. The rows returned include waiting rows. For example, three rows with status < 0 that
      // all have waitForParent = 1 give an empty list. If one of the three has waitForParent = 0,
      // all 3 are returned, not 1.
      val _sql: String =
          "SELECT * FROM Sync WHERE status < 0 AND EXISTS (SELECT 1 FROM Sync WHERE status < 0 AND waitForParent = 0)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Sync> = mutableListOf()
        while (_stmt.step()) {
          // readSync resolves column indices by name for each row, so this loop does not cache
          // them the way the performBlocking queries do.
          _result.add(readSync(_stmt))
        }
        return@q _result
      } finally {
        _stmt.close()
      }
}) as Flow<List<Sync>>
  }

  /**
   * Returns rows of the given syncType with a negative status, capped at 25 by the bound LIMIT.
   * With no ORDER BY, which 25 come back when more rows match is not fixed.
   */
  public override fun getSyncsBySyncType(syncType: Int): List<Sync> {
      return performBlocking(__db, true, false, q@{ p1: Any? ->
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement =
                _connection.prepare("SELECT * FROM Sync where syncType = ? AND status < 0 LIMIT ?")
            try {
                _stmt.bindLong(1, syncType.toLong())
                _stmt.bindLong(2, 25L)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfSyncModel: Int = getColumnIndexOrThrow(_stmt, "syncModel")
                val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
                val _columnIndexOfSyncType: Int = getColumnIndexOrThrow(_stmt, "syncType")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfImageType: Int = getColumnIndexOrThrow(_stmt, "imageType")
                val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
                val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
                val _columnIndexOfWaitForParent: Int = getColumnIndexOrThrow(_stmt, "waitForParent")
                val _columnIndexOfNeedToGetChild: Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
                val _columnIndexOfParentRemoteId: Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
                val _columnIndexOfLastExecutedTime: Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
                val _result: MutableList<Sync> = ArrayList()
                while (_stmt.step()) {
                    val _item = Sync()
                    _item._id = _stmt.getLong(_columnIndexOfId)
                    _item.syncModel = _stmt.getText(_columnIndexOfSyncModel)
                    _item.modelId = _stmt.getLong(_columnIndexOfModelId)
                    _item.syncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
                    _item.status = _stmt.getLong(_columnIndexOfStatus).toInt()
                    _item.imageType = _stmt.getText(_columnIndexOfImageType)
                    _item.parentId = _stmt.getLong(_columnIndexOfParentId)
                    _item.priority = _stmt.getLong(_columnIndexOfPriority).toInt()
                    _item.remoteId = _stmt.getText(_columnIndexOfRemoteId)
                    _item.waitForParent = _stmt.getLong(_columnIndexOfWaitForParent).toInt() != 0
                    _item.needToGetChild = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt() != 0
                    _item.parentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
                    _item.lastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
}) as List<Sync>
  }

  /**
   * Picks one row with status -1 and waitForParent 0, highest priority first and lowest _id on
   * ties. Unlike getNextPending, it has no syncModel or priority filter. Rows reset by
   * deleteByModel meet both conditions and become candidates here.
   */
  public override fun getLatest(): Sync? {
      return performBlocking(__db, true, false, q@{ p1: Any? ->
      val _connection = p1 as SQLiteConnection
      val _sql: String =
          "SELECT * FROM Sync where status == -1 and waitForParent = 0 ORDER BY priority DESC , _id ASC LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncModel: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncModel")
        val _columnIndexOfModelId: kotlin.Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfSyncType: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncType")
        val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfImageType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageType")
        val _columnIndexOfParentId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfPriority: kotlin.Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfWaitForParent: kotlin.Int = getColumnIndexOrThrow(_stmt, "waitForParent")
        val _columnIndexOfNeedToGetChild: kotlin.Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
        val _columnIndexOfParentRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
        val _columnIndexOfLastExecutedTime: kotlin.Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
        val _result: Sync?
        if (_stmt.step()) {
          val _tmp: kotlin.Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncModel: kotlin.String
          _tmpSyncModel = _stmt.getText(_columnIndexOfSyncModel)
          val _tmpModelId: kotlin.Long
          _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          val _tmpSyncType: kotlin.Int
          _tmpSyncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpImageType: kotlin.String
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          val _tmpParentId: kotlin.Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpPriority: kotlin.Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpRemoteId: kotlin.String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          _result = Sync().apply {
            _id = _tmp
            syncModel = _tmpSyncModel
            modelId = _tmpModelId
            syncType = _tmpSyncType
            status = _tmpStatus
            imageType = _tmpImageType
            parentId = _tmpParentId
            priority = _tmpPriority
            remoteId = _tmpRemoteId
            val _tmpWaitForParent: kotlin.Boolean
            val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfWaitForParent).toInt()
            _tmpWaitForParent = _tmp_1 != 0
            waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: kotlin.Boolean
            val _tmp_2: kotlin.Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_2 != 0
            needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: kotlin.String
            _tmpParentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            parentRemoteId = _tmpParentRemoteId
            val _tmpLastExecutedTime: kotlin.Long
            _tmpLastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            lastExecutedTime = _tmpLastExecutedTime
          }
        } else {
          _result = null
        }
        return@q _result
      } finally {
        _stmt.close()
      }
}) as Sync?
  }

  /**
   * The statement is closed in finally, and each call returns a new ArrayList that the caller can
   * keep or modify.
   */
  public override fun getChildren(parentId: Long): List<Sync> {
      return performBlocking(__db, true, false, q@{ p1: Any? ->
                val connection = p1 as SQLiteConnection
                SyncDao_Impl
                val statement =
                    connection.prepare(sql = "SELECT * FROM Sync where parentId = ? and syncModel = ?")
                try {
                    statement.bindLong(1, parentId)
                    // parentId is the parent id, and syncModel is fixed to "PAGE", so only page
                    // entries under that parent are returned. They come back in no fixed order,
                    // and as an empty list when none match.
                    statement.bindText(2, "PAGE")
                    val columnIndexOfId = getColumnIndexOrThrow(statement, "_id")
                    val columnIndexOfSyncModel = getColumnIndexOrThrow(statement, "syncModel")
                    val columnIndexOfModelId = getColumnIndexOrThrow(statement, "modelId")
                    val columnIndexOfSyncType = getColumnIndexOrThrow(statement, "syncType")
                    val columnIndexOfStatus = getColumnIndexOrThrow(statement, "status")
                    val columnIndexOfImageType = getColumnIndexOrThrow(statement, "imageType")
                    val columnIndexOfParentId = getColumnIndexOrThrow(statement, "parentId")
                    val columnIndexOfPriority = getColumnIndexOrThrow(statement, "priority")
                    val columnIndexOfRemoteId = getColumnIndexOrThrow(statement, "remoteId")
                    val columnIndexOfWaitForParent = getColumnIndexOrThrow(statement, "waitForParent")
                    val columnIndexOfNeedToGetChild = getColumnIndexOrThrow(statement, "needToGetChild")
                    val columnIndexOfParentRemoteId = getColumnIndexOrThrow(statement, "parentRemoteId")
                    val columnIndexOfLastExecutedTime = getColumnIndexOrThrow(statement, "lastExecutedTime")
                    val list = ArrayList<Sync>()
                    while (statement.step()) {
                        list.add(Sync().apply {
                            _id = statement.getLong(columnIndexOfId)
                            syncModel = statement.getText(columnIndexOfSyncModel)
                            modelId = statement.getLong(columnIndexOfModelId)
                            syncType =
                                statement.getLong(columnIndexOfSyncType).toInt()
                            status = statement.getLong(columnIndexOfStatus).toInt()
                            imageType = statement.getText(columnIndexOfImageType)
                            this.parentId = statement.getLong(columnIndexOfParentId)
                            priority = statement.getLong(columnIndexOfPriority)
                                .toInt()
                            remoteId = statement.getText(columnIndexOfRemoteId)
                            waitForParent =
                                statement.getLong(columnIndexOfWaitForParent)
                                    .toInt() != 0
                            needToGetChild =
                                statement.getLong(columnIndexOfNeedToGetChild)
                                    .toInt() != 0
                            parentRemoteId = statement.getText(columnIndexOfParentRemoteId)
                            lastExecutedTime =
                                statement.getLong(columnIndexOfLastExecutedTime)
                        })
                    }
                    list
                } finally {
                    statement.close()
                }
}) as List<Sync>
  }

  /**
   * The flow's element type is nullable, but the block always emits a list, which is empty when no
   * row has a positive status. Like observeAll, it reruns after every write to the Sync table.
   */
  public override fun observePending(): Flow<List<Sync>?> {
      val _tmpTableNames: Array<String> = arrayOf("Sync")
      return createFlow(__db, false, _tmpTableNames, q@{ p1: Any? ->
      val _connection = p1 as SQLiteConnection
      // Only rows with a status above zero are returned. Rows with status -1 or any other negative
      // value are left out.
      val _sql: String = "SELECT * FROM Sync WHERE status > 0"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Sync> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readSync(_stmt))
        }
        return@q _result
      } finally {
        _stmt.close()
      }
}) as Flow<List<Sync>?>
  }

  /**
   * The modelId parameter is bound to LIMIT, not to a column, so it caps how many rows come back.
   * Only rows with status -1 and waitForParent = 1 qualify, ordered by priority descending and
   * then _id ascending.
   */
  public override fun getByPriority(modelId: Int): List<Sync> {
      return performBlocking(__db, true, false, q@{ p1: Any? ->
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement =
                _connection.prepare("SELECT * FROM Sync where status == -1 and waitForParent = 1 ORDER BY priority DESC, _id ASC LIMIT ?")
            try {
                // Example: 10 returns at most the first 10 rows in that order and 0 returns an
                // empty list. SQLite treats a negative LIMIT as no limit, so -1 returns every
                // matching row.
                _stmt.bindLong(1, modelId.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfSyncModel: Int = getColumnIndexOrThrow(_stmt, "syncModel")
                val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
                val _columnIndexOfSyncType: Int = getColumnIndexOrThrow(_stmt, "syncType")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfImageType: Int = getColumnIndexOrThrow(_stmt, "imageType")
                val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
                val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
                val _columnIndexOfWaitForParent: Int = getColumnIndexOrThrow(_stmt, "waitForParent")
                val _columnIndexOfNeedToGetChild: Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
                val _columnIndexOfParentRemoteId: Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
                val _columnIndexOfLastExecutedTime: Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
                val _result: MutableList<Sync> = ArrayList()
                while (_stmt.step()) {
                    val _item = Sync()
                    _item._id = _stmt.getLong(_columnIndexOfId)
                    _item.syncModel = _stmt.getText(_columnIndexOfSyncModel)
                    _item.modelId = _stmt.getLong(_columnIndexOfModelId)
                    _item.syncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
                    _item.status = _stmt.getLong(_columnIndexOfStatus).toInt()
                    _item.imageType = _stmt.getText(_columnIndexOfImageType)
                    _item.parentId = _stmt.getLong(_columnIndexOfParentId)
                    _item.priority = _stmt.getLong(_columnIndexOfPriority).toInt()
                    _item.remoteId = _stmt.getText(_columnIndexOfRemoteId)
                    _item.waitForParent = _stmt.getLong(_columnIndexOfWaitForParent).toInt() != 0
                    _item.needToGetChild = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt() != 0
                    _item.parentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
                    _item.lastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
}) as List<Sync>
  }

  /**
   * Deletes the row with this _id inside a transaction. An id with no row changes nothing, and no
   * error or count is returned.
   */
  public override fun deleteById(id: Long): Unit {
      performBlocking(__db, false, true, q@{ p1: Any? ->
                val connection = p1 as SQLiteConnection
                SyncDao_Impl
                val statement =
                    connection.prepare(sql = "DELETE FROM Sync where _id = ?")
                try {
                    statement.bindLong(1, id)
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
})
  }

  /**
   * Returns every row with this syncModel and modelId, in no fixed order. A null modelId throws
   * NullPointerException at the bind, before any row is read, and the statement is still closed.
   */
  public override fun getByModelAndId(syncModel: String, modelId: Long?): List<Sync> {
      return performBlocking(__db, true, false, q@{ p1: Any? ->
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        val _sql: String = "SELECT * FROM Sync where syncModel = ? AND modelId = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, syncModel)
          _argIndex = 2
          _stmt.bindLong(_argIndex, modelId!!)
          val _columnIndexOf_id: Int = getColumnIndexOrThrow(_stmt, "_id")
          val _columnIndexOfSyncModel: Int = getColumnIndexOrThrow(_stmt, "syncModel")
          val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
          val _columnIndexOfSyncType: Int = getColumnIndexOrThrow(_stmt, "syncType")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfImageType: Int = getColumnIndexOrThrow(_stmt, "imageType")
          val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
          val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
          val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
          val _columnIndexOfWaitForParent: Int = getColumnIndexOrThrow(_stmt, "waitForParent")
          val _columnIndexOfNeedToGetChild: Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
          val _columnIndexOfParentRemoteId: Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
          val _columnIndexOfLastExecutedTime: Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
          val _result: MutableList<Sync> = mutableListOf<Sync>()
          while (_stmt.step()) {
            val _item: Sync
            _item = Sync()
            _item._id = _stmt.getLong(_columnIndexOf_id)
            _item.syncModel = _stmt.getText(_columnIndexOfSyncModel)
            _item.modelId = _stmt.getLong(_columnIndexOfModelId)
            _item.syncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
            _item.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            _item.imageType = _stmt.getText(_columnIndexOfImageType)
            _item.parentId = _stmt.getLong(_columnIndexOfParentId)
            _item.priority = _stmt.getLong(_columnIndexOfPriority).toInt()
            _item.remoteId = _stmt.getText(_columnIndexOfRemoteId)
            _item.waitForParent = _stmt.getLong(_columnIndexOfWaitForParent).toInt() != 0
            _item.needToGetChild = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt() != 0
            _item.parentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            _item.lastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            _result.add(_item)
          }
          return@q _result
        } finally {
          _stmt.close()
        }
}) as List<Sync>
  }

  /**
   * Deletes nothing. It sets status to -1 and waitForParent to 0 on every row whose parentRemoteId
   * matches and whose syncModel is ALL_PAGE. That makes those rows eligible for getLatest and
   * opens the gate in count and observeAll.
   */
  public override fun deleteByModel(remoteParentId: String): Unit {
      performBlocking(__db, false, true, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                connection.prepare("UPDATE Sync SET status = -1 , waitForParent = 0 where parentRemoteId = ? AND syncModel = ?")
                    .use { statement ->
                        statement.bindText(1, remoteParentId)
                        // Parameter 2 is fixed to ALL_PAGE, the same value getByImageType filters
                        // on, so for a given parentRemoteId that method lists exactly the rows
                        // this call resets.
                        statement.bindText(2, "ALL_PAGE")
                        // step runs the UPDATE once; the number of changed rows is not reported
                        // back.
                        statement.step()
                    }
                Unit
})
  }

  /**
   * Returns rows whose status is exactly 7001, 7002, 408 or 429, or lies between 500 and 599
   * inclusive. Any other status, including every negative one, is left out.
   */
  public override fun getAll(): List<Sync> {
      return performBlocking(__db, true, false, q@{ p1: Any? ->
      val _connection = p1 as SQLiteConnection
      // Example: status 503 and 599 match, while 600 and 499 do not, because the range test is >=
      // 500 and < 600.
      val _sql: String =
          "SELECT * FROM Sync WHERE status == 7001 OR status == 7002 OR status == 408 OR status == 429 OR (status >= 500 AND status < 600)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncModel: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncModel")
        val _columnIndexOfModelId: kotlin.Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfSyncType: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncType")
        val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfImageType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageType")
        val _columnIndexOfParentId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfPriority: kotlin.Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfWaitForParent: kotlin.Int = getColumnIndexOrThrow(_stmt, "waitForParent")
        val _columnIndexOfNeedToGetChild: kotlin.Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
        val _columnIndexOfParentRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
        val _columnIndexOfLastExecutedTime: kotlin.Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
        val _result: MutableList<Sync> = mutableListOf()
        while (_stmt.step()) {
          val _item: Sync
          val _tmp: kotlin.Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncModel: kotlin.String
          _tmpSyncModel = _stmt.getText(_columnIndexOfSyncModel)
          val _tmpModelId: kotlin.Long
          _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          val _tmpSyncType: kotlin.Int
          _tmpSyncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpImageType: kotlin.String
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          val _tmpParentId: kotlin.Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpPriority: kotlin.Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpRemoteId: kotlin.String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          _item = Sync().apply {
            _id = _tmp
            syncModel = _tmpSyncModel
            modelId = _tmpModelId
            syncType = _tmpSyncType
            status = _tmpStatus
            imageType = _tmpImageType
            parentId = _tmpParentId
            priority = _tmpPriority
            remoteId = _tmpRemoteId
            val _tmpWaitForParent: kotlin.Boolean
            val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfWaitForParent).toInt()
            _tmpWaitForParent = _tmp_1 != 0
            waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: kotlin.Boolean
            val _tmp_2: kotlin.Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_2 != 0
            needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: kotlin.String
            _tmpParentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            parentRemoteId = _tmpParentRemoteId
            val _tmpLastExecutedTime: kotlin.Long
            _tmpLastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            lastExecutedTime = _tmpLastExecutedTime
          }
          _result.add(_item)
        }
        return@q _result
      } finally {
        _stmt.close()
      }
}) as List<Sync>
  }

  /**
   * Uses the same filter as getByModelAndId but returns only the top row by priority descending
   * and then _id ascending, or null when nothing matches. A null modelId throws
   * NullPointerException at the bind.
   */
  public override fun getFirstByModelAndId(syncModel: String, modelId: Long?): Sync? {
      return performBlocking(__db, true, false, q@{ p1: Any? ->
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        val _sql: String = "SELECT * FROM Sync where syncModel = ? AND modelId = ? ORDER BY priority DESC, _id  ASC LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, syncModel)
          _argIndex = 2
          _stmt.bindLong(_argIndex, modelId!!)
          val _columnIndexOf_id: Int = getColumnIndexOrThrow(_stmt, "_id")
          val _columnIndexOfSyncModel: Int = getColumnIndexOrThrow(_stmt, "syncModel")
          val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
          val _columnIndexOfSyncType: Int = getColumnIndexOrThrow(_stmt, "syncType")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfImageType: Int = getColumnIndexOrThrow(_stmt, "imageType")
          val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
          val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
          val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
          val _columnIndexOfWaitForParent: Int = getColumnIndexOrThrow(_stmt, "waitForParent")
          val _columnIndexOfNeedToGetChild: Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
          val _columnIndexOfParentRemoteId: Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
          val _columnIndexOfLastExecutedTime: Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
          val _result: Sync?
          if (_stmt.step()) {
            val _item: Sync
            _item = Sync()
            _item._id = _stmt.getLong(_columnIndexOf_id)
            _item.syncModel = _stmt.getText(_columnIndexOfSyncModel)
            _item.modelId = _stmt.getLong(_columnIndexOfModelId)
            _item.syncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
            _item.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            _item.imageType = _stmt.getText(_columnIndexOfImageType)
            _item.parentId = _stmt.getLong(_columnIndexOfParentId)
            _item.priority = _stmt.getLong(_columnIndexOfPriority).toInt()
            _item.remoteId = _stmt.getText(_columnIndexOfRemoteId)
            _item.waitForParent = _stmt.getLong(_columnIndexOfWaitForParent).toInt() != 0
            _item.needToGetChild = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt() != 0
            _item.parentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            _item.lastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            _result = _item
          } else {
            _result = null
          }
          return@q _result
        } finally {
          _stmt.close()
        }
}) as Sync?
  }

  /**
   * The argument is matched against parentRemoteId, not imageType. Because deleteByModel uses the
   * same two conditions, this lists exactly the rows that a deleteByModel call with the same value
   * would reset.
   */
  public override fun getByImageType(parentRemoteId: String): List<Sync> {
      return performBlocking(__db, true, false, q@{ input: Any? ->
                val connection = input as SQLiteConnection
                // Placeholder 1 is syncModel and is fixed to "ALL_PAGE". The parentRemoteId fills
                // placeholder 2, parentRemoteId. Bind indices must follow the order of the "?"
                // marks in the SQL text.
                connection.prepare("SELECT * FROM Sync where syncModel = ? AND parentRemoteId = ?")
                    .use { statement ->
                        statement.bindText(1, "ALL_PAGE")
                        statement.bindText(2, parentRemoteId)
                        val stmt2 = statement
                        val _columnIndexOfId = getColumnIndexOrThrow(stmt2, "_id")
                        val _columnIndexOfSyncModel = getColumnIndexOrThrow(stmt2, "syncModel")
                        val _columnIndexOfModelId = getColumnIndexOrThrow(stmt2, "modelId")
                        val _columnIndexOfSyncType = getColumnIndexOrThrow(stmt2, "syncType")
                        val _columnIndexOfStatus = getColumnIndexOrThrow(stmt2, "status")
                        val _columnIndexOfImageType = getColumnIndexOrThrow(stmt2, "imageType")
                        val _columnIndexOfParentId = getColumnIndexOrThrow(stmt2, "parentId")
                        val _columnIndexOfPriority = getColumnIndexOrThrow(stmt2, "priority")
                        val _columnIndexOfRemoteId = getColumnIndexOrThrow(stmt2, "remoteId")
                        val _columnIndexOfWaitForParent = getColumnIndexOrThrow(stmt2, "waitForParent")
                        val _columnIndexOfNeedToGetChild = getColumnIndexOrThrow(stmt2, "needToGetChild")
                        val _columnIndexOfParentRemoteId = getColumnIndexOrThrow(stmt2, "parentRemoteId")
                        val _columnIndexOfLastExecutedTime = getColumnIndexOrThrow(stmt2, "lastExecutedTime")
                        val _result = mutableListOf<Sync>()
                        while (stmt2.step()) {
                            val _item: Sync
                            _item = Sync()
                            _item._id = stmt2.getLong(_columnIndexOfId)
                            _item.syncModel = stmt2.getText(_columnIndexOfSyncModel)
                            _item.modelId = stmt2.getLong(_columnIndexOfModelId)
                            _item.syncType = stmt2.getLong(_columnIndexOfSyncType).toInt()
                            _item.status = stmt2.getLong(_columnIndexOfStatus).toInt()
                            _item.imageType = stmt2.getText(_columnIndexOfImageType)
                            _item.parentId = stmt2.getLong(_columnIndexOfParentId)
                            _item.priority = stmt2.getLong(_columnIndexOfPriority).toInt()
                            _item.remoteId = stmt2.getText(_columnIndexOfRemoteId)
                            val _tmpWaitForParent: Boolean
                            _tmpWaitForParent = stmt2.getLong(_columnIndexOfWaitForParent).toInt() != 0
                            _item.waitForParent = _tmpWaitForParent
                            val _tmpNeedToGetChild: Boolean
                            _tmpNeedToGetChild = stmt2.getLong(_columnIndexOfNeedToGetChild).toInt() != 0
                            _item.needToGetChild = _tmpNeedToGetChild
                            _item.parentRemoteId = stmt2.getText(_columnIndexOfParentRemoteId)
                            _item.lastExecutedTime = stmt2.getLong(_columnIndexOfLastExecutedTime)
                            _result.add(_item)
                        }
                        _result
                    }
}) as List<Sync>
  }

  /**
   * Runs DaoConnectionAction, built from parentId and syncType, as a read-only block without a
   * transaction and returns its result cast to a list of Sync.
   */
  public override fun getByStatusAndId(syncType: Int, parentId: Long): List<Sync> {
      return performBlocking(__db, true, false, DaoConnectionAction(parentId, syncType)) as List<Sync>
  }

  /**
   * Delegates to SyncsByParentQuery, whose constructor takes parentId, syncModel and syncType in
   * that order; the arguments here follow that order, with model filling syncModel.
   */
  public override fun getByTypeAndModel(syncType: Int, model: String, parentId: Long):
      List<Sync> {
      return performBlocking(__db, true, false, SyncsByParentQuery(parentId, model, syncType)) as
          List<Sync>
  }

  /**
   * Returns how many rows moved from -2 back to -1. The count is read with getTotalChangedRows
   * right after the UPDATE, on the same connection and inside the same transaction.
   */
  public override fun resetStaleInProgress(staleBefore: Long): Int {
      return (performBlocking(__db, false, true, q@{ p1: Any? ->
                val connection = p1 as SQLiteConnection
                SyncDao_Impl
                // Entries move from status -2 to -1 when lastExecutedTime is older than staleBefore.
                // Rows with lastExecutedTime <= 0 match whatever staleBefore is, even when it is 0 or
                // negative.
                val statement =
                    connection.prepare(sql = "UPDATE Sync SET status = -1 WHERE status = -2 AND (lastExecutedTime <= 0 OR lastExecutedTime < ?)")
                try {
                    // Example: with staleBefore 1000, a -2 row whose lastExecutedTime is 999 or 0
                    // is reset, and one with 1000 or 1500 is not. Rows with any other status are
                    // never touched.
                    statement.bindLong(1, staleBefore)
                    statement.step()
                    // getTotalChangedRows reports the changes made by the most recent statement on
                    // this connection, so it must run after step and before any other statement on
                    // this connection.
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
}) as Number).toInt()
  }

  public companion object {
    @JvmStatic
    public fun deleteSyncWith(
      _this: SyncDao_Impl,
      sync: Sync,
      connection: SQLiteConnection,
    ) {
      // handle binds sync._id and runs the DELETE; the count it reports is dropped here.
      _this.deleteAdapterOfSync.handle(connection, sync)
    }

    @JvmStatic
    public fun updateSyncWith(
      _this: SyncDao_Impl,
      sync: Sync,
      connection: SQLiteConnection,
    ) {
      // Runs the UPDATE OR ABORT for sync; a constraint violation surfaces as an exception from
      // this call and fails the surrounding transaction.
      _this.updateAdapterOfSync.handle(connection, sync)
    }

    /**
     * Returns the rowid SQLite reports for the inserted row, which is the newly assigned key when
     * _id was 0.
     */
    @JvmStatic
    public fun insertSyncWith(
      _this: SyncDao_Impl,
      sync: Sync,
      connection: SQLiteConnection,
    ): Long = _this.insertAdapterOfSync.insertAndReturnId(connection, sync)
  }
}
