/*
 * Loads the OCR pages on the caller's dispatcher, then updates or rebuilds the page list on the
 * main thread.
 */
package com.zoho.android.documentscanner.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TextOcrServiceActivity.loadOcrPagesAndRefresh(activity: TextOcrServiceActivity) {
    loadOcrPages(activity)
    withContext(Dispatchers.Main){ refreshOcrPageList(activity) }
}
