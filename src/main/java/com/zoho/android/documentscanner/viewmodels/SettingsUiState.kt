/*
 * Holds one immutable snapshot of the settings screen: toggles, theme, chosen OCR and translate
 * languages, a loader flag and an optional click event. Each field defaults to false or null.
 */
package com.zoho.android.documentscanner.viewmodels

import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.OcrLanguage

data class SettingsUiState(
    val startWithCamera: Boolean = false,
    val cropAfterScan: Boolean = false,
    val saveToGallery: Boolean = false,
    val showLoader: Boolean = false,
    val themeCode: String? = null,
    val isDarkMode: Boolean = false,
    val isSystemTheme: Boolean = false,
    val ocrLanguage: OcrLanguage? = null,
    val translateLanguage: Language? = null,
    val settingsClickListener: SettingsClickListener? = null
)
