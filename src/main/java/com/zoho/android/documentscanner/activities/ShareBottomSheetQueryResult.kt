/*
 * Returns the stored file size of the current table document, or null if either is missing.
 */
package com.zoho.android.documentscanner.activities

internal fun TableEditActivity.shareBottomSheetQueryResult(): Long? {
    return tableDocument?.run {
        documentHelper.getDocumentById(_id)?.sizeOfFiles
    }
}
