/*
 * Builds five filter choices for the selected page, renders a thumbnail for each from its original
 * cropped image, and installs them on the filter list through a FilterHolder adapter. Each entry's
 * integer filter type is the shared key: it marks which entry matches currentFilterType, picks its
 * thumbnail, and comes back through onFilterSelected. A selection is logged, saved as
 * currentFilterType, and applied to this page or every page according to the apply-to-all switch.
 * Only the adapter swap and scroll are forced onto the main dispatcher; thumbnail building runs in
 * the caller's context.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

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

internal suspend fun EditFromCameraActivity.loadFilterList() {
    // Insertion order here is the order shown in the list, so selectedIndex at the end refers to
    // these positions.
    val filterList: ArrayList<FilterComponents> = arrayListOf()
    filterList.add(
        FilterComponents(
            bitmapThumbnail = null,
            filterName = getString(R.string.scanner_enhanced),
            filterType = 1,
            isPurchased = true,
            isSelected = currentFilterType == 1
        )
    )
    filterList.add(
        FilterComponents(
            bitmapThumbnail = null,
            filterName = getString(R.string.scanner_grayscale),
            filterType = 11,
            isPurchased = true,
            isSelected = currentFilterType == 11
        )
    )
    filterList.add(
        FilterComponents(
            bitmapThumbnail = null,
            filterName = getString(R.string.scanner_clean_page),
            filterType = 24,
            isPurchased = true,
            isSelected = currentFilterType == 24
        )
    )

    filterList.add(
        FilterComponents(
            bitmapThumbnail = null,
            filterName = getString(R.string.scanner_black_and_white),
            filterType = 3,
            isPurchased = true,
            isSelected = currentFilterType == 3
        )
    )

    filterList.add(
        FilterComponents(
            bitmapThumbnail = null,
            filterName = getString(R.string.scanner_original),
            filterType = 2,
            isPurchased = true,
            isSelected = currentFilterType == 2
        )
    )

    // Only the type codes are sent, so thumbnails come back keyed by type code rather than list
    // position.
    val thumbnails = EditFilters.buildThumbnails(selectedPage.originalCroppedImagePath, ArrayList(filterList.map { it.filterType }))
    // A null result returns early, before any adapter is created, so the list keeps whatever
    // adapter it had.
    if (thumbnails == null) return

    // Each entry gets the thumbnail stored under its own type code, for example entry 24 reads
    // thumbnails[24].
    filterList.forEach { it.bitmapThumbnail = thumbnails[it.filterType] }

    val adapter = FilterHolder(this, filterList, object : FilterHolder.AdapterListener {
        override fun onFilterSelected(type: Int) {
            // The type codes here match those given to the entries above; any other code is logged
            // as the enhanced filter.
            when (type) {
                1 -> {
                    Analytics.trackEvent(
                        ZAEvents.EDIT_FILTER.FILTER_ENHANCED
                    )
                }

                11 -> {
                    Analytics.trackEvent(
                        ZAEvents.EDIT_FILTER.FILTER_GRAYSCALE
                    )
                }

                24 -> {
                    Analytics.trackEvent(
                        ZAEvents.EDIT_FILTER.FILTER_CLEAN_PAGE
                    )
                }

                3 -> {
                    Analytics.trackEvent(
                        ZAEvents.EDIT_FILTER.FILTER_BLACK_AND_WHITE
                    )
                }

                2 -> {
                    Analytics.trackEvent(
                        ZAEvents.EDIT_FILTER.FILTER_ORIGINAL
                    )
                }

                else -> {
                    Analytics.trackEvent(
                        ZAEvents.EDIT_FILTER.FILTER_ENHANCED
                    )
                }
            }
            // The new type is stored before the apply work is launched, so it is already current
            // while the progress indicator is up.
            currentFilterType = type
            lifecycleScope.launch {
                // The switch is read at tap time to choose between the single-page and all-pages
                // progress message.
                val message = if (binding.applyToAllPagesSwitch.isChecked) {
                    getString(R.string.scanner_applying_filter_to_all)
                } else {
                    getString(R.string.scanner_applying_filter)
                }
                ProgressIndicator.showProgress(this@loadFilterList, message)
                // Let the progress indicator show before the filter work starts
                yield()
                // The same switch decides whether the filter goes to every page or only to the
                // selected one.
                if (binding.applyToAllPagesSwitch.isChecked) {
                    applyFilterToAllPages(type)
                } else {
                    applyFilter(type)
                }
            }
        }
    })

    // Setting the adapter and scrolling touch views, so this block is pinned to the main thread
    // whatever context called the function.
    withContext(Dispatchers.Main) {
        binding.filterRecycler.adapter = adapter
        // indexOfFirst gives -1 when currentFilterType matches none of the five codes, and then no
        // scroll happens; type 24 gives index 2.
        val selectedIndex = filterList.indexOfFirst { it.isSelected }
        if (selectedIndex >= 0) binding.filterRecycler.smoothScrollToPosition(selectedIndex)
    }
}
