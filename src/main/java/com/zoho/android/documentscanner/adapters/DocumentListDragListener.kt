/*
 * Drag listener on each document row that hides the dragged row while the drag runs and restores
 * it when the drag ends. It shares drag state on the adapter with the folder drop listener, and
 * that listener sets dropFoldPosition when a folder takes the document.
 */
package com.zoho.android.documentscanner.adapters

import android.view.DragEvent
import android.view.View
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.utils.Log

class DocumentListDragListener(  private val holder: FolderDocumentListAdapter.DocumentListHolder,
                                 private  val adapter: FolderDocumentListAdapter,
                                 private  val parentAdapter: FolderDocumentListAdapter,
                                 private  val listener: FolderDocumentFuntionalListener
) : View.OnDragListener {
    override fun onDrag(view: View, dragEvent: DragEvent): Boolean {
        //determine the event that is performed on the child views
        Log.logDebug("action",dragEvent.action.toString()+"")
        when (dragEvent.action) {
            DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENTERED ->
                if ((holder.adapterPosition - adapter.folderList.size) == adapter.dragDocPosition) {
                    adapter.dragView = view
                    view.visibility = View.GONE
                }
            DragEvent.ACTION_DROP -> {
                // A drop on a document row clears dropFoldPosition, which marks that no folder
                // took the document, and zooms the row back.
                adapter.dropFoldPosition = -1
                holder.zoomOutDocument(view, holder.adapterPosition - adapter.folderList.size, parentAdapter)
                return true
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                // The row reappears if a folder took the drop or no long press is pending;
                // otherwise the dragged row ends the drag by entering action mode and selecting
                // the dragged document.
                if (adapter.dropFoldPosition >= 0 || !adapter.isLongPressOccurred) {
                    view.visibility = View.VISIBLE
                }else if (adapter.dragView == view) {
                    adapter.isLongPressOccurred = false
                    adapter.enterActionMode()
                    listener.onViewClicked(view, adapter.dragDocPosition)
                    if (view.scaleX > 1) {
                        holder.zoomOutDocument(view, holder.adapterPosition - adapter.folderList.size, parentAdapter)
                    } else if (view.visibility == View.GONE) {
                        // Otherwise the dragged document's adapter position, its index plus the
                        // folder count, is rebound so that row redraws.
                        if ((holder.adapterPosition - adapter.folderList.size) == holder.adapter.dragDocPosition) view.visibility = View.VISIBLE else parentAdapter.notifyItemChanged(holder.adapter.dragDocPosition + adapter.folderList.size)
                    }
                }
            }
        }
        return true
    }

}
