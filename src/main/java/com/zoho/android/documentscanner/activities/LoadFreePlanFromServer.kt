/*
 * Loads the offline feature templates for free users and saves them, then stores the free plan
 * built from the receipt helper as the current plan details.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import com.zoho.android.documentscanner.utils.Log

suspend fun DocumentListActivity.loadFreePlanFromServer() {

    val offlineFeatureTemplates = PaidUtils().getOfflineFeatureListForFreeUsers(this)
    Log.logDebug(
        "DocScanSync PurchasePlans",
        "loadFreePlan getFreePlanFromServer -- ${offlineFeatureTemplates?.size.toString()}"
    )

    // The templates are saved before the plan details are updated, and a null template list is
    // passed on unchanged.
    PaidUtils().parseFeatureTemplatesAndSave(offlineFeatureTemplates, -1, -1)
    PaidPlanDetailsHelper.updatePaidPlanDetails(PaidUtils().getPaidPlanFromReceiptForFreePlan())
}
