/*
 * Returns the OCR languages that OcrLanguageHelper reports as selected, or null if it reports
 * none.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper

suspend fun loadSelectedLanguages(): List<OcrLanguage>? {
    return OcrLanguageHelper.getSelectedLanguages()
}
