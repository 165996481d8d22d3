/*
 * Returns the file size of the document whose id equals the current table page's id, or null.
 */
package com.zoho.android.documentscanner.activities

internal fun TableEditActivity.sharePhotoQueryResult(): Long? {
    return tablePage?._id?.let {
        documentHelper.getDocumentById(it.toLong())
    }?.run {
        sizeOfFiles
    }
}
