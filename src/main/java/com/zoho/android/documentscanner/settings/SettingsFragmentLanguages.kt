/*
 * Fills the translation and OCR language labels on the settings screen. Both selected-language
 * lists are read on the caller's dispatcher, and the views are then updated on the main thread.
 */
package com.zoho.android.documentscanner.settings

import android.view.View
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsFragment.loadLanguageLabels() {
    val translationLangs = LanguageHelper().getSelectedLanguages()
    val ocrLangs = OcrLanguageHelper.getSelectedLanguages()
    withContext(Dispatchers.Main) {
        // An empty or null list hides the label, so no old text is left showing.
        if (!translationLangs.isNullOrEmpty()) {
            mBinding.tvTranslationLang.visibility = View.VISIBLE
            mBinding.tvTranslationLang.text = translationLangs[0].languageName
        } else {
            mBinding.tvTranslationLang.visibility = View.GONE
        }
        if (!ocrLangs.isNullOrEmpty()) {
            mBinding.tvOcrLang.visibility = View.VISIBLE
            // With several OCR languages only the first is named, e.g. three selected shows the
            // first name followed by "+2 more".
            mBinding.tvOcrLang.text = if (ocrLangs.size > 1) {
                "${ocrLangs[0].languageName}+${ocrLangs.size - 1} more"
            } else {
                ocrLangs[0].languageName.toString()
            }
        } else {
            mBinding.tvOcrLang.visibility = View.GONE
        }
    }
}
