/*
 * Routes list taps back into SignedDocumentsFragment. A plain tap stores the tapped image view,
 * position and document on the fragment. Outside action mode, it then asks for app lock if the
 * document is UI-locked, or opens it for editing. Inside action mode, it toggles that row's
 * selection instead. A view click toggles selection directly, and page clicks do nothing.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.utils.Analytics

class SignedDocumentsAdapterListener(private val fragment: SignedDocumentsFragment) :
    FolderDocumentFuntionalListener<List<Document>>() {
    override fun onItemImageClicked(itemAny: Any?,
        v: View,
        position: Int,
        imageView: View,
    ){
        // The adapter passes its data as Any, so this cast expects a List of Document, and
        // position must be a valid index into it.
        @Suppress("UNCHECKED_CAST")
        val item = itemAny as List<Document>
        with(fragment) {
            clickedImageView = imageView
            clickedPosition = position
            documentToBeEdited = item[position]
            if (actionMode == null) {
                if (item[position].uILocked) {
                    launchAppLockForRename()
                } else {
                    Analytics.trackEvent(
                        ZAEvents.SIGNED_DOCUMENTS.DOCUMENT_SELECT_ACTION
                    )
                    openDocumentEdit()
                }
            } else {
                // The selection state changes before the row is redrawn as selected.
                toggleDocumentSelection(position)
                selectItemAt(position)
            }
        }
    }

    override fun onPageItemClicked(itemList: Any?,
        v: View,
        position: Int,
        item: Page,
    ) {
    }

    override fun onViewClicked(view: View, position: Int) {
        Analytics.trackEvent(ZAEvents.SIGNED_DOCUMENTS.LONG_PRESS_SELECT)
        with(fragment) {
            toggleDocumentSelection(position)
            selectItemAt(position)
        }
    }
}
