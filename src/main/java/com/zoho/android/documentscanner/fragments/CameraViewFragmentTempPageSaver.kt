/*
 * Stores a temp page off the main thread, then returns to the caller's context to close the
 * progress dialog. If crop-after-scan is enabled, it then opens EditFromCameraActivity for a
 * result.
 */
package com.zoho.android.documentscanner.fragments

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import com.zoho.android.documentscanner.edit.editFromCamera.EditFromCameraActivity
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraViewFragmentTempPageSaver(
    private val fragment: CameraViewFragment,
    private val tempPageHelper: TempPageHelper,
    private val tempPage: TempPage
) {

    suspend fun run() {
        // The insert on Dispatchers.IO finishes before run continues, so the editor is launched
        // only after the page is stored.
        withContext(Dispatchers.IO) {
            tempPageHelper.insertTempPage(tempPage)
            Log.logDebug("TempSave", "Temp page saved with tempId: " + tempPage.tempId)
        }
        fragment.dismissProgressDialog()
        if (fragment.preferences.isCropAfterScan()) {
            val intent = Intent(fragment.requireContext(), EditFromCameraActivity::class.java)
            // The extra marks the editor as started from the camera or gallery.
            intent.putExtra("isFromCameraOrGallery", true)
            val options = ActivityOptionsCompat.makeCustomAnimation(fragment.requireContext(), 2130772062, 2130772082)
            fragment.startActivityForResult(intent, 16, options.toBundle())
        }
    }
}
