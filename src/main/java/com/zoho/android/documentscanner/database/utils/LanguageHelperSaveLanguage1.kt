/*
 * Inserts one Language via the language DAO; when the database instance or DAO is null, it does
 * nothing.
 */
package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.Language

internal class LanguageHelperSaveLanguage1(private val language: Language) {
    suspend operator fun invoke() {
        DocScannerDatabase.getOrCreateInstance()?.getLanguageDao()?.insert(language)
    }
}
