/*
 * Saves the given plan details, if there are any. It then loads the bundled free feature template
 * and saves its features. The free features are written whether or not a plan was given, and the
 * plan save comes first. update suspends, so it must run in a coroutine.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.google.gson.Gson
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.zoho.android.documentscanner.sync.response.UserPlanDetailsResponse
import com.zoho.android.documentscanner.utils.StorageUtils

class GuestPlanStatusUpdater(
    private val paidPlanDetails: PaidPlanDetails?,
    private val utils: PaidUtils
)
{
    suspend fun update()
    {
        paidPlanDetails?.let {
            PaidPlanDetailsHelper.savePaidPlanDetails(
                it
            )
        }

        //set freeplan as guest plan


       val freePlanMetaData = StorageUtils(DocScanApplication.getContext()).readAsset("InAppPurchaseFiles/free_feature_template.json")
        val userFeatureResponse = Gson().fromJson(freePlanMetaData, UserPlanDetailsResponse::class.java)

        // Start and end dates are null, so the saved free features have no purchase or expiry
        // window. Features saved from a fetched plan do carry those times.
        utils.parseFeatureTemplatesAndSave(
            features = userFeatureResponse.feature_template,
            startDate = null, endDate = null
        )
    }
}
