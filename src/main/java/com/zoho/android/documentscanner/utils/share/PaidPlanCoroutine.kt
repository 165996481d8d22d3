package com.zoho.android.documentscanner.utils.share

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper

/**
 * Reads the stored paid plan from the database and returns its scanner plan
 * id, or null when there is no database, DAO or plan.
 */
object PaidPlanCoroutine {

    suspend operator fun invoke(): String? {
        PaidPlanDetailsHelper
        // Any missing step (no database instance, no DAO or no stored plan) yields null.
        val details = DocScannerDatabase.getOrCreateInstance()?.getPaidPlanDetailsDao()?.getPlanDetails()
        return details?.scanner_plan_id
    }
}
