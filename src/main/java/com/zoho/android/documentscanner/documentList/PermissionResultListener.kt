/*
 * Continues the zip export after a permission request, and a denial does nothing. If permission is
 * granted while app lock is on and zipFileUtils reports locked items in the selection, it flags
 * the zip export and launches app lock. Otherwise it opens type and quality selection.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

class PermissionResultListener(
    private val fragment: NewDocumentListFragment,
    private val selectedFolders: ArrayList<Long>,
    private val selectedDocuments: ArrayList<Long>
) : RequestPermissionListener {
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            if (fragment.isAppLockEnabled && fragment.zipFileUtils.hasLockedSelection(
                    selectedFolders,
                    selectedDocuments
                )
            ) {
                fragment.isExportAsZipSelected = true
                fragment.launchAppLock()
                return
            }

            fragment.showTypeAndQualitySelection(selectedFolders, selectedDocuments)
        }
    }
}
