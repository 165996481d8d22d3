/*
 * Handles taps and long presses on document items in DocumentListFragment by writing into the
 * fragment's state and calling its methods. Outside action mode, a tap records the clicked
 * document, logs a grid or list analytics event, then either shows the app lock screen or opens
 * the editor. Inside action mode, a tap toggles the document's selection instead. A long press
 * always toggles selection. Positions passed to onItemSelectionChanged are shifted by the folder
 * count, since folders come first in that index. Renames are handed to the fragment on the IO
 * dispatcher.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.utils.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DocumentItemListener(private val fragment: DocumentListFragment) : FolderDocumentFuntionalListener<List<Document>>() {
    override fun onItemImageClicked(itemAny: Any?, v: View, position: Int, imageView: View){
        @Suppress("UNCHECKED_CAST")
        val item = itemAny as List<Document>
        // Drops taps past the end of the list, and taps that arrive while isFolderOrDocOpened is
        // still true, which lasts 500 ms after a previous open.
        if (position < item.size && !fragment.isFolderOrDocOpened) {
            fragment.isItemClicked = true
            fragment.clickedImageView = imageView
            fragment.clickedPosition = position
            fragment.documentToBeEdited = item[position]
            fragment.isClickedOnFolder = false
            // With no action mode active, the tap opens the document; otherwise it only edits the
            // selection.
            if (fragment.mActionMode == null) {
                if (fragment.isGrid) {
                    Analytics.trackEvent(ZAEvents.DOCUMENTS_GRID.DOCUMENT_SELECT_ACTION)
                } else {
                    Analytics.trackEvent(ZAEvents.DOCUMENTS_LIST.DOCUMENT_SELECT_ACTION)
                }
                // A UI-locked document is never opened directly; the app lock screen is started
                // instead.
                if (item[position].uILocked) {
                    fragment.startAppLockActivity()
                } else {
                    val isTextExtracted = (fragment.arrDocument[position]).documentType == "table"
                    fragment.openDocumentEditor(false, isTextExtracted)
                }
                fragment.isFolderOrDocOpened = true
                // Clears the open guard after 500 ms on the main looper, so a quick double tap
                // opens only one item.
                Handler(Looper.getMainLooper()).postDelayed({ fragment.isFolderOrDocOpened = false }, 500)
            } else {
                val document = fragment.arrDocument[fragment.clickedPosition]
                fragment.toggleItemSelection(document, fragment.clickedPosition)
                val folderCount = fragment.folderList.size
                // Folders come before documents in the selection index. For example, with 3
                // folders, document position 2 is reported as 5.
                fragment.onItemSelectionChanged(fragment.clickedPosition + folderCount)
            }
        }
    }

    override fun onViewClicked(view: View, position: Int) {
        if (fragment.isGrid) {
            Analytics.trackEvent(ZAEvents.DOCUMENTS_GRID.LONG_PRESS_SELECT)
        } else {
            Analytics.trackEvent(ZAEvents.DOCUMENTS_LIST.LONG_PRESS_SELECT)
        }
        val document = fragment.arrDocument[position]
        fragment.toggleItemSelection(document, position)

        fragment.onItemSelectionChanged(fragment.folderList.size + position)

        // Hides the camera button, tabs and storage alert, but only when the camera button is
        // currently visible.
        if (fragment.mBinding.cameraFab.visibility == View.VISIBLE) {
            fragment.mBinding.cameraFab.visibility = View.GONE
            fragment.mBinding.recyclerViewTabs?.visibility = View.GONE
            fragment.mBinding.storageLimitAlert?.visibility = View.GONE
        }
    }

    override fun onPageItemClicked(itemList: Any?, v: View, position: Int, item: Page) {

        //  not required

    }

    override fun onDocumentNameChanged(document: Document, name: String, index: Int) {
        // Launch a coroutine on the IO dispatcher for background work
        CoroutineScope(Dispatchers.IO).launch {
            fragment.updateDocumentName(document, name, index)
        }
    }

}
