/*
 * Implements StorageDataDao with Room's performBlocking, so every call holds the calling thread
 * until the database work finishes. Writes run in a transaction and go through companion helpers
 * to three adapters built once in init. Insert aborts on a key conflict, while update and delete
 * match by id. getStorageData maps the first row of the storagedata table into a StorageData, or
 * returns null when the table is empty.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow

import androidx.room.util.performBlocking

import androidx.sqlite.SQLiteConnection
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.zoho.android.documentscanner.database.model.StorageData

public class StorageDataDao_Impl(
  __db: RoomDatabase,
) : StorageDataDao {
  private val db: RoomDatabase

  private val insertAdapterOfStorageData: EntityInsertAdapter<StorageData>

  private val deleteAdapterOfStorageData: EntityDeleteOrUpdateAdapter<StorageData>

  private val updateAdapterOfStorageData: EntityDeleteOrUpdateAdapter<StorageData>
  init {
    db = __db
    insertAdapterOfStorageData = StorageDataInsertAdapter()
    deleteAdapterOfStorageData = StorageDataDeleteAdapter()
    updateAdapterOfStorageData = StorageDataUpdateAdapter()
  }

  override fun insert(storageData: StorageData) {
    // The arguments false, true mean a write inside a transaction. An id of 0 is inserted as NULL,
    // and an id that collides with an existing key makes the INSERT OR ABORT fail with an
    // exception instead of overwriting.
    performBlocking(db, false, true, { _connection -> StorageDataDao_Impl.insertStorageDataInTransaction(this@StorageDataDao_Impl, storageData, _connection) })
  }

  override fun update(storageData: StorageData) {
    // Rewrites every column of the row whose id matches. If no row matches, nothing changes and no
    // error is raised.
    performBlocking(db, false, true, { _connection -> StorageDataDao_Impl.updateStorageDataInTransaction(this@StorageDataDao_Impl, storageData, _connection) })
  }

  override fun delete(storageData: StorageData) {
    performBlocking(db, false, true, { _connection -> StorageDataDao_Impl.deleteStorageDataInTransaction(this@StorageDataDao_Impl, storageData, _connection) })
  }

  /**
   * Reads without a transaction. Only the first row is read and the SQL has no ORDER BY, so the
   * method suits a table holding one row; an empty table gives null.
   */
  override fun getStorageData(): StorageData? = performBlocking(db, true, false, q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                // SQLite compares table names without regard to case, so storagedata here is the
                // same table the adapters write as StorageData.
                val _sql = "SELECT * FROM storagedata"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_idCol = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOf_storageTypeCol = getColumnIndexOrThrow(_stmt, "storageType")
                    val _columnIndexOf_storageValueCol = getColumnIndexOrThrow(_stmt,
                        "storageValue")
                    val _columnIndexOf_premiumPlanValueCol = getColumnIndexOrThrow(_stmt,
                        "premiumPlanValue")
                    val _columnIndexOf_basicPlanValueCol = getColumnIndexOrThrow(_stmt,
                        "basicPlanValue")
                    val _result: StorageData?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOf_idCol)
                        val _tmpStorageType: String
                        // storageType is read with getText and no isNull check, because it feeds a
                        // non-null String, just as the adapters bind it without a null branch.
                        _tmpStorageType = _stmt.getText(_columnIndexOf_storageTypeCol)
                        val _tmpStorageValue: String?
                        if (_stmt.isNull(_columnIndexOf_storageValueCol)) {
                            _tmpStorageValue = null
                        } else {
                            _tmpStorageValue = _stmt.getText(_columnIndexOf_storageValueCol)
                        }
                        val _tmpPremiumPlanValue: String?
                        if (_stmt.isNull(_columnIndexOf_premiumPlanValueCol)) {
                            _tmpPremiumPlanValue = null
                        } else {
                            _tmpPremiumPlanValue = _stmt.getText(_columnIndexOf_premiumPlanValueCol)
                        }
                        val _tmpBasicPlanValue: String?
                        if (_stmt.isNull(_columnIndexOf_basicPlanValueCol)) {
                            _tmpBasicPlanValue = null
                        } else {
                            _tmpBasicPlanValue = _stmt.getText(_columnIndexOf_basicPlanValueCol)
                        }
                        _result =
                            StorageData(_tmpId,_tmpStorageType,_tmpStorageValue,_tmpPremiumPlanValue,_tmpBasicPlanValue)
                    } else {
                        _result = null
                    }
                    return@q _result
                } finally {
                    _stmt.close()
                }
})

  public companion object {
    public fun insertStorageDataInTransaction(
      _this: StorageDataDao_Impl,
      storageData: StorageData,
      _connection: SQLiteConnection,
    ): Unit {
      _this.insertAdapterOfStorageData.insert(_connection, storageData)
    }

    public fun updateStorageDataInTransaction(
      _this: StorageDataDao_Impl,
      storageData: StorageData,
      _connection: SQLiteConnection,
    ): Unit {
      // handle() returns how many rows changed, but that count is dropped, so update and delete
      // report nothing back to the caller.
      _this.updateAdapterOfStorageData.handle(_connection, storageData)
    }

    public fun deleteStorageDataInTransaction(
      _this: StorageDataDao_Impl,
      storageData: StorageData,
      _connection: SQLiteConnection,
    ): Unit {
      _this.deleteAdapterOfStorageData.handle(_connection, storageData)
    }
  }
}
