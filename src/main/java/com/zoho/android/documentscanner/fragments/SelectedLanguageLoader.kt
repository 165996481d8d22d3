/*
 * Fetches the currently selected OCR languages from the fragment's language helper and returns
 * them.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.CoroutineScope

class SelectedLanguageLoader(private val fragment: TextOcrServiceFragment) {

    suspend operator fun invoke(scope: CoroutineScope) = fragment.ocrLanguageHelper.getSelectedLanguages()
}
