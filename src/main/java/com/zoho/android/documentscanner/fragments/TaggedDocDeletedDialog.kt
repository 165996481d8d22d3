/*
 * Shows an alert saying the selected tag was deleted on another synced device, with one OK button.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.R

/**
 * Shows dialog when a tag is deleted
 */
internal fun showTaggedDocDeletedDialog(fragment: TaggedDocListFragment) {
    val alertDialog = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext(), R.style.ScannerAlertDialogStyle)

    // Because it is not cancellable, the dialog closes only through OK, whose click goes to
    // TaggedDocListDialogListener with 0.
    alertDialog
        .setMessage("The selected tag has been deleted in one of your synced device.")
        .setCancelable(false)
        .setPositiveButton(
            fragment.getString(R.string.ok),
            TaggedDocListDialogListener(fragment, 0)
        )

    alertDialog.create().show()
}
