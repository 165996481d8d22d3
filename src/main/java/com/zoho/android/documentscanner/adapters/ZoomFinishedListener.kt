package com.zoho.android.documentscanner.adapters

import android.view.View
import com.zoho.android.documentscanner.interfaces.ZNAnimationListener

/**
 * End of a document card's long-press zoom: a press still held when the zoom ends starts dragging
 * the card (the rows' drag listeners take the drop on a folder); the card then zooms back.
 */
class ZoomFinishedListener(
    private val adapter: FolderDocumentListAdapter,
    private val view: View,
    private val holder: FolderDocumentListAdapter.DocumentListHolder
) : ZNAnimationListener {
    override fun onAnimationFinished() {
        if (!adapter.mIsPointerUpBeforeAnimEnd) {
            view.startDragAndDrop(null, View.DragShadowBuilder(view), null, 0)
        }
        holder.zoomOutDocumentAnimation(view, holder.adapterPosition - adapter.folderList.size, adapter)
    }
}
