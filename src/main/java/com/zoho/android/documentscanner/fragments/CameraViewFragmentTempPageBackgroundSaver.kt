/*
 * Inserts a temp page through TempPageHelper and logs its tempId. The insert runs on whichever
 * thread calls run, so the caller chooses the thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import com.zoho.android.documentscanner.utils.Log

class CameraViewFragmentTempPageBackgroundSaver(
    private val tempPageHelper: TempPageHelper,
    private val tempPage: TempPage
) {

    fun run() {
        tempPageHelper.insertTempPage(tempPage)
        Log.logDebug("TempSave", "Temp page saved with tempId: " + tempPage.tempId + " in background")
    }
}
