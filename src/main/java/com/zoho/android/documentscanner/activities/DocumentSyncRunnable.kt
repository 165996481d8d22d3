/*
 * Applies one sync event for a document to the open edit screen, with syncKind choosing the
 * reaction. 0 reports a lock and 1 reports a deletion, each through an alert whose confirm
 * listener is bound to the activity. Any other value is treated as a rename.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Document

class DocumentSyncRunnable(private val activity: NewDocumentEditActivity, private val document: Document, private val syncKind: Int) : Runnable {
    override fun run() {
        when (syncKind) {
            0 -> {
                val message: String = "${document.documentName} was locked in another device"
                activity.showAlertDialogForSyncOperation("Document Locked", message, onPositiveClick = DocumentLockedConfirmListener(activity))
            }
            1 -> {
                val message: String = "${document.documentName} was deleted in another device"
                activity.showAlertDialogForSyncOperation(message = message, onPositiveClick = DocumentDeletedConfirmListener(activity))
            }
            else -> {
                // Each toolbar title view may be null and is updated only if present. The saved
                // title is set afterwards to the same name whether or not either view existed.
                NewDocumentEditActivity.getToolBarTitle(activity)?.let { it.text = document.documentName }
                NewDocumentEditActivity.getToolBarTitleTextView(activity)?.let { it.text = document.documentName }
                activity.setSavedTitle(document.documentName)
            }
        }
    }
}
