package com.zoho.android.documentscanner.adapters

import com.zoho.android.documentscanner.adapters.FolderDocumentListAdapter.FolderListHolder
import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.widgets.CustomEditText

/**
 * Implementation of callback for IME back button pressed event on folder editor edit text.
 * @property adapter[FolderDocumentListAdapter] instance of FolderDocumentListAdapter
 * @property folderListHolder[FolderListHolder] instance of FolderListHolder
 */
class FolderEditorImeBackListener(
    private val adapter: FolderDocumentListAdapter,
    private val folderListHolder: FolderListHolder
) : EditTextImeBackListener {

    /**
     * Performs corresponding actions when IME back button is pressed.
     * @param view editable text view
     */
    override fun onImeBackPressed(view: CustomEditText) {
        // Back on the folder name editor ends editing through the adapter's shared reset, given
        // this holder and edit text so it can restore that row.
        adapter.resetFolderEditor(folderListHolder, view)
    }

}
