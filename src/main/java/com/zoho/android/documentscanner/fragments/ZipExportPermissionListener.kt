/*
 * Reacts to a permission result before a zip export of the selected documents, and a denial does
 * nothing.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

class ZipExportPermissionListener(private val fragment: RemindersStatusFragment) : RequestPermissionListener {
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            if (fragment.isAppLockEnabled && fragment.zipUtils.hasLockedDocuments(
                    false,
                    fragment.selectedDocumentsToZip
                )
            ) {
                // Records that a zip export is pending while app-lock verification runs. When no
                // selected document is locked, the alert shows directly.
                fragment.exportAsZipSelected = true
                fragment.launchAppLockVerification()
            } else {
                fragment.showZipCreationAlert()
            }
        }
    }
}
