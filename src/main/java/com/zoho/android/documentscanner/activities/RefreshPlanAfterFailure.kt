/*
 * Reloads plan details after a failed fetch, using the current millisecond time as id; the as?
 * cast yields null for any other type.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import java.util.Date

suspend fun DocumentListActivity.refreshPlanAfterFailure() {

    val paidPlanDetailsHelper = paidPlanDetailsHelper
    val paidPlanDetails = paidPlanDetailsHelper.getPaidPlanDetailsById(Date().time) as? PaidPlanDetails

    if (paidPlanDetails != null) {
        paidPlanDetails.plan_name
    }
}
