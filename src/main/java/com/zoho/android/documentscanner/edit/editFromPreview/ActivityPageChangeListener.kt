/*
 * Keeps the edit screen in step with the ViewPager2: on each page selection, it loads that page
 * from changedPagesList and pushes its filter, brightness, contrast and position into the activity
 * and its views.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import androidx.viewpager2.widget.ViewPager2
import androidx.core.view.isVisible

internal class ActivityPageChangeListener(private val activity: EditFromPreviewActivity) : ViewPager2.OnPageChangeCallback() {

	override fun onPageSelected(position: Int) {
		// Position is zero-based, so the first page reads "Page 1 of N", where N is the size of
		// changedPagesList.
		activity.binding.pageCount.text = "Page ${position + 1} of ${activity.changedPagesList.size}"
		activity.setSelectedPosition(position)
		activity.selectedPage = activity.changedPagesList[position]

		// A page without its own filter falls back to the default from the preferences.
		if (activity.selectedPage.imageFilterType == 0) {
			activity.onSyncDataLossConfirmed(activity.appPreferences.defaultFilterType())
		} else {
			activity.onSyncDataLossConfirmed(activity.selectedPage.imageFilterType)
		}

		activity.updateFilterListAdapter()

		// Stored values are offsets shown on 0..200 bars: brightness -30 gives progress 70, and
		// 150 would clamp to 200, while the label keeps the raw value.
		activity.binding.brightnessSeekBar.progress = (activity.selectedPage.pageBrightness + 100).coerceIn(0, 200)
		activity.binding.contrastSeekBar.progress = (activity.selectedPage.pageContrast + 100).coerceIn(0, 200)
		activity.binding.brightnessValueLabel.text = activity.selectedPage.pageBrightness.toString()
		activity.binding.contrastValueLabel.text = activity.selectedPage.pageContrast.toString()

		if (activity.binding.adjustSeekBarLayout.isVisible) {
			activity.loadTempBitmapForAdjust()
		}

		activity.gotoPagesAdapter?.let { adapter ->
			adapter.setSelectedPosition(position)
			activity.binding.pagesRVForGoToPage.scrollToPosition(position)
		}
	}

}
