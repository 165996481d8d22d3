/*
 * Handles a camera permission result in a coroutine tied to the fragment's view lifecycle. It
 * merges temp pages into the preview pages, applies the result, then clears the temp pages.
 */
package com.zoho.android.documentscanner.fragments

import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PermissionResultListener(private val fragment: CameraViewFragment) : RequestPermissionListener {

    override fun onPermissionResult(isGranted: Boolean) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Waiting first lets the sync include pages whose capture is still saving.
            fragment.awaitPendingCaptureSaves()
            withContext(Dispatchers.IO) {
                fragment.syncLatestTempPagesIntoPreviewPages()
            }
            fragment.handleCameraPermission(isGranted)
            withContext(Dispatchers.IO) {
                // Clearing comes after the sync so no temp page is lost unmerged.
                TempPageHelper.clearTempPages()
            }
        }
    }
}
