/*
 * Shows a one-time free-trial banner that lists subscription features and has either an "ended"
 * state or an invitation state. onViewCreated fills a vertical list from a string array and reads
 * the expiry flag from the arguments into isExpired. It then sets the title and button texts,
 * attaches one click listener to the close control and one to the proceed button, and tints the
 * proceed button's background. The listener reads isExpired when a tap happens, so the tap's
 * outcome follows the flag set during view creation.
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
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FragmentOneTimeFreeTrialBannerBinding
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionsListAdapter
import com.zoho.android.documentscanner.utils.ColorUtils

class OneTimeFreeTrialBanner: BaseFragment()
{
    /**
     * Stays false when there are no arguments or the key is absent, so the invitation state is the
     * default.
     */
    private var isExpired = false

    private lateinit var mBinding: FragmentOneTimeFreeTrialBannerBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Inflated without a parent, and the binding is kept so onViewCreated and the listener can
        // reach the views.
        mBinding = FragmentOneTimeFreeTrialBannerBinding.bind(inflater.inflate(R.layout.fragment_one_time_free_trial_banner, null, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        val subscriptionFeatures = ArrayList<String>()
        val features = resources.getStringArray(R.array.inapp_features_en)
        subscriptionFeatures.addAll(features)
        // The feature list scrolls vertically, with one feature per row in string-array order.
        val horizontalLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.rvSubscriptions.layoutManager = horizontalLayoutManager
        val dividerItemDecoration = DividerItemDecoration(activity, LinearLayoutManager.VERTICAL)
        // The non-null assertion throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(requireActivity().getDrawable(R.drawable.dialog_recycler_divider)!!)
        mBinding.rvSubscriptions.addItemDecoration(dividerItemDecoration)
        mBinding.rvSubscriptions.adapter = SubscriptionsListAdapter(mActivity!!, subscriptionFeatures)

        if(arguments != null) {
            // The key must match the one used by whoever builds this fragment's arguments, or the
            // banner silently shows the invitation state.
            isExpired = requireArguments().getBoolean("OneTimeFreeTrialExpired", false)
        }

        if(isExpired) {
            mBinding.bannerTitle.setText(getString(R.string.one_time_free_trial_ended))
            // Only the expired state changes the title colour; the invitation state keeps the
            // colour from the layout.
            mBinding.bannerTitle.setTextColor(Color.RED)
            mBinding.oneTimeProceedBtn.setText(getString(R.string.dialog_proceed))
        }
        else {
            mBinding.bannerTitle.setText(getString(R.string.one_time_free_trial_title))
            mBinding.oneTimeProceedBtn.setText(getString(R.string.subscribe))
        }

        // Code 0 marks the close control and 1 marks the proceed button; BannerClickListener
        // branches on this code.
        mBinding.closeBtnContainer.setOnClickListener(BannerClickListener(this, 0))
        mBinding.oneTimeProceedBtn.setOnClickListener(BannerClickListener(this, 1))

        // Falls back to R.color.colorPrimary when the theme attribute cannot be resolved.
        val colorCode = ColorUtils.getColorFromAttr(mActivity!!, R.attr.colorPrimary, R.color.colorPrimary)
        mBinding.oneTimeProceedBtn.setTextColor(Color.WHITE)
        val buttonBackground = mBinding.oneTimeProceedBtn.getBackground()
        if (buttonBackground is StateListDrawable) {
            // Tint the shape of the first state of the button background with the app colour
            val drawableContainerState = buttonBackground.getConstantState() as DrawableContainer.DrawableContainerState
            val shape = drawableContainerState.getChildren()[0] as GradientDrawable
            // Only child 0 is recoloured, so the other button states keep their layout colours;
            // the stroke width of 2 is in pixels.
            shape.setStroke(2, colorCode)
            shape.setColor(colorCode)
        }
    }

    private class BannerClickListener(private val fragment: OneTimeFreeTrialBanner, private val from:Int): View.OnClickListener
    {
        override fun onClick(v: View?)
        {
            // Any code other than 0 or 1 makes a tap do nothing.
            when(from)
            {
                0 -> {
                    // The banner is the hosting screen's only content, so closing it closes the screen.
                    fragment.activity?.finish()
                }
                1 -> {
                    fragment.activity?.let {
                        if(fragment.isExpired) {
                            // A root activity just finishes, while a non-root activity also
                            // removes its whole task from recents.
                            if(it.isTaskRoot)
                                it.finish()
                            else
                                it.finishAndRemoveTask()
                        } else {
                            // The hosting screen closes once the purchase screen returns a result.
                            fragment.openSubscriptionActivity(1, "action_free_trial")
                        }
                    }
                }
            }
        }
    }
}
