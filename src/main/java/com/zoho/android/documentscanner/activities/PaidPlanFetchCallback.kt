/*
 * Handles the server plan fetch result: failure launches refreshPlanAfterFailure in the activity's
 * lifecycle scope, while a fetched plan triggers checkAndSyncPurchase and returns early when a
 * plan token exists but isPlanRestored is false.
 */
package com.zoho.android.documentscanner.activities

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidPlanDetailsCallback
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import kotlinx.coroutines.launch

class PaidPlanFetchCallback(private val activity: DocumentListActivity) :
    PaidPlanDetailsCallback {
    override fun onFailed(code: Int?, message: String?) {
        // A coroutine is launched because refreshPlanAfterFailure is a suspend function and this
        // callback is not.
        activity.lifecycleScope.launch {
            activity.refreshPlanAfterFailure()
        }
    }

    override fun onCurrentPlanFetched(paidPlanDetails: PaidPlanDetails) {
        PaidUtils().checkAndSyncPurchase(activity)
        if (!activity.userPreferences.isPlanRestored && !TextUtils.isEmpty(
                activity.userPreferences.planToken
        )) {
            return
        }
        if (paidPlanDetails.plan_name == null)
        {
            paidPlanDetails.scanner_plan_id
        }
    }
}
