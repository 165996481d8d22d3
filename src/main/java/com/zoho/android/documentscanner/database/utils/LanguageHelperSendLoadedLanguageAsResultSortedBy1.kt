/*
 * Orders Language objects by languageName using compareValues, which puts null names before
 * non-null ones and otherwise uses natural String order.
 */
package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.Language
import kotlin.comparisons.compareValues

class LanguageHelperSendLoadedLanguageAsResultSortedBy1 : Comparator<Language> {
    override fun compare(o1: Language, o2: Language): Int {
        return compareValues(o1.languageName, o2.languageName)
    }
}
