/*
 * Looks up the stored languages for a numeric code and reports their ZLabs flag, treating a
 * missing flag as false.
 */
package com.zoho.android.documentscanner.utils

import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper

suspend fun isZlabsLanguage(languageCode: Int): Boolean {
    val languages =
        OcrLanguageHelper.queryLanguages(languageCode.toString())
    var isZlabsLang = false
    // No match yields false.
    if (languages != null && languages.isNotEmpty()) {
        languages.forEach {
            isZlabsLang = it.isZLabsLanguage ?: false
        }
        return isZlabsLang
    } else {
        return false
    }
}
