/*
 * Looks up the stored languages for a numeric code, passed as its string form, and reports whether
 * every name appears in the given ML Kit list.
 */
package com.zoho.android.documentscanner.utils

import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper

suspend fun isMlKitLanguage(languageCode: Int, utils: OcrLanguageUtils): Boolean {
    val languages =
        OcrLanguageHelper.queryLanguages(languageCode.toString())
    var isMlLang = true
    // A null or empty lookup yields true.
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
