/*
 * Writes one captured page to disk and records it as a temporary page. The image is rendered with
 * the chosen filter into the page's original, cropped and preview paths. The fragment's shared
 * saveMutex is held only while rendering, and the database insert runs after the lock is released.
 * It returns true only when both steps succeed. On any throwable it logs the error, deletes the
 * still file and returns false.
 */
package com.zoho.android.documentscanner.fragments

import android.os.SystemClock
import android.util.Log
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import com.zoho.android.documentscanner.scanengine.CapturedImage
import java.io.File
import com.zoho.android.documentscanner.utils.Log as ScannerLog

suspend fun CameraViewFragment.saveCapturedPage(
    tempPage: TempPage,
    image: CapturedImage,
    filterId: Int,
    page: Page
): Boolean {
    // Throwables from locking, rendering or inserting all end in the catch below.
    return try {
        // Only one save at a time.
        val mutex = saveMutex
        // lock sits outside the inner try, so unlock only runs once the lock is held.
        mutex.lock()
        try {
            val startTimeMs: Long = SystemClock.elapsedRealtime()
            // The three File targets come straight from the Page paths, so the Page must already
            // hold valid paths.
            val files = image.renderAndWriteFiles(
                filterId,
                File(page.originalPath),
                File(page.originalCroppedImagePath),
                File(page.previewPath),
            )
            Log.i(
                logTag,
                "files " + files + " in " + (SystemClock.elapsedRealtime() - startTimeMs) + " ms"
            )
        } finally {
            // Unlocking in finally frees the mutex even when rendering throws, so later saves do
            // not hang.
            mutex.unlock()
        }
        // Insert it into database
        TempPageHelper.insertTempPage(tempPage)
        // True is reached only when the files are written and the temp page row is inserted.
        true
    } catch (ex: Throwable) {
        ScannerLog.logErrorWithThrowable(
            "CameraViewFragment",
            "Could not save the captured page",
            ex
        )
        // The still file is removed on failure, so no orphan capture stays behind for a page that
        // was never recorded.
        image.deleteStillFile()
        false
    }
}
