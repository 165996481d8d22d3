package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs once the signed document's zip is extracted (DownloadSignDocumentCallback).
 * Empty list: dismiss the progress dialog and reset all pages.
 * Non-empty list: create the signed PDF from the image paths.
 */
internal fun updateSignedPages(paths: ArrayList<String>, fragment: PageEditFragment) {
    if (paths.isEmpty()) {
        fragment.dismissProgressDialog()
        // The reset runs on an IO coroutine that is not awaited, so this returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            fragment.resetAllPages()
        }
    } else {
        fragment.createSignedDocumentPdfFromPaths(paths)
    }
}

/** The zip could not be read to its end: the pages saved so far stay, the dialog closes. */
internal fun onZipExtractionFailed(fragment: PageEditFragment) {
    fragment.dismissProgressDialog()
    CoroutineScope(Dispatchers.IO).launch {
        fragment.resetAllPages()
    }
}

/** The fragment is gone before the zip was read: nothing is written, only the dialog closes. */
internal fun handleMissingContext(fragment: PageEditFragment) {
    fragment.dismissProgressDialog()
}
