package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import kotlinx.coroutines.flow.Flow

interface PaidPlanDetailsDao {
  fun observePlanDetailsById(id: Long): Flow<PaidPlanDetails?>

  suspend fun insertPlanDetails(plan: PaidPlanDetails)

  suspend fun updatePlanDetails(plan: PaidPlanDetails)

  /**
   * The return type is a nullable Int, so callers must handle null as well as a number.
   */
  suspend fun deletePlanDetailsById(id: Long): Int?

  suspend fun getAllPlanDetails(): List<PaidPlanDetails>?

  suspend fun deleteAllPlanDetails()

  suspend fun clearPlanDetails()
}
