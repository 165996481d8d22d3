package com.zoho.android.documentscanner.activities

import java.util.Date

suspend fun DocumentListActivity.refreshPlanAfterFailure() {

    val paidPlanDetailsHelper = paidPlanDetailsHelper
    // Falls back to the locally stored plan, keyed by the current time.
    val paidPlanDetails = paidPlanDetailsHelper.getPaidPlanDetailsById(Date().time)

    if (paidPlanDetails != null) {
        paidPlanDetails.plan_name
    }
}
