/*
 * Once storage permission is granted, saves the selected folder as PDF into a Documents directory.
 * The SD-card path from directoryPath is used when the SD card preference is on and more than one
 * external files directory exists. Otherwise the shared public Documents folder is used. A denied
 * permission does nothing.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.os.Environment
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

internal class PdfDocumentsPermissionListener(private val fragment: WorkflowActionFragment) : RequestPermissionListener {
    override fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            val externalFiles = fragment.requireContext().getExternalFilesDirs(null)
            // getExternalFilesDirs returns one entry per external storage volume, so two or more
            // entries mean a secondary volume such as an SD card.
            if (fragment.preferences().isSdCardEnabled && externalFiles.size > 1) {
                fragment.apply {
                    saveToDirectory(
                        selection().getFolderId(),
                        selection().getFolderName(),
                        "application/pdf",
                        directoryPath(Environment.DIRECTORY_DOCUMENTS)
                    );
                }
            } else {
                fragment.apply {
                    saveToDirectory(
                        selection().getFolderId(),
                        selection().getFolderName(),
                        "application/pdf", Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS
                        ).absolutePath
                    );
                }
            }
        }
    }
}
