package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper

/**
 * Only in locale mode are stored languages trimmed to the selected ones. startOcr runs either way.
 */
fun DocumentListActivity.initEngineLanguages() {
    /**
     * Engine language data will be fetched from the device db instead of from the response
     */
    if (isInLocale) {
        val engineLanguagesFromDevice = OcrLanguageHelper().getAllLanguages()

        if (!engineLanguagesFromDevice.isNullOrEmpty()) {
            // Equal counts mean every known language was stored, which is taken as the fetch
            // having succeeded.
            val isLanguageFetchingAPICallSuccess =
                engineLanguagesFromDevice.size == ocrLanguageUtils.getAllLanguages().size

            // when all languages are stored, delete the stored data
            // and save only the selected languages again
            if (isLanguageFetchingAPICallSuccess) {
                val languageList = mutableListOf<OcrLanguage>()
                engineLanguagesFromDevice.forEach { language ->
                    if (ocrLanguageUtils.getSelectedLanguages().contains(language.languageName)) {
                        languageList.add(language)
                    }
                }

                // Delete first so that only the selected languages remain. If no database instance
                // exists, deletion is skipped but saving still runs.
                DocScannerDatabase.getOrCreateInstance()
                    ?.getOcrLanguageDao()?.deleteAllOcrLanguages()
                OcrLanguageHelper.saveLanguageList(languageList)
            }
        }
    }
    startOcr()
}
