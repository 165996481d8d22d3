/*
 * Receives the user-plan response from the sync layer and fans it out: the callback gets the plan,
 * feature templates are parsed when requested, and the plan is stored in the background. Failures
 * reach only the callback.
 */
package com.zoho.android.documentscanner.inAppPurchase

import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidPlanDetailsCallback
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.UserPlanDetailsResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers

/**
 * Handles the result from the `SyncExecutor.getUserPlanDetails` call.
 */
class CurrentPlanSyncListener(
    private val callback: PaidPlanDetailsCallback?,
    private val needFeatureDetails: Boolean,
    private val fragment: NewInAppSubsFragment
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.logDebug("DocScanSync", "onFailure $code $message")
        callback?.onFailed(code, message)
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        // A response of another type, or one without plan_detail, is dropped, and no callback
        // fires.
        val res = response as? UserPlanDetailsResponse
        res?.plan_detail?.let { planDetails ->
            callback?.onCurrentPlanFetched(planDetails)
            if (needFeatureDetails) {
                // A missing feature template is passed as empty, together with the plan's purchase
                // and expiry times.
                fragment.parseFeatureTemplatesAndSave(
                    res.feature_template.orEmpty(),
                    planDetails.purchase_time,
                    planDetails.expiry_time
                )
            }

            // Store the plan details on the IO dispatcher.
            CoroutineScope(Dispatchers.IO).launch {
                PlanDetailsSaver(planDetails).run()
            }
        }
    }
}
