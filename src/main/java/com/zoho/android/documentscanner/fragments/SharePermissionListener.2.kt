package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

/**
 * Listener class handling the result of permission requests.
 * @param fragment The fragment instance to interact with.
 */
class SharePermissionListener(private val fragment: RemindersStatusFragment) : RequestPermissionListener {
    /**
     * A denied permission does nothing. With app lock on and locked documents selected,
     * verification comes first, and the flag marks sharing as the pending action.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            if (fragment.isAppLockEnabled && fragment.zipUtils.hasLockedDocuments(
                    false,
                    fragment.selectedDocumentsToZip
                )
            ) {
                fragment.multipleDocShareSelected = true
                fragment.launchAppLockVerification()
            } else {
                fragment.shareMultipleDocuments()
            }
        }
    }
}
