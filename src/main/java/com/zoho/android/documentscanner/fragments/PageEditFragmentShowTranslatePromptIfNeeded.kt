/*
 * Shows the translate prompt once, for paid OCR popups that have OCR text.
 */
package com.zoho.android.documentscanner.fragments

internal suspend fun PageEditFragment.showTranslatePromptIfNeeded() {
    if (!preferences.isTranslatePromptShown && isOcrPaidPopup && OCRPageText.isNotEmpty()
    ) {
        showTranslatePrompt()
    }
}
