/*
 * Shows the yearly free-trial banner: a list of premium features, a proceed button and a close
 * control. A fragment argument switches the texts to the expired state, and the proceed button's
 * background is tinted with the theme's primary color.
 */
package com.zoho.android.documentscanner.fragments

import android.graphics.Color
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FragmentYearlyFreeTrialBannerBinding
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionsListAdapter
import com.zoho.android.documentscanner.utils.ColorUtils

class YearlyFreeTrialBanner : BaseFragment() {
    /**
     * Set from the "OneTimeFreeTrialExpired" argument; stays false when no arguments are given.
     */
    private var isExpired: Boolean = false
    private lateinit var mBinding: FragmentYearlyFreeTrialBannerBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentYearlyFreeTrialBannerBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sList = ArrayList<String>()

        val features = resources.getStringArray(R.array.subscription_premium_features)
        sList.addAll(features)

        // The last feature in the array is swapped for the unlock-all-documents title, so the
        // array must hold at least one entry or removeAt(-1) throws.
        sList.removeAt(sList.size - 1)
        sList.add(resources.getString(R.string.iap_unlock_all_documents_title))
        val lManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBinding.rvSubscriptions.layoutManager = lManager
        val itemDecor = DividerItemDecoration(
            activity,
            LinearLayoutManager.VERTICAL
        )
        itemDecor.setDrawable(activity!!.getDrawable(R.drawable.line_light_grey)!!)
        mBinding.rvSubscriptions.addItemDecoration(itemDecor)
        mBinding.rvSubscriptions.adapter = SubscriptionsListAdapter(mActivity!!, sList)
        arguments?.run {
            isExpired = this.getBoolean("OneTimeFreeTrialExpired", false)
        }

        // When not expired, the layout's own title and button text are kept.
        if (isExpired) {
            mBinding.bannerTitle.text = getString(R.string.iap_banner_trial_title_expired)
            mBinding.bannerTitle.setTextColor(Color.RED)
            mBinding.oneTimeProceedBtn.text = getString(R.string.upgrade)
        }

        // Both controls share one listener class, told apart by the index: 0 for the proceed
        // button, 1 for the close container.
        mBinding.oneTimeProceedBtn.setOnClickListener(YearlyFreeTrialBannerClickListener(this, 0))
        mBinding.closeBtnContainer.setOnClickListener(YearlyFreeTrialBannerClickListener(this, 1))

        var color = mActivity!!.run {
            ColorUtils.resolveThemeAttr(this, R.attr.primary, R.color.colorPrimary)
        }
        mBinding.oneTimeProceedBtn.setTextColor(Color.WHITE)
        // Only a StateListDrawable background is tinted: its first state child is taken as a
        // GradientDrawable and given a 2-pixel stroke and fill in the primary color, while any
        // other background keeps its look.
        if (mBinding.oneTimeProceedBtn.background is StateListDrawable) {
            val selector = mBinding.oneTimeProceedBtn.background as StateListDrawable
            val shape = selector.constantState as DrawableContainer.DrawableContainerState
            val rect = shape.children[0] as GradientDrawable
            rect.run {
                setStroke(2, color)
                setColor(color)
            }
        }
    }
}
