/*
 * Fires after the recycler view's next layout pass and resumes the fragment's pending action. The
 * flags are checked in order: the action popup menu, then the inline title editor, then a zip
 * export alert, and by default the clicked document opens for editing.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.widgets.CustomEditText
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class ReSyncLockListener(
    private val recyclerView: RecyclerView,
    private val fragment: RemindersStatusFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first makes the handler run for this layout pass only.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        when {
            fragment.isActionClicked -> {
                fragment.itemview?.tag = false
                fragment.resetActionClicked()
                // itemview must be non-null here, or the !! throws.
                fragment.documentListAdapter?.showPopupMenu(
                    fragment.itemview!!, fragment.clickedPosition,
                )
            }

            fragment.isRenameClicked -> {
                fragment.resetRenameClicked()
                // A zero-delay post runs the editor after the current layout work; itemview must
                // be a CustomEditText or the cast throws.
                fragment.itemview?.postDelayed({ fragment.documentListAdapter?.showTitleEditor(fragment.itemview as CustomEditText, fragment.ellipsizeTextView!!) }, 0)
            }

            fragment.isExportAsZipSelected -> {
                fragment.showZipCreationAlert()
            }

            else -> {
                fragment.openDocumentEditActivity()
            }
        }
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
