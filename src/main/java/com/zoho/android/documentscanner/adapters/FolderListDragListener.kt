/*
 * Drop target on a folder row that moves the dragged document into that folder. It records the
 * folder index for the document drag listener, updates the document's folder and dates, starts the
 * save and a sync record, removes the row from the list and shows a toast.
 */
package com.zoho.android.documentscanner.adapters

import android.view.DragEvent
import android.view.View
import android.widget.Toast
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.utils.Log
import java.util.Date

class FolderListDragListener(  private val adapter: FolderDocumentListAdapter,  private  val position: Int) :
    View.OnDragListener {
    override fun onDrag(view: View, event: DragEvent?): Boolean {
        when (event?.action) {
            // Entering a folder clears any earlier choice, so only an actual drop leaves a
            // non-negative dropFoldPosition.
            DragEvent.ACTION_DRAG_ENTERED -> adapter.dropFoldPosition = -1
            DragEvent.ACTION_DROP -> {
                adapter.dropFoldPosition = position
                adapter.dragView?.visibility = View.VISIBLE

                Log.logDebug("Position Fold", "" + adapter.dropFoldPosition)
                val document = adapter.documentList[adapter.dragDocPosition] as Document
                document.folderId = (adapter.folderList[adapter.dropFoldPosition] as Folder)._id
                document.modifiedDate=Date()
                // The upload local version gets the same timestamp as the modified date.
                document.uploadDocLocalVer=document.modifiedDate
                h8.p4_2.c(adapter.coroutineScope, null, null, MoveDocumentToFolder(adapter, document), 3)
                DocScanApplication.syncHandler?.createOrUpdateSyncRecord("DOCUMENT", document._id, 1004)
                // The adapter position is taken before removal, and documents come after the
                // folders; 2 folders and document index 4 give position 6.
                val position = adapter.folderList.size + adapter.dragDocPosition
                adapter.documentList.removeAt(adapter.dragDocPosition)
                adapter.notifyItemRemoved(position)
                val text = adapter.context3.resources.getString(R.string.toast_document_moved, (adapter.folderList[adapter.dropFoldPosition] as Folder).folderName)
                Toast.makeText(adapter.context3, text, Toast.LENGTH_SHORT).show()
                return true
            }
        }
        return true
    }
}
