/*
 * Declares the stored operations on business-card language rows: bulk insert, deletes, reading all
 * rows or the selected one, and setting or clearing the isSelected flag.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.BusinessCardLanguage

interface BusinessCardLanguageDao {

    fun insertLanguages(languages: ArrayList<BusinessCardLanguage>)

    fun deleteAll()

    fun deleteByIndex(languageCode: Int)

    fun getAll(): List<BusinessCardLanguage>

    fun getSelectedLanguage(): BusinessCardLanguage

    fun clearSelectedLanguage()

    fun setSelectedLanguage(languageCode: Int)
}
