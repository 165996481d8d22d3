/*
 * On a failed sync, falls back to translating with the activity's selected OCR language instead of
 * showing an error. The language is looked up by name in the local database on the IO dispatcher.
 * If it is found, the source language is marked as checked and translation reruns with that
 * language's code. Otherwise the error message is shown on the main thread.
 */
package com.zoho.android.documentscanner.translate

import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

private suspend fun TranslateActivity.loadOcrLanguage(): Language? {
    val helper = LanguageHelper()
    val selectedOcrLanguage = ocrLanguage
    val database = DocScannerDatabase.getOrCreateInstance()
    // Null when there is no database instance or no language stored under that name.
    return database?.getLanguageDao()?.getByName(selectedOcrLanguage)
}

internal suspend fun TranslateActivity.handleSyncFailure(errorMessage: String) {
    val ocrLanguage = runBlocking(Dispatchers.IO) {
        loadOcrLanguage()
    }
    if (ocrLanguage != null) {
        isSourceLanguageChecked = true
        translateTextWithoutZohoAccount(ocrLanguage.languageCode)
        return
    }
    withContext(Dispatchers.Main) {
        showSyncError(errorMessage)
    }
}
