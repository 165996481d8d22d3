/*
 * A function object for an Anko async block that returns the selected OCR languages, turning a
 * null result from OcrLanguageHelper into an empty list.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import org.jetbrains.anko.AnkoAsyncContext

internal object SelectedLanguagesLoader : (AnkoAsyncContext<AnkoAsyncContext<OldPageEditFragment>>) -> List<OcrLanguage> {
    override fun invoke(doAsyncResult: AnkoAsyncContext<AnkoAsyncContext<OldPageEditFragment>>): List<OcrLanguage> {
        return OcrLanguageHelper.getSelectedLanguages().orEmpty()
    }
}
