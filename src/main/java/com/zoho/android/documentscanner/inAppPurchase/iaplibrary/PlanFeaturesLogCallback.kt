/*
 * Saves fetched plan features, bounded by the plan's purchase and expiry times. A failed fetch is
 * only logged, so nothing reaches any plan callback. GuestPlanActivationListener uses it after the
 * plan has already been reported.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.sync.response.FeatureTemplate
import com.zoho.android.documentscanner.utils.Log

class PlanFeaturesLogCallback(
    private val utils: PaidUtils,
    private val paidPlanDetails: PaidPlanDetails
) : FeaturesFetchCallback {

    override fun onFeaturesFetched(featureList: List<FeatureTemplate>?) {
        utils.parseFeatureTemplatesAndSave(
            featureList,
            paidPlanDetails.purchase_time,
            paidPlanDetails.expiry_time
        )
    }

    override fun onFetchFailed(code: Int?, message: String?) {
        Log.logDebug(
            "DocScanSync",
            "Activating Guest plan features fetch failed : $code and $message"
        )
    }


}
