/*
 * Applies a finished lock or unlock to the page-edit fragment. It marks the document as modified
 * and records the new lock state, then takes one of two branches: locking leaves the screen, while
 * unlocking clears the document's locked flag and refreshes the menu. Both branches then show a
 * short toast and pass the state on through setNeedDocLock.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import com.zoho.android.documentscanner.R

internal class DocFolderLockHandler(private val fragment: OldPageEditFragment,
                                   private val needLock: Boolean) : (OldPageEditFragment) -> Unit {
    override fun invoke(it: OldPageEditFragment) {
        var lockingSuccessMessage : String
        fragment.isDocumentModified = true
        fragment.isDocumentLocked = needLock

        if (needLock) {
            // Locking leaves the screen with a back press; when mActivity is null, no navigation
            // happens.
            fragment.mActivity?.onBackPressed()
            lockingSuccessMessage = fragment.resources.getString(R.string.locked_success_msg)
        } else {
            fragment.document.locked = false
            fragment.mActivity?.invalidateOptionsMenu()
            lockingSuccessMessage = fragment.resources.getString(R.string.lock_remove_success_msg)
        }

        // The toast appears only while an activity is attached; its text is the "document" string,
        // a space, then the branch's message.
        fragment.mActivity?.let { activity ->
            val toast = Toast.makeText(
                    activity,
                    fragment.resources.getString(R.string.document) + " " + lockingSuccessMessage,
                    Toast.LENGTH_SHORT)
            toast.show()
        }

        // setNeedDocLock runs last, after the fragment's flags and the toast are already updated.
        fragment.setNeedDocLock(needLock)
    }

}
