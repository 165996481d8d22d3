/*
 * Runs on the main thread after a lock change and stores enableLock as the app lock
 * session-expired preference; mActivity must be non-null.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.applock.AppLockPreferences

internal class LockDbSaver(
    private val fragment: RemindersStatusFragment,
    private val enableLock: Boolean,
) {
    suspend fun save() {
        fragment.actionMode?.a()
        AppLockPreferences.getInstance(fragment.mActivity!!).setLockSessionExpired(enableLock)
    }
}
