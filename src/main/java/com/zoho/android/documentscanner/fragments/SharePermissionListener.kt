package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Share of the selected documents once the storage permission is answered, from the
 * all-documents list or the reminders list. A denied permission does nothing.
 */
class SharePermissionListener private constructor(
    private val fragment: BaseFragment,
    private val listOfDocumentsSelectedToShare: ArrayList<Long>
) : RequestPermissionListener {

    internal constructor(fragment: DocumentListFragment, listOfDocumentsSelectedToShare: ArrayList<Long>) :
        this(fragment as BaseFragment, listOfDocumentsSelectedToShare)

    constructor(fragment: RemindersStatusFragment) : this(fragment as BaseFragment, ArrayList())

    override fun onPermissionResult(isGranted: Boolean) {
        if (!isGranted) return
        when (fragment) {
            is DocumentListFragment -> {
                if (fragment.isAppLockEnabled() &&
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
            is RemindersStatusFragment -> {
                // With app lock on and locked documents selected, verification comes first, and
                // the flag marks sharing as the pending action.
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
}
