/*
 * Continues an export once storage permission is answered: with app lock on and locked items
 * selected, it flags export-as-zip and opens the lock screen first, otherwise it offers type and
 * quality choices.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

internal class ExportPermissionListener(
    private val fragment: DocumentListFragment,
    private val selectedFolders: ArrayList<Long>,
    private val selectedDocuments: ArrayList<Long>
) : RequestPermissionListener {

    override fun onPermissionResult(isGranted: Boolean) {
        // A denied permission does nothing.
        if (isGranted) {
            if (fragment.isAppLockEnabled() &&
                fragment.zipUtils.hasLockedSelection(selectedFolders, selectedDocuments)
            ) {
                fragment.markExportAsZipSelected()
                fragment.startAppLockActivity()
            } else {
                fragment.showTypeAndQualitySelection(selectedFolders, selectedDocuments)
            }
        }
    }
}
