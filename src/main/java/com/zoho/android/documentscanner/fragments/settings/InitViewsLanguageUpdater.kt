/*
 * Shows or hides the translation and OCR language labels in settings based on the selected
 * language lists, and a null or empty list hides its label.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.OcrLanguage

fun updateLanguageViews(
    fragment: NewSettingsFragment,
    selectedTranslateLang: MutableList<Language>?,
    selectedOcrLang: MutableList<OcrLanguage>?
) {
    if (!selectedTranslateLang.isNullOrEmpty()) {
        fragment.mBinding.tvTranslationLang.visibility = View.VISIBLE
        // Only the first translation language is shown.
        fragment.mBinding.tvTranslationLang.text = selectedTranslateLang[0].languageName
    } else {
        fragment.mBinding.tvTranslationLang.visibility = View.GONE
    }
    if (!selectedOcrLang.isNullOrEmpty()) {
        fragment.mBinding.tvOcrLang.visibility = View.VISIBLE
        // Several OCR languages collapse into one summary: with three selected it reads the first
        // name, the "and" string, 2 and the "others" string, separated by spaces.
        fragment.mBinding.tvOcrLang.text = if (selectedOcrLang.size > 1) selectedOcrLang[0].languageName.toString() + " " + fragment.mActivity!!.getString(
            R.string.and
        ) + " " + (selectedOcrLang.size - 1) + " " + fragment.mActivity!!.getString(R.string.others) else selectedOcrLang[0].languageName.toString()
    } else {
        fragment.mBinding.tvOcrLang.visibility = View.GONE
    }
}
