/*
 * Looks up OCR languages for the document's language code, passed as a string.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper

internal fun TextOcrServiceActivity.queryDocLanguages() =
    OcrLanguageHelper.queryLanguages(doclanguageCode.toString())
