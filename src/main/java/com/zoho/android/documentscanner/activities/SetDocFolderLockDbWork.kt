/*
 * Saves the document's lock flag off the main thread, then applies the lock to the screen on the
 * main thread.
 */
package com.zoho.android.documentscanner.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TableEditActivity.setDocFolderLockDbWork(needLock: Boolean) {
    tableDocument?.let { documentHelper.setDocumentFlag(it._id, needLock) }
    withContext(Dispatchers.Main) { applyDocFolderLock(needLock) }
}
