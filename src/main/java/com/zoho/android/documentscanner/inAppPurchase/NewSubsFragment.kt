/*
 * Shows one subscription plan's title and feature list, both read from the fragment's arguments.
 * onCreateView inflates the binding, and onViewCreated then checks the theme, records the plan id
 * and fills the list, so the binding exists before showSubscriptionPlanDetails touches it. The
 * features appear as rows in a vertical RecyclerView separated by a custom divider drawable.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FragmentSubscriptionsListLayoutBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.utils.ThemeUtils

class NewSubsFragment : BaseFragment() {
    private lateinit var binding: FragmentSubscriptionsListLayoutBinding
    private var themeId = 0
    private var subscriptionId = 0
    private var subscriptionListAdapter: SubscriptionsListAdapter? = null

    private fun showSubscriptionPlanDetails() {
        val subscriptionsList = ArrayList<String>()
        // Only String entries of the serialized list are kept; a missing argument or a value that
        // is not an ArrayList gives an empty list.
        arguments?.getSerializable("subscriptionPlanFeatureList")?.let {
            (it as? ArrayList<*>)?.forEach { v ->
                if (v is String) subscriptionsList.add(v)
            }
        }
        // Without a plan name argument the title keeps whatever text the layout gives it.
        arguments?.getString("subscriptionPlanName",null)?.let {
            binding.tvPlanTitle.text = it
        }
        val layoutManager = LinearLayoutManager(mActivity)
        binding.rvSubscriptions.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(mActivity, RecyclerView.VERTICAL)
        // Both !! operators throw if the fragment has no activity or the divider drawable cannot
        // be loaded.
        dividerItemDecoration.setDrawable(
            mActivity!!.getDrawable(R.drawable.subscriptions_list_divider)!!
        )
        binding.rvSubscriptions.addItemDecoration(dividerItemDecoration)
        subscriptionListAdapter = SubscriptionsListAdapter(mActivity!!, subscriptionsList)
        binding.rvSubscriptions.adapter = subscriptionListAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionsListLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ThemeUtils.validateTheme(mActivity as AppCompatActivity)
        themeId = R.style.MaterialAlertDialog_AppTheme_yellow
        // Defaults to 0 when the key is absent; the !! throws only when the fragment has no
        // arguments bundle at all.
        subscriptionId = arguments?.getInt("subscriptionPlan",0)!!
        showSubscriptionPlanDetails()
    }
}
