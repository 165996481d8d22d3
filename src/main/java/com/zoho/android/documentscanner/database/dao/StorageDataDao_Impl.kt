package com.zoho.android.documentscanner.database.dao

import androidx.room.util.performBlocking

import androidx.sqlite.SQLiteConnection
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.zoho.android.documentscanner.database.model.StorageData

/**
 * Unlike PaidPlanDetailsDao_Impl, these methods are not suspend functions, so each call blocks its
 * caller until h8.u_2.d returns.
 */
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
    performBlocking(db, false, true, StorageDataTransaction(this@StorageDataDao_Impl, storageData, 0))
  }

  override fun update(storageData: StorageData) {
    // Only the last StorageDataTransaction argument differs between insert (0), delete (1) and
    // update (2).
    performBlocking(db, false, true, StorageDataTransaction(this@StorageDataDao_Impl, storageData, 2))
  }

  override fun delete(storageData: StorageData) {
    performBlocking(db, false, true, StorageDataTransaction(this@StorageDataDao_Impl, storageData, 1))
  }

  /**
   * A non-null result of any other type makes this cast throw ClassCastException.
   */
  override fun getStorageData(): StorageData? = performBlocking(db, true, false, DaoQueryRunner(29)) as StorageData?

  public companion object {
    // The companion helpers take an explicit instance so they can reach the private adapters.
    public fun insertStorageDataInTransaction(
      _this: StorageDataDao_Impl,
      storageData: StorageData,
      _connection: SQLiteConnection,
    ): Unit {
      _this.insertAdapterOfStorageData.d(_connection, storageData)
    }

    public fun updateStorageDataInTransaction(
      _this: StorageDataDao_Impl,
      storageData: StorageData,
      _connection: SQLiteConnection,
    ): Unit {
      _this.updateAdapterOfStorageData.c(_connection, storageData)
    }

    public fun deleteStorageDataInTransaction(
      _this: StorageDataDao_Impl,
      storageData: StorageData,
      _connection: SQLiteConnection,
    ): Unit {
      _this.deleteAdapterOfStorageData.c(_connection, storageData)
    }
  }
}
