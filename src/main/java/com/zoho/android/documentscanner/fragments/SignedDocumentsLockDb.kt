/*
 * Sets or clears the lock on each selected document in the database and in memory, deselects it,
 * then ends any action mode on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SignedDocumentsFragment.applyDocFolderLock(enableLock: Boolean) {
    selectedDocuments.forEach {
        documentHelper.setDocumentFlag(it._id, enableLock)
        it.locked = enableLock
        it.uILocked = enableLock
        it.selected = false
        notifyClickedItemChanged(isDocPassCodeEnabled = enableLock)
    }
    withContext(Dispatchers.Main) {
        if (actionMode != null) {
            actionMode?.finish()
        }
    }
}
