package com.zoho.android.documentscanner.fragments

/**
 * Show the current page status in conflict status to user
 *
 */
suspend fun TextOcrServiceFragment.refreshConflictDialog() {
    // This shows the same dialog as showConflictDialogAfterUpdate, without switching dispatcher
    // itself.
    showConflictDialog()
}
