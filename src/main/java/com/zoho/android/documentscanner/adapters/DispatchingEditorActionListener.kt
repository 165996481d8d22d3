/*
 * Handles the keyboard action on an editable document title, with kind choosing the adapter: kind
 * 0 handles it inline, and other kinds delegate to the folder document list's static handler.
 */
package com.zoho.android.documentscanner.adapters

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class DispatchingEditorActionListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean =
        when (kind) {
            0 -> {
                // Only the Done action or an Enter key commits the name; when event is null, as
                // for plain IME actions, the keyCode check is false.
                if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    val doc = holder as DocumentsListAdapter.SignedDocumentListHolder
                    val name = doc.docTitle?.text.toString().trim()
                    (adapter as DocumentsListAdapter).updateDocumentName(name, v, position)
                    // After saving, the ellipsized label shows the new text and the edit field and
                    // created time are hidden, which swaps the row back to display mode.
                    doc.ellipsizeEndTextView?.setText(doc.docTitle?.text.toString())
                    doc.ellipsizeEndTextView?.visibility = View.VISIBLE
                    doc.docTitle?.visibility = View.INVISIBLE
                    doc.documentCreatedTime?.visibility = View.INVISIBLE
                }
                // Returns false even when handled, so the TextView's default editor action
                // handling still runs.
                false
            }
            else -> FolderDocumentListAdapter.onDocumentEditorAction(
                holder as FolderDocumentListAdapter.DocumentListHolder,
                adapter as FolderDocumentListAdapter,
                position,
                v,
                actionId,
                event
            )
        }
}
