/*
 * Persists a fetched plan through PaidPlanDetailsHelper, and always updates the stored record with
 * the new plan.
 */
package com.zoho.android.documentscanner.inAppPurchase

import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper

/**
 * Stores the fetched plan details in the background after the current plan was fetched.
 */
class PlanDetailsSaver(private val planDetails: PaidPlanDetails) {
    suspend fun run() {
        val helper = PaidPlanDetailsHelper
        // When the new plan is FREE, every stored non-null, non-FREE record is saved again first.
        // A null list skips this step.
        if (planDetails.source == "FREE") {
            val freePlanDetails = helper.getAllPaidPlanDetails()
            freePlanDetails?.let {
                for (details in it.filterNotNull()) {
                    if (details.source != "FREE") {
                        helper.savePaidPlanDetails(details)
                    }
                }
            }
        }
        helper.updatePaidPlanDetails(planDetails)
    }
}
