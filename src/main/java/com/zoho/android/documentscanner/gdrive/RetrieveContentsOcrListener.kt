/*
 * Waits for the OCR language list to load, then marks each language code stored in the given drive
 * preferences as selected. It creates a fresh OcrLanguageHelper for every code, and does nothing
 * when loading fails.
 */
package com.zoho.android.documentscanner.gdrive

import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.utils.Log

class RetrieveContentsOcrListener(private val drivePrefModel: DrivePreferenceModel) : OcrLanguageHelper.LanguageLoaderListener {

    override fun onLanguageLoaded(languageList: MutableList<OcrLanguage>) {
        // ocrSelectedLangList must be non-null here, or the !! throws a NullPointerException.
        for (language in drivePrefModel.ocrSelectedLangList!!) {
            OcrLanguageHelper().selectLanguage(language.languageCode)
        }
        Log.logDebug("DocScannerGDService", "Retrieved Selected Ocr Languages")
    }

    override fun onLanguageListFailed(error: String?){
    }
}
