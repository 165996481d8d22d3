/*
 * Deletes the stored temp page behind the activity's first changed entry, then refreshes the
 * retake alert on the main thread; an empty list throws.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import com.zoho.android.documentscanner.database.utils.TempPageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun discardFirstChangedTempPage(activity: EditFromCameraActivity) {
    val changedTempPage = activity.changedTempPagesList[0]
    val pageId = changedTempPage.tempId
    pageId?.let { TempPageHelper.deleteTempPage(it.toLong()) }
    withContext(Dispatchers.Main) {
        updateRetakeAlertUi(activity)
    }
}
