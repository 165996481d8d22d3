/*
 * Saves the given server feature templates, then stores the free plan details for the given plan
 * id.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import com.zoho.android.documentscanner.sync.response.FeatureTemplate

suspend fun DocumentListActivity.saveFreePlan(
    featureTemplates: List<FeatureTemplate>,
    planId: String
) {
    // This is the same save step as the offline free plan load, but it uses the templates supplied
    // by the caller.
    PaidUtils().parseFeatureTemplatesAndSave(featureTemplates, -1 , -1)
    PaidPlanDetailsHelper.updatePaidPlanDetails(
        PaidUtils().getPaidPlanFromReceiptForFreePlan(
            planId
        )
    )
}
