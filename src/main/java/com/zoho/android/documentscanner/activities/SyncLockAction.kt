/*
 * Dialog confirm handler that opens the passcode lock screen for a locked folder; the result comes
 * back through the activity's syncLockResults launcher.
 */
package com.zoho.android.documentscanner.activities

import android.content.Intent
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants

class SyncLockAction(
    private val activity: FolderContentActivity
) : BaseActivity.AlertDialogClickListener {

    override fun onConfirm() {
        // These flags reuse an existing lock screen and bring it forward without animation rather
        // than stacking another.
        activity.syncLockResults.launch(Intent(activity, AppLockActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            .putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
            .putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, true), null)
    }
}
