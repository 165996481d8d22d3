/*
 * Supplies the three onboarding pages to a pager, all built once in the constructor from string
 * resources. Each page is an OnBoardingItemFragment whose arguments carry a title, a description
 * and a page tag numbered 1 to 3. getCount and getItem read the same prebuilt list, so page order
 * is the order of the add calls in init.
 */
package com.zoho.android.documentscanner.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.fragments.OnBoardingItemFragment

class NewOnBoardingViewPagerAdapter(
    mContext: FragmentActivity,
    fragmentManager: FragmentManager,
    private val isFromInsideTheApp: Boolean
) :
    FragmentPagerAdapter(fragmentManager) {
    private val fragmentList: MutableList<Fragment?> = ArrayList<Fragment?>()

    init {
        var title = mContext.getResources().getString(R.string.effective_org_scanning_title)
        var description = mContext.getResources()
            .getString(R.string.effective_org_scanning_description)
        // Tags start at 1, so the tag equals the page index plus one.
        fragmentList.add(this.createPageFragment(1, title, description))

        title = mContext.getResources().getString(R.string.capture_and_store_title)
        description = mContext.getResources().getString(R.string.capture_and_store_description)
        fragmentList.add(this.createPageFragment(2, title, description))

        title = mContext.getResources().getString(R.string.share_with_collaborate_title)
        description = mContext.getResources().getString(R.string.share_with_collaborate_description)
        fragmentList.add(this.createPageFragment(3, title, description))
    }

    private fun createPageFragment(
        i: Int,
        itemTitle: String,
        itemDescription: String
    ): OnBoardingItemFragment {
        val onboardingItemFragment = OnBoardingItemFragment()
        val bundle = Bundle()
        // These argument keys must match the keys OnBoardingItemFragment reads, or the page shows
        // no text.
        bundle.putString("itemTitle", itemTitle)
        bundle.putString("itemDescription", itemDescription)
        bundle.putInt("itemTag", i)
        onboardingItemFragment.setArguments(bundle)
        return onboardingItemFragment
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(i: Int): Fragment {
        // Non-null assertion holds because init only adds fragments that createPageFragment
        // returned.
        return fragmentList[i]!!
    }
}
