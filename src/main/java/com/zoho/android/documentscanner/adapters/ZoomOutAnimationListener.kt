package com.zoho.android.documentscanner.adapters

import android.view.View
import com.zoho.android.documentscanner.adapters.FolderDocumentListAdapter.DocumentListHolder
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.interfaces.ZNAnimationListener
import com.zoho.android.documentscanner.utils.Analytics

/**
 * Animation listener that restores the document view once the zoom out animation is finished.
 * @property view[View] instance of View where animation is applied
 * @property documentListAdapter[FolderDocumentListAdapter] adapter of the RecyclerView of documents
 * @property holder[DocumentListHolder] instance of DocumentListHolder
 * @property position[Int] represents the position of document for which the animation is been applied
 * @property adapter[FolderDocumentListAdapter] instance of FolderDocumentListAdapter
 *
 */
class ZoomOutAnimationListener(
    private val view: View,
    private val documentListAdapter: FolderDocumentListAdapter?,
    private val holder: DocumentListHolder,
    private val position: Int,
    private val adapter: FolderDocumentListAdapter
) : ZNAnimationListener {

    /**
     * Resets the scale of the view, restores the dragged document and logs the layout event when the animation is finished.
     */
    override fun onAnimationFinished() {
        // Scale is reset first so the view is never left shrunk.
        view.scaleX = 1f
        view.scaleY = 1f

        // A GONE view here is treated as the hidden dragged document, and is only restored when an
        // adapter was supplied.
        if (documentListAdapter != null && view.visibility == View.GONE) {
            // If this row is the dragged one it is shown directly; otherwise the dragged position
            // is rebound so its own row restores itself.
            if (position == adapter.dragDocPosition) {
                view.visibility = View.VISIBLE
            }
            else {
                documentListAdapter.notifyItemChanged(adapter.dragDocPosition)
            }
        }

        // The analytics event depends on whether the grid or the list layout is active.
        if (adapter.isGrid) {
            Analytics.trackEvent(ZAEvents.DOCUMENTS_GRID.DRAG_AND_DROP)
        } else {
            Analytics.trackEvent(ZAEvents.DOCUMENTS_LIST.DRAG_AND_DROP)
        }
    }
}
