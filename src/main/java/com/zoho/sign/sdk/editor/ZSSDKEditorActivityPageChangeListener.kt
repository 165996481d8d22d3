/*
 * Reacts to paging in the editor. Scrolling refreshes the page indicator. Each selection tells the
 * field manager about the new page and flashes a page-number label for three seconds. The first
 * time page 0 is selected, it also posts which recipient to select.
 */
package com.zoho.sign.sdk.editor

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.RequestStatus

class ZSSDKEditorActivityPageChangeListener(val activity: ZSSDKEditorActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        activity.refreshPageIndicator()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (position == 0 && !activity.editorViewModel.isFirstPageLoaded) {
            activity.editorViewModel.isFirstPageLoaded = true
            val selectedRecipientPosition =
                activity.editorViewModel.recipientItemSelected
            val lastSelectedRecipientPosition =
                activity.editorViewModel.lastSelectedRecipientPosition
            // A remembered recipient position wins. Otherwise a draft or correction that is not a
            // self sign, or any template, selects position 1, and every other case selects 0.
            val selectedPosition =
                if (lastSelectedRecipientPosition != -1) lastSelectedRecipientPosition
                else {
                    val documentDetails = activity.editorViewModel.documentDetails
                    val requestStatus = documentDetails?.requestStatus

                    if ((requestStatus == RequestStatus.DRAFT.status || requestStatus == RequestStatus.CORRECTION.status) && !activity.editorViewModel.isSelfSign ||
                        activity.editorViewModel.isFromTemplate
                    ) 1 else 0

                }
            selectedRecipientPosition.postValue(selectedPosition)
        }
        activity.fieldManager.onPageChanged(position)
        activity.binding.pageNoParent.apply {
            // Cancelling any running fade and resetting alpha keeps the label fully visible when
            // pages change quickly.
            animate().cancel()
            alpha = 1f
            visibility = View.VISIBLE
        }
        // Positions are zero-based, so selecting position 0 of a 5-page document shows 1 and 5.
        activity.binding.pageNoText
            .text = activity.binding.root.context.getString(
            R.string.zsign_sdk_document_editor_activity_page_number_text,
            (position + 1).toString(),
            activity.editorViewModel.totalPageCount.toString()
        )
        activity.binding.pageNoParent.postDelayed({
            activity.binding.pageNoParent.visibility = View.INVISIBLE
        }, 3000L)

    }
}
