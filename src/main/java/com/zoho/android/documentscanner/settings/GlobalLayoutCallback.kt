/*
 * Sets up the settings list once after the first layout pass: the listener unregisters itself
 * first, then scrolls the settings view to the top.
 */
package com.zoho.android.documentscanner.settings

import android.view.ViewTreeObserver
import android.widget.ScrollView

class GlobalLayoutCallback(private val fragment: SettingsFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.initializeRecyclerView()
        fragment.mBinding.svSettings.fullScroll(ScrollView.FOCUS_UP)
    }
}
