/*
 * Looks up stored plan details, passing the current time in milliseconds as the lookup id, then,
 * for a signed-in user who is online, starts the server plan fetch.
 */
package com.zoho.android.documentscanner.activities

import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun DocumentListActivity.checkForCurrentUserPlan() {

    val paidPlanDetailsHelper = paidPlanDetailsHelper
    val paidPlanDetails = paidPlanDetailsHelper.getPaidPlanDetailsById(Date().time)

    if (ZLoginHelper.isSignedIn(this)) {
        if (this.isOnline()) {
            // Launched on the IO dispatcher in the lifecycle scope, so this returns without
            // waiting and the fetch ends with the activity.
            lifecycleScope.launch(Dispatchers.IO) {
                getCurrentUserPlanFromServer()
            }
        } else {
            if (paidPlanDetails == null || paidPlanDetails.plan_name == null) {
                if (paidPlanDetails == null) return

                paidPlanDetails.scanner_plan_id
            }
        }
    }
}
