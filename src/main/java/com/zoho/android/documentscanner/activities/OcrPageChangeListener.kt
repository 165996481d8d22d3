/*
 * Handles ViewPager2 page changes on the OCR screen. A page that has not been processed yet is
 * sent for OCR. In edit mode, the text of the page being left is saved. When a drag starts, the
 * current page index is recorded so that the later selection saves that page rather than the new
 * one.
 */
package com.zoho.android.documentscanner.activities

import androidx.viewpager2.widget.ViewPager2

class OcrPageChangeListener(private val activity: TextOcrServiceActivity) : ViewPager2.OnPageChangeCallback() {
    // -2 means no drag has recorded a position yet
    private var scrollingPos = -2

    override fun onPageSelected(position: Int) {
        var position = position

        activity.setPageCountTextView(activity.currentVisiblePosition,activity.ocrPageList.size)

        // Both branches start OCR for an unprocessed page and return early, so the edit-mode save
        // below is skipped.
        if (isHandWritingDoc(activity) && !activity.ocrPageList[position].isOcrProcessed) {
            activity.progressBar.show()
            detectOcrForPage(activity, position)
            return
        } else if (isZlabsLanguageSelected(activity) && !activity.ocrPageList[position].isOcrProcessed) {
            activity.progressBar.show()
            detectOcrForPage(activity, position)
            return
        }
        if (isEditModeOn(activity)) {
            // If no drag has been recorded, the newly selected position is saved instead.
            if (scrollingPos != -2) {
                position = scrollingPos
            }
            activity.mBinding.ocrPages.run {
                activity.saveEditedText(position)
            }
        }
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int,
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            scrollingPos = activity.mBinding.ocrPages.currentItem
        }
    }
}
