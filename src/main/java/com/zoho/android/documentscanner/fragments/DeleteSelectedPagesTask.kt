package com.zoho.android.documentscanner.fragments

import android.os.Handler
import com.zoho.android.documentscanner.database.model.Page
import java.util.ArrayList
import java.util.Date
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.onComplete

/**
 * Callback to delete selected pages
 *
 * @param deletedList page list to delete
 * @param owner Calling class Instance
 * @see OldPageEditFragment
 *
 */
internal class DeleteSelectedPagesTask(private val deletedList: ArrayList<Page>,
                                       private val owner: OldPageEditFragment) : ((AnkoAsyncContext<OldPageEditFragment>) -> Unit) {

    /**
     * To delete the Pages in the background thread
     *
     */
    override fun invoke(it: AnkoAsyncContext<OldPageEditFragment>) {

        for (i in deletedList.indices) {

            // Either `!!` throws if a selected page has no id or is no longer stored, which stops
            // the loop for the remaining pages.
            val pages = owner.pageHelper.getPageById(deletedList[i]._id!!)!!

            // Pages never uploaded are deleted, uploaded ones are only marked as removed
            if (pages.uploadPageRemoteVer == null) {
                owner.pageHelper.deletePage(pages.unique_name)
            } else {
                pages.removed = true
                pages.modifiedDate = Date()
                // The local version gets the same Date as modifiedDate.
                pages.uploadPageLocalVer = pages.modifiedDate
                owner.pageHelper.updatePage(pages)
            }
            owner.isDocumentModified = true
            owner.putLowRatingScore()
            owner.pageModified = true

            // The page list is reloaded from the store after each page is handled.
            owner.arrPages = owner.pageHelper.getUnsyncedPages(owner.mDocumentId)!!

            // The display refresh runs on the UI thread once the background work is done, and it
            // is queued once for each page in the list.
            it.onComplete {
                owner.totalPage = owner.documentImageAdapter.itemCount
                val handler = Handler()
                handler.postDelayed({
                    owner.currentPage = owner.getCurrentViewPos() + 1
                    owner.setPageDisplayView()
                }, 500)
                owner.documentImageAdapter.notifyDataSetChanged()
                owner.removeGridSelection()
            }
        }
    }
}
