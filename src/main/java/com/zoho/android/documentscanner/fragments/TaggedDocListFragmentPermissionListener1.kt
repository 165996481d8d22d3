/*
 * Handles the result of the permission request for exporting the selected documents as a zip. When
 * permission is granted, it either goes through the app lock or shows the zip creation alert.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

class TaggedDocListFragmentPermissionListener1(private val fragment: TaggedDocListFragment) : RequestPermissionListener {

    override fun onPermissionResult(result: Boolean) {
        // A denied permission does nothing.
        if (result) {
            if (fragment.isAppLockUiEnabled && fragment.zipFileUtils.containsLockedDocuments(false, fragment.selectedDocumentsToZip)) {
                fragment.setExportAsZipSelected()
                fragment.launchAppLock()
            } else {
                fragment.showZipCreationAlert()
            }

        }
    }
}
