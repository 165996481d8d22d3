/*
 * Runs once after the list's next layout pass and resumes the pending action the fragment flagged:
 * the popup menu, then the title editor, then the zip alert, or else opening the document editor.
 * The flags are checked in that order, so only the first one set is handled.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.widgets.CustomEditText
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

class SignedDocumentsGlobalLayoutListener (
    private val recyclerView: RecyclerView,
    private val fragment: SignedDocumentsFragment
):
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing itself first stops later layout passes from repeating the action.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (fragment.isActionClicked) {
            fragment.itemview?.tag = false
            fragment.resetActionClicked()
            fragment.signedDocumentListAdapter?.showPopupMenu(
                fragment.itemview!!,
                fragment.clickedPosition
            )
        } else if (fragment.isRenameClicked) {
            fragment.resetRenameClicked()
            // A zero delay still opens the title editor after this layout callback returns.
            fragment.itemview?.postDelayed({
                // Throws if the stored item view is not a CustomEditText or the ellipsized text
                // view is null.
                fragment.signedDocumentListAdapter?.showTitleEditor(fragment.itemview as CustomEditText, fragment.ellipsizeTextView!!)
            }, 0)
        } else if (fragment.isExportAsZipSelected) {
            fragment.showZipCreationAlert()
        } else {
            fragment.openDocumentEdit()
        }
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
