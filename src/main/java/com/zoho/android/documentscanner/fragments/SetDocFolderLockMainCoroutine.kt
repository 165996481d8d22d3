/*
 * Updates the edit screen after a document is locked or unlocked in the database. It marks the
 * document as modified, stores the new lock state on the fragment, shows a short toast, and sets
 * the lock-session-expired preference to the same value.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockPreferences
import android.widget.Toast

internal class SetDocFolderLockMainCoroutine(
    private val fragment: PageEditFragment,
    private val needLock: Boolean
) {
    suspend fun invoke() {
        fragment.markDocumentModified()
        fragment.isDocumentLocked = needLock
        val feedback: String
        if (needLock) {
            // Locking leaves the screen. Unlocking stays on it, clears the document's locked field
            // and refreshes the options menu.
            fragment.mActivity?.onBackPressed()
            feedback = fragment.resources.getString(R.string.action_lock_doc)
        } else {
            fragment.document.locked = false
            fragment.mActivity?.invalidateOptionsMenu()
            feedback = fragment.resources.getString(R.string.action_unlock_doc)
        }
        Toast.makeText(
            fragment.mActivity,
            fragment.resources.getString(R.string.document) + " " + feedback,
            Toast.LENGTH_SHORT
        ).show()
        // This throws if the fragment has no activity by the time this line runs.
        AppLockPreferences.getInstance(fragment.mActivity!!).setLockSessionExpired(needLock)
    }
}
