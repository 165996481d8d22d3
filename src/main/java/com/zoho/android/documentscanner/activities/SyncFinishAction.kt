/*
 * Dialog confirm handler that closes the folder activity.
 */
package com.zoho.android.documentscanner.activities

class SyncFinishAction(private val activity: FolderContentActivity) : BaseActivity.AlertDialogClickListener {

    override fun onConfirm() {
        activity.finish()
    }
}
