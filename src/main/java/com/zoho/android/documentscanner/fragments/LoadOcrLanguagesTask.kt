/*
 * Background-task body that loads the selected OCR languages and returns an empty list when the
 * helper returns null, so callers never get null.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import org.jetbrains.anko.AnkoAsyncContext

internal object LoadOcrLanguagesTask : (AnkoAsyncContext<OldPageEditFragment>) -> List<OcrLanguage>  {
    override fun invoke(task: AnkoAsyncContext<OldPageEditFragment>): List<OcrLanguage> {
        return OcrLanguageHelper.getSelectedLanguages().orEmpty()
    }
}
