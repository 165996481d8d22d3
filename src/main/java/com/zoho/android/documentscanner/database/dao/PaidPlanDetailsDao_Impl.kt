/*
 * Implements PaidPlanDetailsDao by running SQL through a RoomDatabase. Suspend reads and writes go
 * through performSuspending, and one observer goes through createFlow. Each query prepares a
 * statement on the connection Room hands in, resolves every column index by name, and maps rows
 * into PaidPlanDetails, turning SQL NULLs into Kotlin nulls. It then closes the statement in a
 * finally block. Single-row inserts and deletes run in a write transaction and reach the private
 * adapters through companion helpers that take the DAO instance and the live connection; the
 * adapters are built once in init and shared by all calls.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.dao.PaidPlanDetailsDao_Impl

import androidx.room.util.getColumnIndexOrThrow

import androidx.room.coroutines.createFlow

import androidx.room.util.performSuspending

import androidx.sqlite.SQLiteConnection
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.zoho.android.documentscanner.database.model.PaidPlanDetails

class PaidPlanDetailsDao_Impl(
  __db: RoomDatabase,
) : PaidPlanDetailsDao {
  /**
   * The database every method runs against. createFlow listens on this same database, so a write
   * to PaidPlanDetails made through it is what re-runs the query in observePlanDetailsById.
   */
  private val db: RoomDatabase

  /**
   * Builds an INSERT OR REPLACE statement. Inserting a PaidPlanDetails whose _id already exists
   * overwrites that row instead of failing, and an _id of 0 is sent as NULL.
   */
  private val insertAdapterOfPaidPlanDetails: EntityInsertAdapter<PaidPlanDetails>

  /**
   * Deletes by _id alone and ignores every other field of the passed entity. An _id with no
   * matching row deletes nothing and raises no error.
   */
  private val deleteAdapterOfPaidPlanDetails: EntityDeleteOrUpdateAdapter<PaidPlanDetails>

  /**
   * Holds the UPDATE OR ABORT adapter, which rewrites all eleven columns of the row whose _id
   * equals the entity's _id.
   */
  private val updateAdapterOfPaidPlanDetails: EntityDeleteOrUpdateAdapter<PaidPlanDetails>
  /**
   * Kotlin requires each private val above to be assigned exactly once here, before any method can
   * use it. The adapters take no database argument because the connection is passed to them on
   * each call.
   */
  init {
    db = __db
    insertAdapterOfPaidPlanDetails = PaidPlanDetailsInsertAdapter()
    deleteAdapterOfPaidPlanDetails = PaidPlanDetailsDeleteAdapter()
    updateAdapterOfPaidPlanDetails = PaidPlanDetailsUpdateAdapter()
  }

  /**
   * Runs as a write (isReadOnly = false) inside a transaction (inTransaction = true) and suspends
   * until the block has finished. Because the statement is INSERT OR REPLACE, calling it twice
   * with the same non-zero _id leaves one row holding the second call's values.
   */
  override suspend fun insertPlanDetails(details: PaidPlanDetails) {
    // The lambda receives the transaction's connection and hands it, with this DAO, to a companion
    // helper. The helper can read the private adapter field because companion members share the
    // class's private access.
    performSuspending(db, false, true) { _connection -> insertPaidPlanDetailsInTransaction(this@PaidPlanDetailsDao_Impl, details, _connection) }
  }

  /**
   * Runs as a write transaction like insertPlanDetails. Only details._id matters, so a copy with
   * stale field values still deletes the stored row.
   */
  override suspend fun deletePlanDetails(details: PaidPlanDetails) {
    performSuspending(db, false, true) { _connection -> deletePaidPlanDetailsInTransaction(this@PaidPlanDetailsDao_Impl, details, _connection) }
  }

  /**
   * Reads without a transaction (isReadOnly = true, inTransaction = false). The id argument is
   * bound as the lower bound for expiry_time, so this returns the most recently purchased row
   * whose expiry_time is strictly greater than that value, or null when none is.
   */
  override suspend fun getPlanDetailsById(id: Long): PaidPlanDetails? = performSuspending<PaidPlanDetails?>(db, true, false, q@{ p1: Any? ->
                val connection = p1 as SQLiteConnection
                PaidPlanDetailsDao_Impl
                val statement =
                    connection.prepare(sql = "Select * from PaidPlanDetails where expiry_time > ? ORDER BY purchase_time DESC")
                try {
                    // Parameter indices are 1-based, so 1 is the single ? in the SQL.
                    statement.bindLong(1, id)
                    // All column indices are resolved by name before stepping. A result missing
                    // any of these columns throws here rather than midway through a row, and the
                    // indices do not depend on the column order that SELECT * produces.
                    val columnIndexOfId = getColumnIndexOrThrow(statement, "_id")
                    val columnIndexOfZohoStorePlanId = getColumnIndexOrThrow(statement, "zoho_store_plan_id")
                    val columnIndexOfScannerPlanId = getColumnIndexOrThrow(statement, "scanner_plan_id")
                    val columnIndexOfPaymentFrequency = getColumnIndexOrThrow(statement, "payment_frequency")
                    val columnIndexOfPurchaseTime = getColumnIndexOrThrow(statement, "purchase_time")
                    val columnIndexOfExpiryTime = getColumnIndexOrThrow(statement, "expiry_time")
                    val columnIndexOfPlatform = getColumnIndexOrThrow(statement, "platform")
                    val columnIndexOfPurchaseSource = getColumnIndexOrThrow(statement, "purchase_source")
                    val columnIndexOfPlanStatus = getColumnIndexOrThrow(statement, "plan_status")
                    val columnIndexOfSource = getColumnIndexOrThrow(statement, "source")
                    val columnIndexOfPlanName = getColumnIndexOrThrow(statement, "plan_name")
                    // Only one step is taken, so at most the first row of the ordered result is
                    // mapped. Any later rows are discarded when the statement closes.
                    val returnValue: PaidPlanDetails?
                    if (statement.step()) {
                        // _id is read without a null check and becomes a non-null Long.
                        val id = statement.getLong(columnIndexOfId)
                        // Integer columns come back as Long and are narrowed with toInt(), which
                        // keeps only the low 32 bits. A stored 4294967297 would read back as 1,
                        // while values within Int range pass through unchanged.
                        val zohoStorePlanId: Int? =
                            if (statement.isNull(columnIndexOfZohoStorePlanId)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfZohoStorePlanId).toInt()
                            }
                        // Text columns follow the same pattern: isNull is checked first, so a SQL
                        // NULL becomes a Kotlin null instead of being read as text.
                        val scannerPlanId: String? =
                            if (statement.isNull(columnIndexOfScannerPlanId)) {
                                null
                            } else {
                                statement.getText(columnIndexOfScannerPlanId)
                            }
                        val paymentFrequency: Int? =
                            if (statement.isNull(columnIndexOfPaymentFrequency)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfPaymentFrequency).toInt()
                            }
                        val purchaseTime: Long? =
                            if (statement.isNull(columnIndexOfPurchaseTime)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfPurchaseTime)
                            }
                        val expiryTime: Long? =
                            if (statement.isNull(columnIndexOfExpiryTime)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfExpiryTime)
                            }
                        val platform: String? =
                            if (statement.isNull(columnIndexOfPlatform)) {
                                null
                            } else {
                                statement.getText(columnIndexOfPlatform)
                            }
                        val purchaseSource: String? =
                            if (statement.isNull(columnIndexOfPurchaseSource)) {
                                null
                            } else {
                                statement.getText(columnIndexOfPurchaseSource)
                            }
                        val planStatus: Int? =
                            if (statement.isNull(columnIndexOfPlanStatus)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfPlanStatus).toInt()
                            }
                        val source: String? =
                            if (statement.isNull(columnIndexOfSource)) {
                                null
                            } else {
                                statement.getText(columnIndexOfSource)
                            }
                        // The null check for plan_name is taken before the constructor call, and
                        // the text is read inside the named arguments. Both happen while the
                        // statement is still on the same row.
                        val isPlanNameNull = statement.isNull(columnIndexOfPlanName)
                        returnValue = PaidPlanDetails(
                            _id = id,
                            zoho_store_plan_id = zohoStorePlanId,
                            scanner_plan_id = scannerPlanId,
                            payment_frequency = paymentFrequency,
                            purchase_time = purchaseTime,
                            expiry_time = expiryTime,
                            platform = platform,
                            purchase_source = purchaseSource,
                            plan_status = planStatus,
                            source = source,
                            plan_name = if (isPlanNameNull) {
                                null
                            } else {
                                statement.getText(columnIndexOfPlanName)
                            }
                        )
                    } else {
                        // No qualifying row gives null rather than an exception.
                        returnValue = null
                    }
                    returnValue
                } finally {
                    // Closing in finally releases the prepared statement even when a column lookup
                    // or step throws.
                    statement.close()
                }
})

  /**
   * Reads without a transaction and returns every row of PaidPlanDetails with no filter. An empty
   * table yields an empty list, never null. The SQL has no ORDER BY, so the list follows whatever
   * order SQLite returns.
   */
  override suspend fun getAllPlanDetails(): List<PaidPlanDetails> = performSuspending<List<PaidPlanDetails>>(db, true, false, q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                val _sql = "Select * from PaidPlanDetails"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_idCol = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOf_zohoStorePlanIdCol = getColumnIndexOrThrow(_stmt,
                        "zoho_store_plan_id")
                    val _columnIndexOf_scannerPlanIdCol = getColumnIndexOrThrow(_stmt,
                        "scanner_plan_id")
                    val _columnIndexOf_paymentFrequencyCol = getColumnIndexOrThrow(_stmt,
                        "payment_frequency")
                    val _columnIndexOf_purchaseTimeCol = getColumnIndexOrThrow(_stmt,
                        "purchase_time")
                    val _columnIndexOf_expiryTimeCol = getColumnIndexOrThrow(_stmt, "expiry_time")
                    val _columnIndexOf_platformCol = getColumnIndexOrThrow(_stmt, "platform")
                    val _columnIndexOf_purchaseSourceCol = getColumnIndexOrThrow(_stmt,
                        "purchase_source")
                    val _columnIndexOf_planStatusCol = getColumnIndexOrThrow(_stmt, "plan_status")
                    val _columnIndexOf_sourceCol = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOf_planNameCol = getColumnIndexOrThrow(_stmt, "plan_name")
                    val _result = mutableListOf<PaidPlanDetails>()
                    // step() returns false after the last row, which ends the loop. Each pass
                    // builds a fresh PaidPlanDetails and appends it.
                    while (_stmt.step()) {
                        val _item: PaidPlanDetails
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOf_idCol)
                        val _tmpZoho_store_plan_id: Int?
                        if (_stmt.isNull(_columnIndexOf_zohoStorePlanIdCol)) {
                            _tmpZoho_store_plan_id = null
                        } else {
                            _tmpZoho_store_plan_id = _stmt.getLong(_columnIndexOf_zohoStorePlanIdCol).toInt()
                        }
                        val _tmpScanner_plan_id: String?
                        if (_stmt.isNull(_columnIndexOf_scannerPlanIdCol)) {
                            _tmpScanner_plan_id = null
                        } else {
                            _tmpScanner_plan_id = _stmt.getText(_columnIndexOf_scannerPlanIdCol)
                        }
                        val _tmpPayment_frequency: Int?
                        if (_stmt.isNull(_columnIndexOf_paymentFrequencyCol)) {
                            _tmpPayment_frequency = null
                        } else {
                            _tmpPayment_frequency = _stmt.getLong(_columnIndexOf_paymentFrequencyCol).toInt()
                        }
                        val _tmpPurchase_time: Long?
                        if (_stmt.isNull(_columnIndexOf_purchaseTimeCol)) {
                            _tmpPurchase_time = null
                        } else {
                            _tmpPurchase_time = _stmt.getLong(_columnIndexOf_purchaseTimeCol)
                        }
                        val _tmpExpiry_time: Long?
                        if (_stmt.isNull(_columnIndexOf_expiryTimeCol)) {
                            _tmpExpiry_time = null
                        } else {
                            _tmpExpiry_time = _stmt.getLong(_columnIndexOf_expiryTimeCol)
                        }
                        val _tmpPlatform: String?
                        if (_stmt.isNull(_columnIndexOf_platformCol)) {
                            _tmpPlatform = null
                        } else {
                            _tmpPlatform = _stmt.getText(_columnIndexOf_platformCol)
                        }
                        val _tmpPurchase_source: String?
                        if (_stmt.isNull(_columnIndexOf_purchaseSourceCol)) {
                            _tmpPurchase_source = null
                        } else {
                            _tmpPurchase_source = _stmt.getText(_columnIndexOf_purchaseSourceCol)
                        }
                        val _tmpPlan_status: Int?
                        if (_stmt.isNull(_columnIndexOf_planStatusCol)) {
                            _tmpPlan_status = null
                        } else {
                            _tmpPlan_status = _stmt.getLong(_columnIndexOf_planStatusCol).toInt()
                        }
                        val _tmpSource: String?
                        if (_stmt.isNull(_columnIndexOf_sourceCol)) {
                            _tmpSource = null
                        } else {
                            _tmpSource = _stmt.getText(_columnIndexOf_sourceCol)
                        }
                        val _tmpPlan_name: String?
                        if (_stmt.isNull(_columnIndexOf_planNameCol)) {
                            _tmpPlan_name = null
                        } else {
                            _tmpPlan_name = _stmt.getText(_columnIndexOf_planNameCol)
                        }
                        // The constructor is called positionally here, unlike the named arguments
                        // in getPlanDetailsById. The argument order must stay in step with the
                        // PaidPlanDetails constructor's parameter order: swapping two columns of
                        // the same type, such as platform and source, would compile and quietly
                        // exchange their values.
                        _item =
                            PaidPlanDetails(_tmpId,_tmpZoho_store_plan_id,_tmpScanner_plan_id,_tmpPayment_frequency,_tmpPurchase_time,_tmpExpiry_time,_tmpPlatform,_tmpPurchase_source,_tmpPlan_status,_tmpSource,_tmpPlan_name)
                        _result.add(_item)
                    }
                    return@q _result
                } finally {
                    _stmt.close()
                }
})

  /**
   * Empties the table inside a write transaction. An already empty table is not an error.
   */
  override suspend fun deleteAllPlanDetails() {
    performSuspending(db, false, true, q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                val _sql = "Delete from PaidPlanDetails"
                val _stmt = _connection.prepare(_sql)
                try {
                    // A DELETE produces no result rows, so one step() executes it fully and its
                    // return value is not needed.
                    _stmt.step()
                    return@q Unit
                } finally {
                    _stmt.close()
                }
})
  }

  /**
   * Returns the first row of an unfiltered, unordered SELECT, or null for an empty table. When
   * several rows exist, the one returned is whatever SQLite yields first, so the answer is
   * predictable only when the table holds at most one row.
   */
  override suspend fun getPlanDetails(): PaidPlanDetails? = performSuspending<PaidPlanDetails?>(db, true, false, q@{ p1: Any? ->
                val _connection = p1 as SQLiteConnection
                val _sql = "Select * from PaidPlanDetails"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOf_idCol = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOf_zohoStorePlanIdCol = getColumnIndexOrThrow(_stmt,
                        "zoho_store_plan_id")
                    val _columnIndexOf_scannerPlanIdCol = getColumnIndexOrThrow(_stmt,
                        "scanner_plan_id")
                    val _columnIndexOf_paymentFrequencyCol = getColumnIndexOrThrow(_stmt,
                        "payment_frequency")
                    val _columnIndexOf_purchaseTimeCol = getColumnIndexOrThrow(_stmt,
                        "purchase_time")
                    val _columnIndexOf_expiryTimeCol = getColumnIndexOrThrow(_stmt, "expiry_time")
                    val _columnIndexOf_platformCol = getColumnIndexOrThrow(_stmt, "platform")
                    val _columnIndexOf_purchaseSourceCol = getColumnIndexOrThrow(_stmt,
                        "purchase_source")
                    val _columnIndexOf_planStatusCol = getColumnIndexOrThrow(_stmt, "plan_status")
                    val _columnIndexOf_sourceCol = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOf_planNameCol = getColumnIndexOrThrow(_stmt, "plan_name")
                    val _result: PaidPlanDetails?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOf_idCol)
                        val _tmpZoho_store_plan_id: Int?
                        if (_stmt.isNull(_columnIndexOf_zohoStorePlanIdCol)) {
                            _tmpZoho_store_plan_id = null
                        } else {
                            _tmpZoho_store_plan_id = _stmt.getLong(_columnIndexOf_zohoStorePlanIdCol).toInt()
                        }
                        val _tmpScanner_plan_id: String?
                        if (_stmt.isNull(_columnIndexOf_scannerPlanIdCol)) {
                            _tmpScanner_plan_id = null
                        } else {
                            _tmpScanner_plan_id = _stmt.getText(_columnIndexOf_scannerPlanIdCol)
                        }
                        val _tmpPayment_frequency: Int?
                        if (_stmt.isNull(_columnIndexOf_paymentFrequencyCol)) {
                            _tmpPayment_frequency = null
                        } else {
                            _tmpPayment_frequency = _stmt.getLong(_columnIndexOf_paymentFrequencyCol).toInt()
                        }
                        val _tmpPurchase_time: Long?
                        if (_stmt.isNull(_columnIndexOf_purchaseTimeCol)) {
                            _tmpPurchase_time = null
                        } else {
                            _tmpPurchase_time = _stmt.getLong(_columnIndexOf_purchaseTimeCol)
                        }
                        val _tmpExpiry_time: Long?
                        if (_stmt.isNull(_columnIndexOf_expiryTimeCol)) {
                            _tmpExpiry_time = null
                        } else {
                            _tmpExpiry_time = _stmt.getLong(_columnIndexOf_expiryTimeCol)
                        }
                        val _tmpPlatform: String?
                        if (_stmt.isNull(_columnIndexOf_platformCol)) {
                            _tmpPlatform = null
                        } else {
                            _tmpPlatform = _stmt.getText(_columnIndexOf_platformCol)
                        }
                        val _tmpPurchase_source: String?
                        if (_stmt.isNull(_columnIndexOf_purchaseSourceCol)) {
                            _tmpPurchase_source = null
                        } else {
                            _tmpPurchase_source = _stmt.getText(_columnIndexOf_purchaseSourceCol)
                        }
                        val _tmpPlan_status: Int?
                        if (_stmt.isNull(_columnIndexOf_planStatusCol)) {
                            _tmpPlan_status = null
                        } else {
                            _tmpPlan_status = _stmt.getLong(_columnIndexOf_planStatusCol).toInt()
                        }
                        val _tmpSource: String?
                        if (_stmt.isNull(_columnIndexOf_sourceCol)) {
                            _tmpSource = null
                        } else {
                            _tmpSource = _stmt.getText(_columnIndexOf_sourceCol)
                        }
                        val _tmpPlan_name: String?
                        if (_stmt.isNull(_columnIndexOf_planNameCol)) {
                            _tmpPlan_name = null
                        } else {
                            _tmpPlan_name = _stmt.getText(_columnIndexOf_planNameCol)
                        }
                        _result =
                            PaidPlanDetails(_tmpId,_tmpZoho_store_plan_id,_tmpScanner_plan_id,_tmpPayment_frequency,_tmpPurchase_time,_tmpExpiry_time,_tmpPlatform,_tmpPurchase_source,_tmpPlan_status,_tmpSource,_tmpPlan_name)
                    } else {
                        // Null signals an empty table.
                        _result = null
                    }
                    return@q _result
                } finally {
                    _stmt.close()
                }
})

  /**
   * Returns a Flow that runs the same filtered query as getPlanDetailsById when collected. It runs
   * again each time Room reports a change to the PaidPlanDetails table, emitting null whenever no
   * row has an expiry_time above the bound value.
   */
  override fun observePlanDetailsById(id: Long): kotlinx.coroutines.flow.Flow<PaidPlanDetails?> {
    // The second argument is inTransaction = false, and the array names the tables to watch. A
    // change to any table not listed here does not re-run this query.
    return createFlow(db, false, arrayOf("PaidPlanDetails"), q@{ p1: Any? ->
                val connection = p1 as SQLiteConnection
                PaidPlanDetailsDao_Impl
                val statement =
                    connection.prepare(sql = "Select * from PaidPlanDetails where expiry_time > ? ORDER BY purchase_time DESC")
                try {
                    // The bound is captured from the method argument, so every re-run uses the
                    // same value. Watching a different bound needs a new Flow.
                    statement.bindLong(1, id)
                    val columnIndexOfId = getColumnIndexOrThrow(statement, "_id")
                    val columnIndexOfZohoStorePlanId = getColumnIndexOrThrow(statement, "zoho_store_plan_id")
                    val columnIndexOfScannerPlanId = getColumnIndexOrThrow(statement, "scanner_plan_id")
                    val columnIndexOfPaymentFrequency = getColumnIndexOrThrow(statement, "payment_frequency")
                    val columnIndexOfPurchaseTime = getColumnIndexOrThrow(statement, "purchase_time")
                    val columnIndexOfExpiryTime = getColumnIndexOrThrow(statement, "expiry_time")
                    val columnIndexOfPlatform = getColumnIndexOrThrow(statement, "platform")
                    val columnIndexOfPurchaseSource = getColumnIndexOrThrow(statement, "purchase_source")
                    val columnIndexOfPlanStatus = getColumnIndexOrThrow(statement, "plan_status")
                    val columnIndexOfSource = getColumnIndexOrThrow(statement, "source")
                    val columnIndexOfPlanName = getColumnIndexOrThrow(statement, "plan_name")
                    val returnValue: PaidPlanDetails?
                    if (statement.step()) {
                        val id = statement.getLong(columnIndexOfId)
                        val zohoStorePlanId: Int? =
                            if (statement.isNull(columnIndexOfZohoStorePlanId)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfZohoStorePlanId).toInt()
                            }
                        val scannerPlanId: String? =
                            if (statement.isNull(columnIndexOfScannerPlanId)) {
                                null
                            } else {
                                statement.getText(columnIndexOfScannerPlanId)
                            }
                        val paymentFrequency: Int? =
                            if (statement.isNull(columnIndexOfPaymentFrequency)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfPaymentFrequency).toInt()
                            }
                        val purchaseTime: Long? =
                            if (statement.isNull(columnIndexOfPurchaseTime)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfPurchaseTime)
                            }
                        val expiryTime: Long? =
                            if (statement.isNull(columnIndexOfExpiryTime)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfExpiryTime)
                            }
                        val platform: String? =
                            if (statement.isNull(columnIndexOfPlatform)) {
                                null
                            } else {
                                statement.getText(columnIndexOfPlatform)
                            }
                        val purchaseSource: String? =
                            if (statement.isNull(columnIndexOfPurchaseSource)) {
                                null
                            } else {
                                statement.getText(columnIndexOfPurchaseSource)
                            }
                        val planStatus: Int? =
                            if (statement.isNull(columnIndexOfPlanStatus)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfPlanStatus).toInt()
                            }
                        val source: String? =
                            if (statement.isNull(columnIndexOfSource)) {
                                null
                            } else {
                                statement.getText(columnIndexOfSource)
                            }
                        val isPlanNameNull = statement.isNull(columnIndexOfPlanName)
                        returnValue = PaidPlanDetails(
                            _id = id,
                            zoho_store_plan_id = zohoStorePlanId,
                            scanner_plan_id = scannerPlanId,
                            payment_frequency = paymentFrequency,
                            purchase_time = purchaseTime,
                            expiry_time = expiryTime,
                            platform = platform,
                            purchase_source = purchaseSource,
                            plan_status = planStatus,
                            source = source,
                            plan_name = if (isPlanNameNull) {
                                null
                            } else {
                                statement.getText(columnIndexOfPlanName)
                            }
                        )
                    } else {
                        // Null is emitted as an ordinary value. A write that removes or changes
                        // the last qualifying row therefore reaches collectors as null rather than
                        // as silence.
                        returnValue = null
                    }
                    returnValue
                } finally {
                    // Each run closes its own statement, and the next change prepares a fresh one.
                    statement.close()
                }
})
  }

  /**
   * Holds static helpers that let the transaction lambdas reach the private adapters. Each helper
   * takes the DAO instance explicitly because the companion has no implicit outer receiver.
   */
  public companion object {
    public fun insertPaidPlanDetailsInTransaction(_this: PaidPlanDetailsDao_Impl, details:
        PaidPlanDetails, _connection: SQLiteConnection): Unit {
      // The adapter prepares its INSERT, binds every field of details and executes it on the given
      // connection. That connection must be the one holding the transaction opened by
      // performSuspending.
      _this.insertAdapterOfPaidPlanDetails.insert(_connection, details)
    }

    public fun deletePaidPlanDetailsInTransaction(_this: PaidPlanDetailsDao_Impl, details:
        PaidPlanDetails, _connection: SQLiteConnection): Unit {
      // handle() returns the number of rows deleted, which is discarded here. Callers cannot tell
      // a deleted row from one that was never there.
      _this.deleteAdapterOfPaidPlanDetails.handle(_connection, details)
    }
  }
}
