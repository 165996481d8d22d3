package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Empty list: dismiss the progress dialog and reset all pages.
 * Non-empty list: create the signed PDF from the image paths.
 */
internal fun handleSignedImagePaths(paths: ArrayList<String>, fragment: PageEditFragment) {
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
