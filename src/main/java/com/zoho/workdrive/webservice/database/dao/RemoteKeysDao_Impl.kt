/*
 * Implements RemoteKeysDao on Room. The constructor builds an insert adapter and three reusable
 * delete statements on one database, and insertRemoteKeys runs the insert inside a transaction.
 * The database field is internal so that RemoteKeysQueryCallable can query the same database.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.workdrive.webservice.data.RemoteKeys
import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl
import java.util.concurrent.Callable

public class RemoteKeysDao_Impl(
  __db: WorkDriveDatabase_Impl,
) : RemoteKeysDao {
  internal val __db: RoomDatabase

  private val __insertionAdapterOfRemoteKeys: EntityInsertionAdapter<RemoteKeys>

  private val __preparedStmtOfClearRemoteKeys: SharedSQLiteStatement

  private val __preparedStmtOfDeleteRemoteKey: SharedSQLiteStatement

  private val __preparedStmtOfDeleteOtherRemoteKeys: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfRemoteKeys = object : EntityInsertionAdapter<RemoteKeys>(__db) {
      // OR REPLACE deletes any row that conflicts on a unique or primary key before inserting, so
      // writing the same id again overwrites the earlier row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `remote_keys` (`id`,`lastLoadedCount`,`nextIndex`) VALUES (?,?,?)"

      // Binding positions 1 to 3 follow the column order in the insert query. A null id binds SQL
      // NULL, and both counters are widened to Long.
      protected override fun bind(statement: SupportSQLiteStatement, entity: RemoteKeys) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id!!)
        }
        statement.bindLong(2, entity.lastLoadedCount.toLong())
        statement.bindLong(3, entity.nextIndex.toLong())
      }
    }
    this.__preparedStmtOfClearRemoteKeys = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM remote_keys"
    }
    this.__preparedStmtOfDeleteRemoteKey = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM remote_keys WHERE id = ?"
    }
    this.__preparedStmtOfDeleteOtherRemoteKeys = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM remote_keys WHERE id != ?"
    }
  }

  public override suspend fun insertRemoteKeys(remoteKeys: RemoteKeys): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // setTransactionSuccessful must run before endTransaction for the insert to commit. If the
      // insert throws, the finally block ends the transaction without it and the row is rolled
      // back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfRemoteKeys.insert(remoteKeys)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
