/*
 * Chooses the translation target language and stores it on the activity, then either starts a
 * translation or reuses the held translated text. There are two branches. An empty list falls back
 * to the page's own translation language. A non-empty list uses its first entry and saves that
 * entry's name to preferences.
 */
package com.zoho.android.documentscanner.translate

import com.zoho.android.documentscanner.database.model.Language

// Picks the target language and translates unless it matches the OCR language.
internal suspend fun applyTranslateLanguages(activity:TranslateActivity, translateLanguageList: List<Language>?) {
    // An empty list means no language was passed in. The page language is used only for
    // non-subscribers who already have OCR text and a page language, and every other case opens
    // the language picker.
    if (translateLanguageList?.isEmpty()!!) {
        if (!activity.userSubscription && activity.ocrPageText.isNotEmpty() && activity.translationPageLanguage.isNotEmpty()) {

            activity.mBinding.desLanguage.text = "'${activity.translationPageLanguage}'"

            activity.desLanguage = Language(activity.translationPageLanguageCode, activity.translationPageLanguage, true)

            // The comparison ignores case, so "French" against "french" counts as the same
            // language, and no translate call is made.
            activity.isLanguageSameAsOCR = activity.translationPageLanguage.equals(activity.ocrLanguage!!, ignoreCase = true)

            if (!activity.isLanguageSameAsOCR) {
                activity.translate()
            }
            else {
                activity.translateOcrPageAdapter.translatePages = activity.translatedTextList
            }
        } else {
            activity.showTranslateLanguageListFragment()
        }
    } else {
        // Only the first entry is used, and any further entries are ignored.
        activity.desLanguage = translateLanguageList!![0]
        // The settings page shows the selected translation language by this stored name.
        com.zoho.android.documentscanner.utils.AppPreferences(activity).translationLanguageName = activity.desLanguage?.languageName ?: ""

        // The label is compared with the quoted name, so choosing the language already shown does
        // nothing and does not start a second translation.
        if (activity.mBinding.desLanguage.text != "'${activity.desLanguage?.languageName}'") {

            activity.mBinding.desLanguage.text = "'${activity.desLanguage?.languageName}'"

            // A null language name counts as different from the OCR language, so translate() runs.
            activity.isLanguageSameAsOCR = activity.desLanguage!!.languageName?.equals(activity.ocrLanguage!!, ignoreCase = true) ?: false

            if (!activity.isLanguageSameAsOCR) {
                activity.translate()
            }
            else {
                activity.translateOcrPageAdapter.translatePages = activity.translatedTextList
            }
        }
    }
}
