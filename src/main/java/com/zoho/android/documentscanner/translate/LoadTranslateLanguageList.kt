/*
 * Creates a new LanguageHelper and returns its languages list as the set of translation choices.
 */
package com.zoho.android.documentscanner.translate

import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.utils.LanguageHelper

internal suspend fun loadTranslateLanguageList(): MutableList<Language> {
    val languageHelper = LanguageHelper()
    return languageHelper.languages
}
