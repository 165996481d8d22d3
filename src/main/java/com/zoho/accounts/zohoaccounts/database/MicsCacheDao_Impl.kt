package com.zoho.accounts.zohoaccounts.database

import M3.l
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
    // OR REPLACE means inserting a ZUID that already has a row replaces that row, so each user
    // keeps a single cached payload.
    this.__insertionAdapterOfMicsTable = object : EntityInsertionAdapter<MicsTable>(__db) {
      public override fun c(): String =
          "INSERT OR REPLACE INTO `MICSCache` (`ZUID`,`PAYLOAD_DATA`,`EXPIRY`) VALUES (?,?,?)"

      public override fun e(statement: l, entity: MicsTable) {
        val _tmpZUID = entity.ZUID
        if (_tmpZUID == null) {
          statement.h(1)
        } else {
          statement.V(1, _tmpZUID)
        }
        // PAYLOAD_DATA is NOT NULL in MICSCache, so a null payload cannot be stored.
        val _tmpPayloadData = entity.payloadData
        if (_tmpPayloadData == null) {
          statement.h(2)
        } else {
          statement.V(2, _tmpPayloadData)
        }
        statement.f(3, entity.expiry)
      }
    }
    this.__preparedStmtOfDeleteAllOf = object : SharedSQLiteStatement(__db) {
      // SQLite table names are case-insensitive, so MICSCACHE matches the MICSCache table.
      public override fun c(): String = "DELETE FROM MICSCACHE WHERE ZUID = ?"
    }
  }

  public override fun insert(data: MicsTable) {
    __db.d()
    __db.e()
    try {
      __insertionAdapterOfMicsTable.g(data)
      __db.J()
    } finally {
      __db.l()
    }
  }

  public override fun deleteByZuid(zuid: String?) {
    __db.d()
    val _stmt: l = __preparedStmtOfDeleteAllOf.a()
    if (zuid == null) {
      _stmt.h(1)
    } else {
      _stmt.V(1, zuid)
    }
    __db.e()
    try {
      _stmt.n()
      __db.J()
    } finally {
      __db.l()
      __preparedStmtOfDeleteAllOf.d(_stmt)
    }
  }
}
