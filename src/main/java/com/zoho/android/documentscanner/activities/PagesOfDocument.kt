/*
 * Looks up the pages of a document, passing the document's id as the folder id of the page query.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page

internal fun TableEditActivity.pagesOfDocument(document: Document): List<Page>? {
    return pageHelper.getPagesByFolderId(document._id)
}
