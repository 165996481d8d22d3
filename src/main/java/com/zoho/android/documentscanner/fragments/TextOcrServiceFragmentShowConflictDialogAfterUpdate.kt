package com.zoho.android.documentscanner.fragments

/**
 * Delegates to the main conflict dialog logic after a sync change conflicts with the edited text.
 */
suspend fun TextOcrServiceFragment.showConflictDialogAfterUpdate() {
    // applyChangesForSync calls this on Dispatchers.Main because the dialog is UI work.
    showConflictDialog()
}
