/*
 * Shows the feature list of one subscription plan. onViewCreated reads the plan number from the
 * fragment arguments. showSubscriptionPlanDetails then picks a title and a string array for that
 * plan and hands the list to a SubscriptionsListAdapter in a vertical RecyclerView with a divider.
 * The binding from onCreateView must exist before either step runs. onResume compares themeId with
 * a fixed id and, when they differ, calls onThemeChanged to repaint the background and rebind the
 * rows.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FragmentSubscriptionsListLayoutBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils

class SubscriptionsFragment : BaseFragment() {

    private lateinit var mBinding: FragmentSubscriptionsListLayoutBinding
    /**
     * Id of the theme last applied; it is 0 until onViewCreated stores the fixed id, so onResume's
     * branch fires only while this still differs from that id.
     */
    private var themeId: Int = 0
    /**
     * Null until showSubscriptionPlanDetails runs, so the ?. call in onThemeChanged skips the row
     * refresh before then.
     */
    private var subscriptionListAdapter: SubscriptionsListAdapter? = null
    /**
     * Plan number read from the arguments: 1 selects the business list and 0 the individual one.
     */
    private var subscriptionId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSubscriptionsListLayoutBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onResume() {

        super.onResume()

        val currentThemeId: Int = this.themeId

        ThemeUtils.validateTheme(mActivity as AppCompatActivity)

        // 2132017167 is the style resource id of the theme in use
        if (currentThemeId != 2132017167) {

            ThemeUtils.validateTheme(mActivity as AppCompatActivity)
            themeId = 2132017167
            onThemeChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        ThemeUtils.validateTheme(mActivity as AppCompatActivity)
        themeId = 2132017167
        // The !! throws when the fragment has no arguments, while a missing key gives 0, the
        // individual plan.
        subscriptionId = arguments?.getInt("subscriptionPlan", 0)!!
        showSubscriptionPlanDetails()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun showSubscriptionPlanDetails(
    ) {
        val subscriptionsList: ArrayList<String> = ArrayList()
        // Any number other than 0 or 1 matches no branch, which leaves the list empty and the
        // title as the layout set it.
        when (subscriptionId) {
            1 -> {
                subscriptionsList.addAll(resources.getStringArray(R.array.business_subscription_list))
                mBinding.tvPlanTitle.text =
                    resources.getString(R.string.premium_sales_and_marketing_features_title)
            }
            0 -> {
                // Both branches set the same title; only the feature array differs.
                if (isIndianLocale) {
                    subscriptionsList.addAll(resources.getStringArray(R.array.individual_subscription_list))
                    mBinding.tvPlanTitle.text =
                        resources.getString(R.string.premium_features_title_inr)
                } else {
                    subscriptionsList.addAll(resources.getStringArray(R.array.individual_subscription_list_rest_of_world))
                    mBinding.tvPlanTitle.text =
                        resources.getString(R.string.premium_features_title_inr)
                }
            }
        }
        val featuresRecyclerView = mBinding.rvSubscriptions

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)

        featuresRecyclerView.layoutManager = layoutManager
        val verticalDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The !! throws if the drawable can't be resolved, and requireActivity throws when the
        // fragment is not attached.
        val verticalDivider: Drawable = requireActivity().getDrawable(R.drawable.divider)!!
        verticalDecoration.setDrawable(verticalDivider)
        featuresRecyclerView.addItemDecoration(verticalDecoration)

        // Each call builds a new adapter over the freshly filled list, replacing the previous one.
        subscriptionListAdapter =
            SubscriptionsListAdapter(
                mActivity!!,
                subscriptionsList
            )
        featuresRecyclerView.adapter = subscriptionListAdapter


    }

    /**
     * Applies the theme colour primaryBackgroundColor (theme_white when unset) as the root
     * background, then rebinds every row under the current theme.
     */
    fun onThemeChanged() {
        val layout: View = mBinding.root
        layout.setBackgroundColor(ColorUtils.resolveThemeAttr(mActivity!!, R.attr.primaryBackgroundColor, R.color.theme_white))
        subscriptionListAdapter?.notifyDataSetChanged()
    }
}
