/*
 * Writes and deletes rows of the MICSCache table. insert uses INSERT OR REPLACE, so inserting
 * again for an existing ZUID replaces the earlier row, and deleteByZuid removes the row for one
 * ZUID. Both methods first check that no suspending transaction is active, then run their write
 * inside a transaction. The insert adapter and the shared delete statement are built once in init
 * and reused by every call.
 */
package com.zoho.accounts.zohoaccounts.database

import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress(names = arrayOf("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"))
public class MicsCacheDao_Impl(
  __db: AppDatabase_Impl,
) : MicsCacheDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfMicsTable: EntityInsertionAdapter<MicsTable>

  private val __preparedStmtOfDeleteAllOf: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfMicsTable = object : EntityInsertionAdapter<MicsTable>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MICSCache` (`ZUID`,`PAYLOAD_DATA`,`EXPIRY`) VALUES (?,?,?)"

      // Binds values in column order ZUID, PAYLOAD_DATA, EXPIRY. A null ZUID or payload is bound
      // as NULL, which the NOT NULL columns of MICSCache reject.
      public override fun bind(statement: SupportSQLiteStatement, entity: MicsTable) {
        val _tmpZUID = entity.ZUID
        if (_tmpZUID == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpZUID)
        }
        val _tmpPayloadData = entity.payloadData
        if (_tmpPayloadData == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpPayloadData)
        }
        statement.bindLong(3, entity.expiry)
      }
    }
    this.__preparedStmtOfDeleteAllOf = object : SharedSQLiteStatement(__db) {
      // SQLite table names are case-insensitive, so MICSCACHE refers to the MICSCache table.
      public override fun createQuery(): String = "DELETE FROM MICSCACHE WHERE ZUID = ?"
    }
  }

  public override fun insert(data: MicsTable) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMicsTable.insert(data)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteByZuid(zuid: String?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllOf.acquire()
    if (zuid == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, zuid)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // The statement is released only after the transaction ends, so the next call can acquire
      // and reuse it.
      __preparedStmtOfDeleteAllOf.release(_stmt)
    }
  }
}
