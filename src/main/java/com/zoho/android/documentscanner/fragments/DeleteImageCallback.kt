package com.zoho.android.documentscanner.fragments

import android.os.Handler
import com.zoho.android.documentscanner.database.model.Page

/**
 * Callback to remove a deleted page from the View
 *
 * @param owner Calling class Instance
 * @param doc page for delete
 * @see OldPageEditFragment
 *
 */
internal class DeleteImageCallback(private val owner: OldPageEditFragment, private val doc: Page): (OldPageEditFragment) -> Unit {

    /**
     * To remove the Page Image From View and refresh the page display
     *
     */
    override fun invoke(fragment: OldPageEditFragment) {

        // The page is removed from the adapter first, so the itemCount read below already excludes
        // it.
        owner.documentImageAdapter.removeImageView(doc)
        owner.previewDocumentGridImageAdapter.notifyDataSetChanged()
        owner.totalPage = owner.documentImageAdapter.itemCount
        val handler = Handler()
        // The position is read 500 ms later, not straight away; 1 is added to turn the view
        // position into a page number.
        handler.postDelayed({
            owner.currentPage = owner.getCurrentViewPos() + 1
            owner.setPageDisplayView()
        }, 500)
    }
}
