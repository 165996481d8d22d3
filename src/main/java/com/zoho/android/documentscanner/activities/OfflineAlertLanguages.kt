/*
 * Returns the OCR languages that OcrLanguageHelper reports as currently selected.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper

internal fun TextOcrServiceActivity.offlineAlertLanguages() =
    OcrLanguageHelper.getSelectedLanguages()
