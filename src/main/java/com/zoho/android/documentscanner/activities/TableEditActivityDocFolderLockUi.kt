/*
 * Updates the screen after a lock change. It marks the document modified and records the lock
 * state, then either leaves the screen when locking or refreshes the menu when unlocking, and
 * shows a toast.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockPreferences

internal fun TableEditActivity.applyDocFolderLock(needLock: Boolean) {
    markTableDocModified()
    setDocumentLocked(needLock)
    val message: String
    if (needLock) {
        onBackPressed()
        message = resources.getString(R.string.enabled_lock)
    } else {
        tableDocument?.isLocked = false
        invalidateOptionsMenu()
        message = resources.getString(R.string.disabled_lock)
    }
    toast(resources.getString(R.string.table) + " " + message)
    AppLockPreferences.getInstance(this).setLockSessionExpired(needLock)
}
