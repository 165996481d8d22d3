/*
 * Locks or unlocks every selected document by writing the stored flag and the in-memory fields.
 * Once all are updated, it ends action mode and sets the lock session on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.applock.AppLockPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setDocFolderLockDb(fragment: TaggedDocListFragment, enableLock: Boolean) {
    // For each item the stored flag is written first. Then both lock fields are set and the
    // selection is cleared, so the redraw shows the new state.
    for (document in fragment.selectedItems) {
            fragment.documentHelper.setDocumentFlag(document._id, enableLock)
            document.locked = enableLock
            document.uILocked = enableLock
            document.isSelected = false
            fragment.notifyClickedItemChanged(enableLock)
        }
        // Action mode and preferences are touched once, on Main, after the loop finishes.
        withContext(Dispatchers.Main) {
            if (fragment.mActionMode != null) fragment.mActionMode?.finish()
            // The session-expired flag takes the same value as enableLock. mActivity!! throws if
            // the activity is null.
            AppLockPreferences.getInstance(fragment.mActivity!!).setLockSessionExpired(enableLock)
        }
}
