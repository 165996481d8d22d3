/*
 * Decides whether the subscription screen shows plan pricing, based on the stored paid plan and
 * the tab currently in view.
 */
package com.zoho.android.documentscanner.inAppPurchase

import Md.H_2
import android.view.View

/**
 * Runs the `checkAndShowPricing` logic of [NewInAppSubsFragment].
 */
class CheckAndShowPricingAction(private val fragment: NewInAppSubsFragment) {

    suspend fun run(scope: H_2) {
        val paidPlanDetails = fragment.inAppViewModel.currentPaidPlanData.value

        // With no stored plan, pricing is shown. Otherwise the visible tab's tag is compared with
        // the plan's scanner_plan_id as a string. For example, tag "3" and id 3 match, so the
        // pricing and one-time layouts are hidden and setPlanPricing(false) runs, while any other
        // tab gets default pricing.
        if (paidPlanDetails != null) {
            val pageTag = fragment.viewPagerAdapter!!.getTag(fragment.binding.inappTabViewpager.currentItem)
            val planDetails = fragment.inAppViewModel.currentPaidPlanData.value
            if (pageTag.equals(planDetails?.scanner_plan_id.toString())) {
                // requireActivity throws when the fragment is detached, so this check guards it.
                if (fragment.isAdded && fragment.activity != null) {
                    fragment.requireActivity().runOnUiThread {
                        fragment.hidePricingAndOneTimeLayout()
                    }
                }
                fragment.setPlanPricing(false)
            } else {
                fragment.setPlanPricing()
            }
        } else {
            fragment.setPlanPricing()
        }
    }

    private fun NewInAppSubsFragment.hidePricingAndOneTimeLayout() {
        hidePricingLayout()
        binding.onetimePriceLayout.visibility = View.GONE
    }
}
