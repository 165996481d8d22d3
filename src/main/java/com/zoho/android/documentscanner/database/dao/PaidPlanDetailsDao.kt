/*
 * Declares suspending operations to insert, delete and read PaidPlanDetails records, plus
 * observePlanDetailsById, which returns a Flow of a nullable record for one id.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import kotlinx.coroutines.flow.Flow

interface PaidPlanDetailsDao {

    suspend fun insertPlanDetails(details: PaidPlanDetails)

    suspend fun deletePlanDetails(details: PaidPlanDetails)

    suspend fun getPlanDetailsById(id: Long): PaidPlanDetails?

    suspend fun getPlanDetails(): PaidPlanDetails?

    suspend fun deleteAllPlanDetails()

    suspend fun getAllPlanDetails(): List<PaidPlanDetails>

    fun observePlanDetailsById(id: Long): kotlinx.coroutines.flow.Flow<PaidPlanDetails?>
}
