/*
 * Applies a lock flag to every selected document, saves it through the document helper and copies
 * it onto the in-memory objects, then finishes on the main thread through LockDbSaver.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DocFolderLockUpdater(
    private val fragment: RemindersStatusFragment,
    private val enableLock: Boolean,
) {
    suspend fun update() {
        for (document in fragment.selectedDocuments) {
            fragment.documentHelper.setDocumentFlag(document._id, enableLock)
            document.locked = enableLock
            document.uiLocked = enableLock
            document.selected = false
            fragment.refreshClickedItem(enableLock)
        }
        withContext(Dispatchers.Main) { LockDbSaver(fragment, enableLock).save() }
    }
}
