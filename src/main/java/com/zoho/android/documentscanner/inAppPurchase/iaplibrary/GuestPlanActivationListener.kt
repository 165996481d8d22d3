/*
 * Handles the reply to a guest plan activation request. A failure is logged and forwarded. A
 * success reports a plan to the callback and may then fetch and save that plan's features. The
 * plan reported is the one passed in, or else one that PaidUtils builds from the receipt.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

class GuestPlanActivationListener(
    private val callback: PaidPlanDetailsCallback,
    private val paidPlanDetails: PaidPlanDetails?,
    private val utils: PaidUtils,
    private val apiSubscription: APISubscription
) : SyncListener {

    override fun onFailure(code: Int?, message: String?)
    {
        Log.logDebug("DocScanSync", "Activating Guest plan failed : $code and $message")
        callback.onFailed(code, message)
    }

    override fun onSuccess(response: Any?, headers: Headers)
    {
        Log.logDebug("DocScanSync", "Activating Guest plan success")
        val paidPlanDetailsTemp = paidPlanDetails
            ?: utils.getPaidPlanFromReceipt(apiSubscription)
        callback.onCurrentPlanFetched(paidPlanDetailsTemp)
        // Only the passed-in plan is checked here. A plan built from the receipt is reported but
        // gets no feature fetch. A failed fetch is only logged by PlanFeaturesLogCallback, after
        // the plan has already been reported.
        val scannerPlanId = paidPlanDetails?.scanner_plan_id
        if (paidPlanDetails != null && scannerPlanId != null) {
            utils.getFeaturesForScannerPlanId(
                scannerPlanId,
                PlanFeaturesLogCallback(utils, paidPlanDetails)
            )
        }
    }

}
