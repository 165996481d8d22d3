package com.zoho.android.documentscanner.adapters

import android.view.View
import com.zoho.android.documentscanner.adapters.FolderDocumentListAdapter.DocumentListHolder
import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.widgets.CustomEditText

/**
 * Implementation of callback for IME back button pressed event on document editor edit text.
 * @property adapter[FolderDocumentListAdapter] instance of FolderDocumentListAdapter
 * @property holder[DocumentListHolder] instance of DocumentListHolder
 */
class DocumentEditorImeBackListener(
    private val adapter: FolderDocumentListAdapter,
    private val holder: DocumentListHolder
) : EditTextImeBackListener {

    /**
     * Performs corresponding actions when IME back button is pressed.
     * @param view editable text view
     */
    override fun onImeBackPressed(view: CustomEditText) {
        adapter.clearKeyboardShown()
        // Copies the edited title into the ellipsized label so the label shows the latest text.
        holder.ellipDocText?.text = holder.docTitle?.text.toString()
        holder.ellipDocText?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the editor's space in the layout.
        holder.docTitle?.visibility = View.INVISIBLE
        KeyBoardUtil.hide(adapter.context, view)
        // Rebinding the row keeps it in step with the adapter after editing ends.
        adapter.notifyItemChanged(holder.adapterPosition)
    }
}
