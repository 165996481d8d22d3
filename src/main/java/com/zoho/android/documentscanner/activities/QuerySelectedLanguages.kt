package com.zoho.android.documentscanner.activities

/**
 * Reads the selected languages through the activity's shared helper.
 */
internal fun TextOcrServiceActivity.querySelectedLanguages() =
    ocrLanguageHelper.getSelectedLanguages()
