/*
 * Shows the plan that is active at the current time in the settings header: a paid plan shows its
 * name, the purchased icon and no upgrade prompt, and the free plan shows its label and the
 * upgrade prompt.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import java.util.Date

suspend fun loadCurrentPlans(fragment: NewSettingsFragment) {
    val currentTime = Date().time
    val paidPlanDetails =
        PaidPlanDetailsHelper.getPaidPlanDetailsById(currentTime)
    if (paidPlanDetails != null) {
        fragment.mBinding.tvCurrentPlanName.text =
            if ((paidPlanDetails.plan_name != null)) paidPlanDetails.plan_name else paidPlanDetails.scanner_plan_id
        fragment.mBinding.purchaseStatusIcon.setImageResource(R.drawable.ic_purchase_done)
        fragment.mBinding.tvPremiumUpgrade.visibility = View.GONE
    } else {
        fragment.mBinding.purchaseStatusIcon.setImageResource(R.drawable.ic_purchase_free_plan)
        fragment.mBinding.tvCurrentPlanName.text = "Free Plan"
        fragment.mBinding.tvPremiumUpgrade.visibility = View.VISIBLE
    }
}
