/*
 * Shows the first chosen translation language and a summary of the chosen OCR languages in the
 * settings layout. Each label is hidden when its list is null or empty. The two lists and the
 * target SettingsView are fixed at construction, and each invoke rewrites both labels from them.
 */
package com.zoho.android.documentscanner.views

import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.widgets.CustomTextView

/**
 * Refreshes the selected translation and OCR language labels of the settings layout.
 */
internal class SettingsLanguageUpdater(
    private val selectedTranslateLang: List<Language>?,
    private val settingsView: SettingsView,
    private val selectedOcrLang: List<OcrLanguage>?,
) : (SettingsView) -> Unit {

    /**
     * Reads and writes the layout of the constructor's settingsView; the view argument is not
     * read.
     */
    override fun invoke(view: SettingsView) {
        // Only the first translation language is shown, even when the list holds more.
        if (!selectedTranslateLang.isNullOrEmpty()) {
            settingsView.layoutView.findViewById<CustomTextView>(R.id.tv_translation_lang).visibility = View.VISIBLE
            settingsView.layoutView.findViewById<CustomTextView>(R.id.tv_translation_lang).text = selectedTranslateLang[0].languageName
        } else {
            // A null list and an empty list both hide the label rather than leave a blank one
            // showing.
            settingsView.layoutView.findViewById<CustomTextView>(R.id.tv_translation_lang).visibility = View.GONE
        }
        if (!selectedOcrLang.isNullOrEmpty()) {
            settingsView.layoutView.findViewById<CustomTextView>(R.id.tv_ocr_lang).visibility = View.VISIBLE
            // More than one language: "<first> and <n> more"
            settingsView.layoutView.findViewById<CustomTextView>(R.id.tv_ocr_lang).text = if (selectedOcrLang.size > 1) {
                // For three OCR languages the size check passes and the count is 3 - 1 = 2, so the
                // label reads the first name, the and string, 2, then the more string, joined by
                // spaces.
                selectedOcrLang[0].languageName + " " + settingsView.mContext.getString(R.string.and) + " " +
                        (selectedOcrLang.size - 1) + " " + settingsView.mContext.getString(R.string.more)
            } else {
                "" + selectedOcrLang[0].languageName
            }

        } else {
            settingsView.layoutView.findViewById<CustomTextView>(R.id.tv_ocr_lang).visibility = View.GONE
        }
    }
}
