/*
 * Keeps the edit screen in step with the page the user swipes to. Each selection records that page
 * on the activity and works out which filter applies. It then loads the page's brightness and
 * contrast into the seek bars and labels. It reads and writes shared activity state, so
 * changedTempPagesList must already hold the pages.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import androidx.viewpager2.widget.ViewPager2
import android.view.View

/**
 * Page-selection listener for EditFromCameraActivity.
 */
class PageSelectionListener(
    private val activity: EditFromCameraActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Positions start at zero, so position 0 of a three-page list shows "Page 1 of 3".
        activity.binding.pageCount.text =
            "Page ${position + 1} of ${activity.changedTempPagesList.size}"

        activity.selectedPosition = position
        activity.selectedPage = activity.changedTempPagesList[position]
        // A filter type of 0 means the page has none of its own, so the saved default applies
        activity.currentFilterType =
            if (activity.selectedPage.imageFilterType == 0)
                activity.appPreferences.getDefaultImageFilter()
            else activity.selectedPage.imageFilterType

        activity.updateFilterList()
        // Stored values run from -100 to 100 and are shifted into the bar's 0–200 range, so 0 sits
        // at the midpoint 100; anything outside is clamped.
        activity.binding.brightnessSeekBar.progress =
            (activity.selectedPage.pageBrightness + 100).coerceIn(0, 200)
        activity.binding.contrastSeekBar.progress =
            (activity.selectedPage.pageContrast + 100).coerceIn(0, 200)
        activity.binding.brightnessValueLabel.text = activity.selectedPage.pageBrightness.toString()
        activity.binding.contrastValueLabel.text = activity.selectedPage.pageContrast.toString()
        // The adjust preview bitmap is reloaded only while the adjust controls are showing.
        if (activity.binding.adjustSeekBarLayout.visibility == View.VISIBLE) {
            activity.loadTempBitmapForAdjust()
        }
        activity.gotoPagesAdapter?.let {
            it.setSelectedPosition(position)
            activity.binding.pagesRVForGoToPage.scrollToPosition(position)
        }
    }
}
