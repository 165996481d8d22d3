/*
 * When the user backs out of a saved document with no unsynced pages, it updates that document's
 * modified date. It then sets the result on the main thread and ends the exit animation.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import java.util.Date
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CameraViewFragment.finishOnBackPressed() {
    if (documentId > 0) {
        val pages = pageHelper.getUnsyncedPages(documentId)
        // A null list skips the date update.
        if (pages != null && pages.size == 0) {
            DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateModifiedDate(documentId, Date())
        }
    }
    withContext(Dispatchers.Main) {
        if (isBackPressed) {
            mActivity!!.setResult(Activity.RESULT_FIRST_USER)
        }
        animationListener?.onAnimationEnd()
    }
}
