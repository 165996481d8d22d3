/*
 * Background-task body that ignores its async context and returns OcrLanguageHelper's selected
 * languages, with a null result turned into an empty list.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper

import org.jetbrains.anko.AnkoAsyncContext

internal object OcrLanguagesLoader : (AnkoAsyncContext<AnkoAsyncContext<ManualModeCropActivity>>) -> List<OcrLanguage?> {
  override fun invoke(asyncContext: AnkoAsyncContext<AnkoAsyncContext<ManualModeCropActivity>>): List<OcrLanguage?> =
    OcrLanguageHelper.getSelectedLanguages().orEmpty()
}
