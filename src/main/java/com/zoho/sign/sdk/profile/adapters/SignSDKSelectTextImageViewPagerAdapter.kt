/*
 * Feeds ViewPager2 pages from prebuilt fragments added in order through addFragment; the page
 * count equals how many fragments were added.
 */
package com.zoho.sign.sdk.profile.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class SignSDKSelectTextImageViewPagerAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {

    private val mFragmentList = ArrayList<Fragment>()

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored fragment instance itself; position must be below getItemCount.
        return mFragmentList[position]
    }

    fun addFragment(fragment: Fragment){
        mFragmentList.add(fragment)
    }
}
