/*
 * Holds a language code, its display name and a selection flag that is false by default.
 */
package com.zoho.android.documentscanner.database.model

data class BusinessCardLanguage(val languageCode: Int, val languageName: String, val isSelected: Boolean = false)
