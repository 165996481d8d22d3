/*
 * Once the brush layout has been laid out, applies the stored preset brush colour and then
 * unregisters itself, so this runs only once.
 */
package com.zoho.android.documentscanner.fragments

import android.view.ViewTreeObserver

internal class InitializeControlsLayoutListener(
    private val fragment: BrushesFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.applyPresetBrushColor(fragment.userPreferences.getValue(33, "brushId"))
        fragment.brushMainLayout!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
