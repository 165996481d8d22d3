/*
 * Builds the edit screen's filter strip: five filter entries get thumbnails rendered from the
 * selected page's cropped original, then go into a FilterHolder adapter that is bound on the main
 * thread. A tap in that adapter logs an analytics event, stores the type in currentFilterType and
 * launches a coroutine. That coroutine shows progress and applies the filter to one page, or to
 * every page when the apply-to-all switch is on.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.crop.FilterComponents
import com.zoho.android.documentscanner.crop.FilterHolder
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.scanengine.EditFilters
import com.zoho.android.documentscanner.utils.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Returns without binding any adapter when thumbnail building yields null, and raises no error to
 * the caller.
 */
internal suspend fun EditFromPreviewActivity.loadFilterComponents() {
    val filterComponents = arrayListOf<FilterComponents>()

    // Entries are added in display order, and each entry's last argument is true only when its
    // type equals currentFilterType. So one entry is preselected when the current type is 1, 11,
    // 24, 3 or 2, and none for any other value.
    val originalFilter = FilterComponents(
        null,
        getString(R.string.edit_screen_filter_original_option),
        1,
        true,
        currentFilterType == 1
    )
    filterComponents.add(originalFilter)

    val enhancedFilter = FilterComponents(
        null,
        getString(R.string.edit_screen_filter_enhanced_option),
        11,
        true,
        currentFilterType == 11
    )
    filterComponents.add(enhancedFilter)

    val cleanPageFilter = FilterComponents(
        null,
        getString(R.string.edit_screen_filter_clean_page_option),
        24,
        true,
        currentFilterType == 24
    )
    filterComponents.add(cleanPageFilter)

    val blackWhiteFilter = FilterComponents(
        null,
        getString(R.string.edit_screen_filter_bw_option),
        3,
        true,
        currentFilterType == 3
    )
    filterComponents.add(blackWhiteFilter)

    val grayscaleFilter = FilterComponents(
        null,
        getString(R.string.edit_screen_filter_grayscale_option),
        2,
        true,
        currentFilterType == 2
    )
    filterComponents.add(grayscaleFilter)

    // The type list mirrors the entries above, so a new filter must join filterComponents before
    // this call to get a thumbnail from the same cropped image.
    val colorThumbnails = EditFilters.buildThumbnails(
        selectedPage.originalCroppedImagePath,
        ArrayList(filterComponents.map { it.filterType })
    ) ?: return

    // Thumbnails are looked up by filter type, not by list position.
    filterComponents.forEach { it.bitmapThumbnail = colorThumbnails[it.filterType] }

    val adapter = FilterHolder(
        this,
        filterComponents,
        object : com.zoho.android.documentscanner.crop.FilterHolder.AdapterListener {
            override fun onFilterSelected(type: Int) {
                // Send event
                when (type) {
                    1 ->
                        Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_ORIGINAL)

                    11 ->
                        Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_ENHANCED)

                    24 ->
                        Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_CLEAN_PAGE)

                    3 ->
                        Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_BLACK_AND_WHITE)

                    2 ->
                        Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_GRAYSCALE)

                    else ->
                        Analytics.trackEvent(ZAEvents.EDIT_FILTER.FILTER_ORIGINAL)
                }
                // Stored before the coroutine launches, so the selection is recorded at once while
                // the filter work runs later.
                currentFilterType = type
                lifecycleScope.launch {
                    // Show progress indicator
                    ProgressIndicator.showProgress(
                        this@loadFilterComponents,
                        if (binding.applyToAllPagesSwitch.isChecked) {
                            getString(R.string.scanpro_loader_applying_filter_to_page)
                        } else {
                            getString(R.string.scanpro_loader_applying_filter)
                        }
                    )

                    // Yield for the loader to open up
                    yield()
                    // Only the all-pages branch dismisses the indicator in this function; the
                    // single-page branch calls applyFilter and does not dismiss it here.
                    if (binding.applyToAllPagesSwitch.isChecked) {
                        applyFilterToAllPagesBlock(this@loadFilterComponents, type)
                        ProgressIndicator.dismiss()
                    } else {
                        applyFilter(type)
                    }
                }
            }
        }
    )

    // The adapter works on views, so binding is switched to the main dispatcher whatever
    // dispatcher ran the thumbnail building.
    withContext(Dispatchers.Main) {
        bindFilterListAdapter(this@loadFilterComponents, adapter, filterComponents)
    }
}
