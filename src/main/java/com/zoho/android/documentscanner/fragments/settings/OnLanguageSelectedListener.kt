/*
 * Listener for language picks. Both methods default to no-ops, so implementers override only the
 * case they need.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.OcrLanguage

interface OnLanguageSelectedListener {
    fun onLanguageSelected(language: Language) {}
    fun onOcrLanguageSelected(language: OcrLanguage) {}
}
