/*
 * Routes taps on tagged-document items. Outside action mode, a tap opens the editor, or the app
 * lock for UI-locked documents. Inside action mode, it toggles selection. The tapped view,
 * position and document are stored on the fragment first.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener

/**
 * Handles click events on documents in the tagged document list
 */
class TaggedDocItemListener(private val fragment: TaggedDocListFragment) : FolderDocumentFuntionalListener<List<Document>>() {
    override fun onItemImageClicked(itemAny: Any?, v: View, pos: Int, imageView: View){
        // The untyped item is cast to a document list, and a different runtime type throws
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val item = itemAny as List<Document>
        // These are stored before branching, so the app-lock path still has the document recorded
        // when it returns early.
        fragment.clickedImageView = imageView
        fragment.clickedPosition = pos
        fragment.documentToBeEdited = item[pos]

        if (fragment.mActionMode == null) {
            // uILocked, not locked, decides whether authentication comes first.
            if (item[pos].uILocked) {
                //If the document is locked,authenticate the user
                fragment.launchAppLock()
                return
            }

            // Directly open document editor without authentication
            val isTableDoc = item[pos].documentType == "table"
            // Passes true only when documentType is exactly "table".
            fragment.openDocumentEditor(isTableDoc)
        } else {
            // In action mode, both selection toggles run for pos.
            fragment.toggleDocumentSelection(pos)
            fragment.toggleSelection(pos)
        }
    }

    /**
     * Page clicks do nothing here.
     */
    override fun onPageItemClicked(itemList: Any?, v: View, pos: Int, item: Page) {}
    /**
     * These taps toggle selection at pos whether or not action mode is active.
     */
    override fun onViewClicked(view: View, pos: Int) {
        fragment.toggleDocumentSelection(pos)
        fragment.toggleSelection(pos)
    }
}
