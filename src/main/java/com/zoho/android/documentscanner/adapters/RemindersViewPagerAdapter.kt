/*
 * Holds reminder status pages for a pager, with a title list kept in step with the fragment list.
 * Only the current page is resumed.
 */
package com.zoho.android.documentscanner.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zoho.android.documentscanner.fragments.RemindersStatusFragment

class RemindersViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun addFragment(fragment: RemindersStatusFragment) {
        fragments.add(fragment)
        // Every added page gets the same title, so both lists grow together and share indices in
        // getPageTitle.
        titles.add("Pending")
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    companion object
}
