package com.zoho.android.documentscanner.database.dao

import androidx.room.coroutines.createFlow

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Sync
import functions.AuthHeaders
import kotlinx.coroutines.flow.Flow
import app.database.queries.DaoQueryAction
import app.db.query.DaoQuery
import app.db.query.DbActionLambda

/**
 * Each performBlocking result is cast to the declared return type, and the cast holds only if the
 * block passed in yields that type.
 */
@Suppress("UNCHECKED_CAST")
public class SyncDao_Impl(
  private val __db: RoomDatabase
) : SyncDao {
  /**
   * Turns a Sync into one row; an existing row with the same key is replaced instead of raising a
   * conflict.
   */
  private val insertAdapterOfSync: EntityInsertAdapter<Sync> = object : EntityInsertAdapter<Sync>() {
    // nullif sends an _id of 0 as NULL rather than 0, so an unsaved entity is not written as row
    // 0.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Sync` (`_id`,`syncModel`,`modelId`,`syncType`,`status`,`imageType`,`parentId`,`priority`,`remoteId`,`waitForParent`,`needToGetChild`,`parentRemoteId`,`lastExecutedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

    // Bind positions must follow the column list in createQuery; reordering either side silently
    // shifts values into the wrong columns.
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
      // SQLite has no boolean type, so the flag is stored as 1 or 0.
      val _tmp: Int = if (entity.waitForParent) 1 else 0
      statement.bindLong(10, _tmp.toLong())
      val _tmp_1: Int = if (entity.needToGetChild) 1 else 0
      statement.bindLong(11, _tmp_1.toLong())
      statement.bindText(12, entity.parentRemoteId)
      statement.bindLong(13, entity.lastExecutedTime)
    }
  }

  /**
   * Matches on _id alone; the other fields of the entity play no part in the delete.
   */
  private val deleteAdapterOfSync: EntityDeleteOrUpdateAdapter<Sync> = object : EntityDeleteOrUpdateAdapter<Sync>() {
    protected override fun createQuery(): String = "DELETE FROM `Sync` WHERE `_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Sync) {
      statement.bindLong(1, entity._id)
    }
  }

  private val updateAdapterOfSync: EntityDeleteOrUpdateAdapter<Sync> = object : EntityDeleteOrUpdateAdapter<Sync>() {
    // The fourteenth placeholder is the WHERE key. OR ABORT stops this statement on a constraint
    // violation and leaves the row as it was.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `Sync` SET `_id` = ?,`syncModel` = ?,`modelId` = ?,`syncType` = ?,`status` = ?,`imageType` = ?,`parentId` = ?,`priority` = ?,`remoteId` = ?,`waitForParent` = ?,`needToGetChild` = ?,`parentRemoteId` = ?,`lastExecutedTime` = ? WHERE `_id` = ?"

    // Positions 1 to 13 mirror the insert binding; keep both in step when a column is added.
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
      // Binds the old key for the WHERE clause, so _id both selects the row and is written back
      // unchanged.
      statement.bindLong(14, entity._id)
    }
  }

  /**
   * Write: read-write connection inside a transaction. The block's result arrives as a Number and
   * is widened to Long.
   */
  public override fun insert(sync: Sync): Long =
      (performBlocking(__db, false, true, SyncTransaction(this, sync, 2)) as Number).toLong()

  public override fun delete(sync: Sync): Unit {
      performBlocking(__db, false, true, SyncTransaction(this, sync, 0))
  }

  public override fun update(sync: Sync): Unit {
      performBlocking(__db, false, true, SyncTransaction(this, sync, 1))
  }

  /**
   * Read: read-only connection, no transaction.
   */
  public override fun getNextPending(): Sync? {
      return performBlocking(__db, true, false, RoomQueryDispatcher(5)) as Sync?
  }

  public override fun getAllPending(): List<Sync> {
      return performBlocking(__db, true, false, RoomQueryDispatcher(1)) as List<Sync>
  }

  public override fun updateStatus(status: Int, id: Long): Unit {
      performBlocking(__db, false, true, DaoConnectionAction(status, id, 3))
  }

  public override fun updateRemoteId(id: Long, syncModel: String): Unit {
      performBlocking(__db, false, true, RemoteVersionUpdater(syncModel, id, 4))
  }

  public override fun updateParentRemoteId(id: Long, syncModel: String): Unit {
      performBlocking(__db, false, true, RemoteVersionUpdater(id, syncModel, 3))
  }

  public override fun getById(id: Long): Sync? {
      return performBlocking(__db, true, false, DaoQuery(id, 11)) as Sync?
  }

  public override fun updateParentId(id: Long, parentId: Long): Unit {
      performBlocking(__db, false, true, TagAndSyncStatementRunner(parentId, id, 3))
  }

  public override fun getFirstByModel(modelId: String, syncModel: String): Sync? {
      return performBlocking(__db, true, false, StatementRunner(syncModel, modelId, 10)) as Sync?
  }

  public override fun getByModelAndRemote(
    modelId: String,
    syncModel: String,
    syncImageTypes: String,
  ): Sync? {
      return performBlocking(__db, true, false, AuthHeaders(syncModel, modelId, syncImageTypes, 15)) as Sync?
  }

  public override fun getByTypeModelAndImage(
    status: Int,
    modelId: Long?,
    syncModel: String,
  ): Sync? {
      return performBlocking(__db, true, false, DbActionLambda(syncModel, modelId, status, 2)) as Sync?
  }

  public override fun updateRemoteIdByParent(syncModel: String, remoteId: String): Unit {
      performBlocking(__db, false, true, StatementRunner(syncModel, remoteId, 11))
  }

  public override fun getAllNeedingChild(): List<Sync> {
      return performBlocking(__db, true, false, RoomQueryDispatcher(8)) as List<Sync>
  }

  public override fun count(): Int {
      return (performBlocking(__db, true, false, RoomQueryDispatcher(2)) as Number).toInt()
  }

  public override fun getAllWaiting(): List<Sync> {
      return performBlocking(__db, true, false, RoomQueryDispatcher(7)) as List<Sync>
  }

  public override fun getByType(syncModel: String): List<Sync> {
      return performBlocking(__db, true, false, DaoQueryAction(syncModel, 26)) as List<Sync>
  }

  public override fun observeAll(): Flow<List<Sync>> {
      val _tmpTableNames: Array<String> = arrayOf("Sync")
      return createFlow(__db, false, _tmpTableNames, RoomQueryDispatcher(0)) as Flow<List<Sync>>
  }

  public override fun getByStatus(status: Int): List<Sync> {
      return performBlocking(__db, true, false, DaoOperationFunction(status, 6)) as List<Sync>
  }

  public override fun getLatest(): Sync? {
      return performBlocking(__db, true, false, RoomQueryDispatcher(4)) as Sync?
  }

  public override fun getChildren(parentId: Long): List<Sync> {
      return performBlocking(__db, true, false, DaoQuery(parentId, 14)) as List<Sync>
  }

  public override fun observePending(): Flow<List<Sync>?> {
      val _tmpTableNames: Array<String> = arrayOf("Sync")
      return createFlow(__db, false, _tmpTableNames, RoomQueryDispatcher(6)) as Flow<List<Sync>?>
  }

  public override fun getByPriority(modelId: Int): List<Sync> {
      return performBlocking(__db, true, false, DaoOperationFunction(modelId, 5)) as List<Sync>
  }

  public override fun deleteById(id: Long): Unit {
      performBlocking(__db, false, true, DaoQuery(id, 13))
  }

  public override fun getByModelAndId(syncModel: String, modelId: Long?): List<Sync> {
      return performBlocking(__db, true, false, SyncQueryFunction(0, modelId, syncModel)) as List<Sync>
  }

  public override fun deleteByModel(remoteParentId: String): Unit {
      performBlocking(__db, false, true, DaoQueryAction(remoteParentId, 28))
  }

  public override fun getAll(): List<Sync> {
      return performBlocking(__db, true, false, RoomQueryDispatcher(3)) as List<Sync>
  }

  public override fun getFirstByModelAndId(syncModel: String, modelId: Long?): Sync? {
      return performBlocking(__db, true, false, SyncQueryFunction(1, modelId, syncModel)) as Sync?
  }

  public override fun getByImageType(parentRemoteId: String): List<Sync> {
      return performBlocking(__db, true, false, DaoQueryAction(parentRemoteId, 27)) as List<Sync>
  }

  public override fun getByStatusAndId(syncType: Int, parentId: Long): List<Sync> {
      return performBlocking(__db, true, false, DaoConnectionAction(parentId, syncType)) as List<Sync>
  }

  public override fun getByTypeAndModel(syncType: Int, model: String, parentId: Long):
      List<Sync> {
      return performBlocking(__db, true, false, SyncsByParentQuery(parentId, model, syncType)) as
          List<Sync>
  }

  public override fun countChildren(parentId: Long): Int {
      return (performBlocking(__db, false, true, DaoQuery(parentId, 12)) as Number).toInt()
  }

  /**
   * Static entry points that take the DAO and a live connection, so code outside this class can
   * run the private adapters inside its own transaction.
   */
  public companion object {
    @JvmStatic
    public fun deleteSyncWith(
      _this: SyncDao_Impl,
      sync: Sync,
      connection: SQLiteConnection,
    ) {
      // Affected rows are not reported; deleting a missing _id does nothing.
      _this.deleteAdapterOfSync.handle(connection, sync)
    }

    @JvmStatic
    public fun updateSyncWith(
      _this: SyncDao_Impl,
      sync: Sync,
      connection: SQLiteConnection,
    ) {
      _this.updateAdapterOfSync.handle(connection, sync)
    }

    /**
     * Returns the id reported for the inserted row.
     */
    @JvmStatic
    public fun insertSyncWith(
      _this: SyncDao_Impl,
      sync: Sync,
      connection: SQLiteConnection,
    ): Long = _this.insertAdapterOfSync.insertAndReturnId(connection, sync)
  }
}
