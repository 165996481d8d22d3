/*
 * Once storage permission is granted, saves the selected folder as PDF into the root of primary
 * external storage. Unlike the Documents listener, it does not check the SD card preference or the
 * number of volumes. A denied permission is ignored.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.os.Environment
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

internal class PdfExternalPermissionListener(
    private val fragment: WorkflowActionFragment,
) : RequestPermissionListener {
    override fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            fragment.apply {
                saveToDirectory(
                    selection().getFolderId(),
                    selection().getFolderName(),
                    "application/pdf",
                    Environment.getExternalStorageDirectory().absolutePath
                );
            }
        }
    }
}
