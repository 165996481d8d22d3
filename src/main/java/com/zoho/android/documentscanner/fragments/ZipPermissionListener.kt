/*
 * Handles a permission result for exporting signed documents as a zip, ending in the zip creation
 * alert; a denial does nothing.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

class ZipPermissionListener (private val fragment: SignedDocumentsFragment) : RequestPermissionListener {
    override fun onPermissionResult(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            when {
                !fragment.isAppLocked -> {
                    fragment.showZipCreationAlert()
                }
                // Zip building runs only when the app is locked; a true result marks the export
                // and opens the app lock.
                fragment.zipFileUtils.createZipFile(false, fragment.selectedSignedDocumentsToZip) -> {
                    fragment.setExportAsZipSelected()
                    fragment.launchAppLockForRename()
                }
                else -> {
                    fragment.showZipCreationAlert()
                }
            }
        }
    }
}
