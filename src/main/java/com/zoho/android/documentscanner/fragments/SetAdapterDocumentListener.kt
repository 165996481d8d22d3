/*
 * Handles taps on document items in the trash list: it reveals the recover layout, logs a trash
 * selection event, and looks up the tapped document by adapter position to toggle its selection on
 * the owning TrashFragment. Page taps and plain view clicks are ignored.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.utils.Analytics

class SetAdapterDocumentListener(private val fragment: TrashFragment) :
    FolderDocumentFuntionalListener<List<Document>>() {

    override fun onViewClicked(view: View, position: Int) {}

    override fun onPageItemClicked(itemList: Any?, v: View, position: Int, item: Page) {
        // nothing to do for pages
    }

    override fun onItemImageClicked(itemAny: Any?,
        v: View,
        position: Int,
        imageView: View
    ){
        @Suppress("UNCHECKED_CAST")
        val item = itemAny as List<Document>
        fragment.showRecoverEmptyLayout()
        // send analytics event for the trash item selection
        Analytics.trackEvent(ZAEvents.NAVIGATION_TRASH.TRASH_ITEM_SELECT)
        val adapter = fragment.trashListAdapter
        // Nothing happens if the adapter is not set up yet or no document sits at that position.
        if (adapter != null) {
            val document: Document? = adapter.getDocumentAt(position)
            if (document != null) {
                fragment.toggleSelection(document, position)
            }
        }
    }
}
