/*
 * Sets a document's lock flag in the database and records the change for sync. It then switches to
 * the main thread, where SetDocFolderLockMainCoroutine updates the screen.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetDocFolderLockDbCoroutine(
    private val fragment: PageEditFragment,
    private val needLock: Boolean
) {
    suspend fun invoke() {
        fragment.documentHelper.setDocumentFlag(fragment.document._id, needLock)
        // The code passed is 1000 while the document has no remote file id, and 1001 once it has
        // one.
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
            "DOCUMENT", fragment.document._id,
            if (fragment.document.remoteDocFileId == null) 1000 else 1001
        )
        withContext(Dispatchers.Main) {
            SetDocFolderLockMainCoroutine(fragment, needLock).invoke()
        }

    }
}
