package com.zoho.android.documentscanner.database.dao

import androidx.room.coroutines.createFlow

import androidx.room.util.performSuspending

import androidx.sqlite.SQLiteConnection
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.db.query.DaoQuery
import com.zoho.android.documentscanner.database.model.PaidPlanDetails

/**
 * Room DAO for PaidPlanDetails. The three adapters are built once per instance, and the companion
 * helpers reach them through an explicit instance.
 */
class PaidPlanDetailsDao_Impl(
  __db: RoomDatabase,
) : PaidPlanDetailsDao {
  private val db: RoomDatabase

  private val insertAdapterOfPaidPlanDetails: EntityInsertAdapter<PaidPlanDetails>

  private val deleteAdapterOfPaidPlanDetails: EntityDeleteOrUpdateAdapter<PaidPlanDetails>

  private val updateAdapterOfPaidPlanDetails: EntityDeleteOrUpdateAdapter<PaidPlanDetails>
  init {
    db = __db
    insertAdapterOfPaidPlanDetails = PaidPlanDetailsInsertAdapter()
    deleteAdapterOfPaidPlanDetails = PaidPlanDetailsDeleteAdapter()
    updateAdapterOfPaidPlanDetails = PaidPlanDetailsUpdateAdapter()
  }

  override suspend fun insertPlanDetails(details: PaidPlanDetails) {
    // Every write here passes false, true to h8.u_2.e and every read passes true, false. Keep that
    // pairing when adding a method.
    performSuspending(db, false, true, PaidPlanDetailsTransaction(this@PaidPlanDetailsDao_Impl, details, 0))
  }

  override suspend fun deletePlanDetails(details: PaidPlanDetails) {
    // This differs from insertPlanDetails only in the selector 1 given to
    // PaidPlanDetailsTransaction.
    performSuspending(db, false, true, PaidPlanDetailsTransaction(this@PaidPlanDetailsDao_Impl, details, 1))
  }

  override suspend fun getPlanDetailsById(id: Long) = performSuspending(db, true, false, DaoQuery(id, 8))

  override suspend fun getPlanDetails() = performSuspending(db, true, false, DaoQueryRunner(27))

  override suspend fun deleteAllPlanDetails() {
    performSuspending(db, false, true, DaoQueryRunner(26))
  }

  override suspend fun getAllPlanDetails() = performSuspending(db, true, false, DaoQueryRunner(28))

  override fun observePlanDetailsById(id: Long): kotlinx.coroutines.flow.Flow<PaidPlanDetails?> {
    // The table name here must match the one used in the adapters' SQL.
    return createFlow(db, false, arrayOf("PaidPlanDetails"), DaoQuery(id, 9))
  }

  public companion object {
    /**
     * These live in the companion with an explicit _this so that code outside the instance can
     * reach the private adapters.
     */
    public fun insertPaidPlanDetailsInTransaction(_this: PaidPlanDetailsDao_Impl, details:
        PaidPlanDetails, _connection: SQLiteConnection): Unit {
      _this.insertAdapterOfPaidPlanDetails.d(_connection, details)
    }

    public fun deletePaidPlanDetailsInTransaction(_this: PaidPlanDetailsDao_Impl, details:
        PaidPlanDetails, _connection: SQLiteConnection): Unit {
      _this.deleteAdapterOfPaidPlanDetails.c(_connection, details)
    }
  }
}
