/*
 * Inserts a whole Language list in one insertAll call; a null database instance or DAO makes it do
 * nothing.
 */
package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.Language

internal class LanguageHelperSaveLanguageList1(private val language: List<Language>) {
    suspend operator fun invoke() {
        DocScannerDatabase.getOrCreateInstance()?.getLanguageDao()?.insertAll(language)
    }
}
