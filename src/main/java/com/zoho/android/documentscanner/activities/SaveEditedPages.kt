/*
 * Writes each edited page's OCR text through pageHelper and reloads the OCR pages, then refreshes
 * the views on the main thread.
 */
package com.zoho.android.documentscanner.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun TextOcrServiceActivity.saveEditedPages() = coroutineScope {
    editablePageList.forEach { (key, value) ->
        pageHelper.updateEditedOcr(key, value, true)
    }
    loadOcrPages()
    withContext(Dispatchers.Main) {
        this@saveEditedPages.saveEditedPagesUi()
    }
}
