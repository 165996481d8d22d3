/*
 * Queries OCR languages from the fragment's helper using its document language code as a string.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.CoroutineScope

class OcrLanguageLoader(private val fragment: TextOcrServiceFragment) {

    suspend operator fun invoke(scope: CoroutineScope) = fragment.ocrLanguageHelper.queryLanguages(fragment.doclanguageCode.toString())
}
