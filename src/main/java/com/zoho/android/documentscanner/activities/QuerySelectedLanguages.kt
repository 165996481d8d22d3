/*
 * Returns the selected OCR languages by delegating to OcrLanguageHelper.getSelectedLanguages.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper

internal fun TextOcrServiceActivity.querySelectedLanguages() =
    OcrLanguageHelper.getSelectedLanguages()
