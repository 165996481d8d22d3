/*
 * Gathers the unsaved pages on the IO dispatcher, then either starts the OCR module service for
 * them or, when the list is empty, loads the page for the current document ID.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.services.FileDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun TextOcrServiceActivity.extractOcrInBackground(scope: CoroutineScope,
                                                                 activity: TextOcrServiceActivity) {
    val list =
        scope.async(Dispatchers.IO) {
            loadUnsavedPages(activity)
        }.await()

    if (list.isEmpty()) {
        getPageForId(getDocumentID(activity))
    } else {
        startOcrModuleService(activity, list as ArrayList<FileDetail>)
    }
}
