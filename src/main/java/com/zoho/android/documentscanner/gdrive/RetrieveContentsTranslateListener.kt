package com.zoho.android.documentscanner.gdrive

import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Re-selects each translation language saved in the drive preferences once the language list is
 * available.
 */
class RetrieveContentsTranslateListener(private val drivePrefModel: DrivePreferenceModel) : LanguageHelper.TranslateLangListener {

    override fun onLanguageLoaded(languageList: MutableList<Language>) {
        // translateLanguage must be non-null here, or the loop throws.
        for (language in drivePrefModel.translateLanguage!!) {
            // Each selection runs in its own IO coroutine, so the log below can print before any
            // selection finishes.
            CoroutineScope(Dispatchers.IO).launch {
                LanguageHelper()
                DocScannerDatabase.getOrCreateInstance()?.getLanguageDao()?.updateByCode(language.languageCode)
            }
        }
        Log.logDebug("DocScannerGDService", "Retrieved Selected Translation Languages")
    }

    override fun onLanguageLoadingFailed(error: String?) {
        Log.logDebug("DocScannerGDService", error ?: "TranslationLangList Loading Failed")
    }

}
