/*
 * Reports the ZLabs flag of the currently selected OCR languages, with a missing flag counting as
 * false.
 */
package com.zoho.android.documentscanner.utils

import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper

suspend fun isZlabsLanguage(): Boolean {
    val languages =
        OcrLanguageHelper.getSelectedLanguages()
    var isZlabsLang = false
    // Nothing selected yields false.
    if (languages != null && languages.isNotEmpty()) {
        languages.forEach {
            isZlabsLang = it.isZLabsLanguage ?: false
        }
        return isZlabsLang
    } else {
        return false
    }
}
