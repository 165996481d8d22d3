/*
 * Saves fetched features with the plan's purchase and expiry times, and only then reports the
 * plan. The listener therefore sees the plan after its features are stored. A failed fetch is
 * forwarded to onFailed, and the plan is not reported.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.sync.response.FeatureTemplate

class PlanFeaturesSaveCallback(
    private val utils: PaidUtils,
    private val paidPlanDetails: PaidPlanDetails,
    private val callback: PaidPlanDetailsCallback
) : FeaturesFetchCallback
{
    override fun onFeaturesFetched(featureList: List<FeatureTemplate>?) {
        utils.parseFeatureTemplatesAndSave(
            featureList,
            paidPlanDetails.purchase_time,
            paidPlanDetails.expiry_time
        )
        callback.onCurrentPlanFetched(paidPlanDetails)
    }

    override fun onFetchFailed(code: Int?, message: String?) {
        callback.onFailed(
            code,
            message
        )
    }
}
