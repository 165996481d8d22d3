package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Sync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies changes from a Sync item to the in-memory OCR content and UI.
 *
 * Locates the page referenced by [sync]. When the fragment is in edit mode, the page has unsaved edits and the
 * edited text differs from the page's text, the conflict dialog is shown on the Main dispatcher; otherwise the
 * current document's page data is reloaded.
 *
 * @param sync The Sync item containing information about the changed model to apply.
 */
suspend fun TextOcrServiceFragment.applyChangesForSync(sync: Sync) {
    // Sync items for pages not in the loaded list are ignored, and nothing is reloaded.
    if (ocrPageList.any { it._id == sync.modelId }) {
        val pages = ocrPageList.filter { it ->
            it._id == sync.modelId
        }
        if (pages.isNotEmpty()) {
            // If several pages share the model id, only the first is checked.
            val page = pages[0]

            val editModelPosition = ocrPageList.indexOf(page)
            // A negative index skips the update entirely, with no reload.
            if (editModelPosition >= 0 && editModelPosition < ocrPageList.size) {
                val currentModeState = modeState
                // Outside edit mode, the synced change is reloaded without comparing texts.
                if (currentModeState == editMode) {
                    if (editablePageMap.containsKey(page.unique_name)) {
                        val dbText = page.textOcr //Sync Text
                        val composerText = getEditedTextAt(editModelPosition)
                        // A null edited text counts as no conflict, so the synced version is
                        // reloaded.
                        if (composerText != null && composerText != dbText) {
                            // Edited text differs from the synced text: let the user resolve the conflict
                            withContext(Dispatchers.Main){
                            showConflictDialogAfterUpdate()}

                        } else {
                            getPageForId(documentID)
                        }
                    } else {
                        getPageForId(documentID)
                    }
                }
                else {
                getPageForId(documentID)
                }
            }
        }
    }
}
