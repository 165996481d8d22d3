/*
 * Sizes the theme color list from the measured width of rvColors once layout completes, then
 * scrolls the settings view back to the top.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.view.View
import android.view.ViewTreeObserver

class ColorsLayoutListener(
    private val fragment: NewSettingsFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        fragment.mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.initColorRecyclerView(fragment.mBinding.rvColors.width)
        fragment.mBinding.svSettings.fullScroll(View.FOCUS_UP)
    }
}
