/*
 * Reads the selected translation and OCR languages, then applies them to the settings views on the
 * main thread.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLanguageViews(fragment: NewSettingsFragment) {
    val selectedTranslateLang = LanguageHelper().getSelectedLanguages()
    val selectedOcrLang = OcrLanguageHelper.getSelectedLanguages()?.toMutableList()
    // The views are updated on the main thread whatever dispatcher the caller uses.
    withContext(Dispatchers.Main) {
        updateLanguageViews(fragment, selectedTranslateLang, selectedOcrLang)
    }
}
