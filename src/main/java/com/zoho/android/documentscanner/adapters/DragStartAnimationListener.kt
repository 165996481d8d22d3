package com.zoho.android.documentscanner.adapters

import android.content.ClipData
import android.view.View
import androidx.core.view.ViewCompat
import com.zoho.android.documentscanner.adapters.FolderDocumentListAdapter.DocumentListHolder
import com.zoho.android.documentscanner.interfaces.ZNAnimationListener
import com.zoho.android.documentscanner.widgets.CustomDragShadowBuilder

/**
 * Animation listener to handle multiple events based on whether drag is initiated or not.
 * @property adapter[FolderDocumentListAdapter] instance of FolderDocumentListAdapter
 * @property view[View] instance of View where animation is applied
 * @property holder[DocumentListHolder] instance of DocumentListHolder
 */
class DragStartAnimationListener(
    private val adapter: FolderDocumentListAdapter,
    private val view: View?,
    private val holder: DocumentListHolder
): ZNAnimationListener {

    /**
     * Starts dragging the document, or zooms it out again, once the animation is finished.
     */
    override fun onAnimationFinished() {
        // Set before branching so both the zoom-out path and the drag path see that a long press
        // happened.
        adapter.mIsLongPressOccured = true

        if (adapter.mIsPointerUpBeforeAnimEnd) {
            //Pointer up happened before the animation completed, so the document view is scaled back down
            if (view != null) {
                // Folders come first in the adapter, so this gives the index within the documents:
                // with 3 folders, adapter position 5 is document 2.
                holder.zoomOutDocumentAnimation(view, holder.adapterPosition - adapter.folderList.size, adapter)
            }
        } else {
            /**
             * If touch x or touch y is 0, instead of creating a
             * CustomDragShadowBuilder, initialize a View.DragShadowBuilder.
             */
            val dragData = ClipData.newPlainText(
                /* label = */ "",
                /* text =  */ ""
            )

            // A zero coordinate falls back to the default shadow builder instead of an offset
            // shadow.
            val shadowBuilder = if (adapter.touchX == 0 || adapter.touchY == 0) {
                View.DragShadowBuilder(view)
            } else {
                //A CustomDragShadowBuilder is created with the touch x & y values passed as touchX & touchY
                CustomDragShadowBuilder(view!!, adapter.touchX, adapter.touchY)
            }
            // Keeps the dragged shadow fully opaque.
            shadowBuilder.view.alpha = 1f
            ViewCompat.startDragAndDrop(view!!, dragData, shadowBuilder, null, 0)
        }
    }
}
