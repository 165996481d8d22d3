package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.zoho.android.documentscanner.sync.response.UserPlanDetailsResponse

class PaidUtilsFetchPlanJob(
    private val planDetails: PaidPlanDetails,
    private val needFeatureDetails: Boolean,
    private val utils: PaidUtils,
    private val userResponse: UserPlanDetailsResponse
) {

    suspend fun run() {
        val helper = PaidPlanDetailsHelper
        // Runs before the fetched plan is written, so the list it reads holds only the plans
        // stored beforehand.
        deactivateExpiredTrials(helper, planDetails);

        // insert the response in DB
        helper.updatePaidPlanDetails(planDetails)

        if (needFeatureDetails) {
            utils.parseFeatureTemplatesAndSave(
                userResponse.feature_template,
                planDetails.purchase_time,
                planDetails.expiry_time
            )
        }
    }

    // Handles the stored plans that the fetched plan replaces
    private suspend fun deactivateExpiredTrials(helper: PaidPlanDetailsHelper, planDetails: PaidPlanDetails) {
        // With no stored plans nothing is handled, and the fetched plan is still written.
        val allPaidPlanDetails = helper.getAllPaidPlanDetails() ?: return

        allPaidPlanDetails.filterNotNull().forEach {
            // The test is on the fetched plan: a free one handles every stored non-free plan, a
            // paid one every stored plan with another plan id, free ones included.
            if (planDetails.source == "FREE") {
                // the new plan is a free plan, so only the stored non-free plans are handled
                if (it.source != "FREE") {
                    helper.savePaidPlanDetails(it)

                    FeatureMetaDataHelper.saveFeatureMetaData(it.source ?: "");
                }
            } else {
                // if the plan id is same, the stored plan is left as is
                if (it.scanner_plan_id != planDetails.scanner_plan_id)
                {
                    helper.savePaidPlanDetails(it)

                    FeatureMetaDataHelper.saveFeatureMetaData(it.source ?: "");
                }
            }
        }
    }
}
