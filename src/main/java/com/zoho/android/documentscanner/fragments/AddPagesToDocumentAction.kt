/*
 * Replaces the fragment's page list with the given pages and rebinds both the pager and grid
 * adapters. It then jumps to the last page, refreshes the page display and menu, and flags the
 * page and document as modified.
 */
package com.zoho.android.documentscanner.fragments

import androidx.recyclerview.widget.ItemTouchHelper
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.helpers.DragAndDropHelper

class AddPagesToDocumentAction(
    val mFragment: OldPageEditFragment,
    private val mPages: List<Page>
) : (OldPageEditFragment) -> Unit {

    override fun invoke(p1: OldPageEditFragment) {
        mFragment.startOcrServiceFromExistingDocument()
        mFragment.docImageList.clear()

        // The cast shares mPages itself rather than copying it, and requires it to be an ArrayList
        // at runtime.
        mFragment.docImageList = mPages as ArrayList<Page>

        // Drag-to-reorder is attached to the grid only when there are at least two pages to swap.
        if (mFragment.docImageList.size > 1) {
            val callBack: ItemTouchHelper.Callback =
                DragAndDropHelper(mFragment.previewDocumentGridImageAdapter)
            val touchHelper = ItemTouchHelper(callBack)
            touchHelper.attachToRecyclerView(mFragment.previewGridRecyclerView)
        }
        mFragment.documentImageAdapter.setImageList(mFragment.docImageList, mFragment.document.documentName)
        mFragment.isCalculateSize = true
        mFragment.previewDocumentGridImageAdapter.setImageList(mFragment.docImageList)
        // totalPage is read from the adapter, so it must come after setImageList above.
        mFragment.totalPage = mFragment.documentImageAdapter.itemCount
        // The pager index is 0-based and currentPage is 1-based: with 4 pages the pager shows
        // index 3 and currentPage becomes 4.
        mFragment.viewPager2?.setCurrentItem(mFragment.docImageList.size - 1, true)
        mFragment.currentPage = mFragment.docImageList.size
        mFragment.setPageDisplayView()
        mFragment.pageModified = true
        mFragment.isDocumentModified = true
        mFragment.putLowRatingScore()
        mFragment.mActivity?.invalidateOptionsMenu()
    }
}
