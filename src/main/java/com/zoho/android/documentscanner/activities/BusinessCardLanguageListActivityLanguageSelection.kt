/*
 * Saves the user's language choice by clearing the current selection and then setting the chosen
 * language code. If the database instance is null, both steps are skipped.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.BusinessCardLanguage
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase

/** language selected by user */

internal fun BusinessCardLanguageListActivity.selectLanguage(selectedLanguage: BusinessCardLanguage) {
  DocScannerDatabase.getOrCreateInstance()?.getBusinessCardLanguageDao()?.clearSelectedLanguage()
  val languageCode = selectedLanguage.languageCode
  DocScannerDatabase.getOrCreateInstance()?.getBusinessCardLanguageDao()?.setSelectedLanguage(languageCode)
}
