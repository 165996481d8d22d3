/*
 * Builds business-card language rows by pairing a name resource array with a code resource array
 * by index, flagging only code 11 as the default, and inserts them in one batch.
 */
package com.zoho.android.documentscanner.database.utils

import android.content.Context
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.BusinessCardLanguage

internal class BusinessCardLanguageHelper {

    companion object {

        const val DEFAULT_ENGLISH_LANGUAGE_CODE = 11

        // Seeds the language table from resources when it is still empty.
        fun populateDefaultLanguages(context: Context) {
            val database = DocScannerDatabase.getOrCreateInstance()
            // A null database or DAO also makes this check true, but the later safe-call insert
            // then does nothing.
            if (database?.getBusinessCardLanguageDao()?.getAll()
                    .isNullOrEmpty()
            ) {
                val names = context.resources.getStringArray(R.array.languageNamesConstant)
                val codes = context.resources.getIntArray(R.array.languageCodes)
                // Unequal lengths would misalign names and codes, so nothing is seeded.
                if (names.size == codes.size) {
                    val languages = names.mapIndexed { index, it ->
                        BusinessCardLanguage(
                            codes[index],
                            it,
                            codes[index] == DEFAULT_ENGLISH_LANGUAGE_CODE
                        )
                    }
                    DocScannerDatabase.getOrCreateInstance()?.getBusinessCardLanguageDao()?.insertLanguages(ArrayList(languages))
                }
            }
        }
    }
}
