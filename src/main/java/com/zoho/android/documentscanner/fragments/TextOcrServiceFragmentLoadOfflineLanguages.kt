package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper

/**
 * Load the list of OCR languages from [OcrLanguageHelper].
 *
 * This function is `suspend` so that it can be run from a coroutine off the main thread.
 */
suspend fun loadOfflineLanguages() = OcrLanguageHelper().selectedLanguages
