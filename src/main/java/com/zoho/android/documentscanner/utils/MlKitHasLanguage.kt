/*
 * Reports whether every currently selected OCR language name appears in the ML Kit list held by
 * the given helper.
 */
package com.zoho.android.documentscanner.utils

import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper

suspend fun mlKitHasLanguage(utils: OcrLanguageUtils): Boolean {
    val languages =
        OcrLanguageHelper.getSelectedLanguages()
    var isMlLang = true
    // With nothing selected, the answer is true.
    if (languages != null && languages.isNotEmpty()) {
        languages.forEach {
            if (!utils.mlKitLanguageList.contains(it.languageName)) {
                isMlLang = false
            }
        }
        return isMlLang
    } else {
        return true
    }
}
