/*
 * Handles the result of the permission request for sharing several documents. When permission is
 * granted, it either goes through the app lock or opens the multiple-share sheet.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

class TaggedDocListFragmentPermissionListener2(private val fragment: TaggedDocListFragment) : RequestPermissionListener {

    override fun onPermissionResult(result: Boolean) {
        // A denied permission does nothing.
        if (result) {
            if (fragment.isAppLockUiEnabled && fragment.zipFileUtils.containsLockedDocuments(false, fragment.selectedDocumentsToZip)) {
                fragment.setMultipleDocShareSelected()
                fragment.launchAppLock()
            } else {
                fragment.showMultipleShareSheet()
            }
        }
    }
}
