/*
 * Handles taps on folder items in the trash list the same way as for documents: the recover layout
 * is shown, a trash selection event is logged, and the folder at the tapped adapter position has
 * its selection toggled on the fragment. Clicks on views and pages do nothing.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.utils.Analytics

class SetAdapterFolderListener(private val fragment: TrashFragment) :
    FolderDocumentFuntionalListener<List<Folder>>() {

    override fun onViewClicked(view: View, position: Int) {}

    override fun onPageItemClicked(itemList: Any?,
        v: View,
        position: Int,
        item: Page
    ) {
        // nothing to do for pages
    }

    override fun onItemImageClicked(itemAny: Any?, v: View, position: Int, imageView: View){
        @Suppress("UNCHECKED_CAST")
        val item = itemAny as List<Folder>
        fragment.showRecoverEmptyLayout()
        // send analytics event for the trash item selection
        Analytics.trackEvent(ZAEvents.NAVIGATION_TRASH.TRASH_ITEM_SELECT)
        val adapter = fragment.trashListAdapter
        // Taps before the adapter exists, or on positions without a folder, are skipped.
        if (adapter != null) {
            val folder: Folder? = adapter.getFolderAt(position)
            if (folder != null) {
                fragment.toggleSelection(folder, position)
            }
        }
    }
}
