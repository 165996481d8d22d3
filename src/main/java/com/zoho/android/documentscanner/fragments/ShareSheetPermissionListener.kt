/*
 * Decides what happens after a permission is granted for sharing several signed documents; a
 * denial does nothing.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

class ShareSheetPermissionListener (private val fragment: SignedDocumentsFragment) : RequestPermissionListener {
    override fun onPermissionResult(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            when {
                !fragment.isAppLocked -> {
                    fragment.showMultipleDocumentShareSheet()
                }
                // This branch is reached only while the app is locked. If building the zip returns
                // true, the share is marked and the app lock opens; if it returns false, the share
                // sheet shows instead.
                fragment.zipFileUtils.createZipFile(false, fragment.selectedSignedDocumentsToZip) -> {
                    fragment.setMultipleDocShareSelected()
                    fragment.launchAppLockForRename()
                }
                else -> {
                    fragment.showMultipleDocumentShareSheet()
                }
            }
        }
    }
}
