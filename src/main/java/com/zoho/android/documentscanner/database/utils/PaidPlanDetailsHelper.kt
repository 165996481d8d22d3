package com.zoho.android.documentscanner.database.utils

import kotlinx.coroutines.flow.Flow
import com.zoho.android.documentscanner.database.model.PaidPlanDetails

/**
 * A helper object providing access to [PaidPlanDetails] stored in the Room database
 * through the paid plan details DAO.
 */
object PaidPlanDetailsHelper {
    /**
     * Retrieves all paid plan details from the database.
     *
     * @return A list of paid plan details, or `null` if the database is not available.
     */
    @JvmStatic
    suspend fun getAllPaidPlanDetails(): List<PaidPlanDetails?>? {
        // A suspend function, so it must be called from a coroutine. It returns null when the
        // database is unavailable.
        val db = DocScannerDatabase.getOrCreateInstance()
        val dao = db?.getPaidPlanDetailsDao()
        return dao?.getAllPlanDetails()
    }

    /**
     * Saves the paid plan details to the database.
     *
     * @param paidPlanDetails The [PaidPlanDetails] object to save.
     */
    @JvmStatic
    suspend fun savePaidPlanDetails(paidPlanDetails: PaidPlanDetails) {
        val db = DocScannerDatabase.getOrCreateInstance()
        val dao = db?.getPaidPlanDetailsDao()
        dao?.insertPlanDetails(paidPlanDetails)
    }

    /**
     * Writes the given paid plan details object to the database.
     *
     * @param paidPlanDetails The [PaidPlanDetails] object to update.
     */
    @JvmStatic
    suspend fun updatePaidPlanDetails(paidPlanDetails: PaidPlanDetails) {
        val db = DocScannerDatabase.getOrCreateInstance()
        val dao = db?.getPaidPlanDetailsDao()
        // If the database is unavailable, nothing is written and no error is raised.
        dao?.insertPlanDetails(paidPlanDetails)
    }

    /**
     * Returns a flow of the paid plan details with the given ID.
     *
     * @param paidPlanDetailsId The ID of the paid plan details to observe.
     * @return A [Flow], or `null` if the database is not available.
     */
    @JvmStatic
    fun observePaidPlanDetails(paidPlanDetailsId: Long): Flow<PaidPlanDetails?>? {
        val db = DocScannerDatabase.getOrCreateInstance()
        val dao = db?.getPaidPlanDetailsDao()
        // Not a suspend function. It returns the DAO's flow directly, and null when the
        // database is unavailable.
        return dao?.observePlanDetailsById(paidPlanDetailsId)
    }

    /**
     * Reads the paid plan details with the given ID.
     *
     * @param paidPlanDetailsId The ID of the paid plan details.
     */
    @JvmStatic
    suspend fun getPaidPlanDetailsById(paidPlanDetailsId: Long): PaidPlanDetails? {
        val db = DocScannerDatabase.getOrCreateInstance()
        val dao = db?.getPaidPlanDetailsDao()
        return dao?.getPlanDetailsById(paidPlanDetailsId)
    }
}
