package com.zoho.android.documentscanner.activities

/**
 * Passes the document's language code to the lookup as text.
 */
internal fun TextOcrServiceActivity.queryDocLanguages() =
    ocrLanguageHelper.queryLanguages(doclanguageCode.toString())
