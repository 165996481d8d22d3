/*
 * Asks the page editor to request the document again, passing the localized title-not-updated
 * message.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.R

class RequestDocumentTitleUpdate(
    private val fragment: PageEditFragment
) {
    suspend operator fun invoke() {
        val msg = fragment.getString(R.string.title_not_updated)
        fragment.requestDocument(msg)
    }
}
