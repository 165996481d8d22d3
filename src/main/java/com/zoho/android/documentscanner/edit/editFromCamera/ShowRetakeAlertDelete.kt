/*
 * Discards a retaken page: it deletes the first changed page's temp record when its tempId is set,
 * then closes the screen on the main thread.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import com.zoho.android.documentscanner.database.utils.TempPageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowRetakeAlertDelete(private val activity: EditFromCameraActivity) {
    suspend operator fun invoke(){
        activity.changedTempPagesList[0].tempId?.let {
            TempPageHelper.deleteTempPage(it.toLong())
        }
        withContext(Dispatchers.Main) {
            ShowRetakeAlertFinish(activity).invoke()
        }
    }
}
