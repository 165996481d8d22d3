package com.zoho.android.documentscanner.translate

/**
 * Translated text together with the detected source language.
 */
data class TranslateItem(
    val translatedText: String,
    val detectedSourceLanguage: String
)
