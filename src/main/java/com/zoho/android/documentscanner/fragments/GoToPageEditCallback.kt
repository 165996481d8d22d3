/*
 * Loads a new page list into the owning fragment's views: it starts OCR, replaces the shared image
 * list, gives it to both the pager and grid adapters, jumps to the last page and marks the
 * document as modified.
 */
package com.zoho.android.documentscanner.fragments

import androidx.recyclerview.widget.ItemTouchHelper
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.helpers.DragAndDropHelper

internal class GoToPageEditCallback(private val owner: OldPageEditFragment,
                                    private val pages: List<Page>) : ((OldPageEditFragment) -> Unit) {

    /**
     * Created Page list Update In View
     *
     */
    override fun invoke(fragment: OldPageEditFragment) {

        owner.startOcrServiceFromExistingDocument()

        owner.docImageList.clear()

        // The cast needs the passed list to be an ArrayList at runtime, or it throws
        // ClassCastException.
        owner.docImageList = pages as ArrayList<Page>

        // Drag-to-reorder is attached only when there are at least two pages.
        if(owner.docImageList.size > 1) {
            val callback = DragAndDropHelper(owner.previewDocumentGridImageAdapter)
            val itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(owner.previewGridRecyclerView)
        }

        owner.documentImageAdapter.setImageList(owner.docImageList, owner.document.documentName)
        owner.isCalculateSize = true
        owner.previewDocumentGridImageAdapter.setImageList(owner.docImageList)

        owner.totalPage = owner.documentImageAdapter.itemCount
        // With 3 pages the pager moves to index 2, while currentPage becomes 3 because the display
        // counts from one.
        owner.viewPager2?.setCurrentItem(owner.docImageList.size - 1, true)
        owner.currentPage = owner.docImageList.size
        owner.setPageDisplayView()
        owner.pageModified = true
        owner.isDocumentModified = true
        owner.putLowRatingScore()
        owner.mActivity?.invalidateOptionsMenu()
    }
}
