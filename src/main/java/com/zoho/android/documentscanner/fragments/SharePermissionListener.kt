package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SharePermissionListener(
    private val fragment: DocumentListFragment,
    private val listOfDocumentsSelectedToShare: ArrayList<Long>
) : RequestPermissionListener {

    /**
     * A denied permission does nothing.
     */
    override fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            if (fragment.isAppLockEnabled &&
                fragment.zipUtils.isAnyLockedInList(fragment.collectSelectedFolderIds().size == 1, listOfDocumentsSelectedToShare)
            ) {
                // Records the multi-document share choice before the lock screen opens.
                fragment.markMultipleDocShareSelected()
                fragment.startAppLockActivity()
            } else {
                // The share sheet is started on the IO dispatcher.
                CoroutineScope(Dispatchers.IO).launch {
                    fragment.showMultipleShareDocumentShareSheet()
                }
            }
        }
    }
}
