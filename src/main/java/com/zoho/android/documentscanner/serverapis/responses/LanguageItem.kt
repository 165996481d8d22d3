package com.zoho.android.documentscanner.serverapis.responses

import com.google.gson.annotations.SerializedName

/**
 * Fields are read only; any field left unset stays false or empty.
 */
class LanguageItem {
    @SerializedName("is_translatable")
    var isTranslatable: Boolean = false
        private set

    @SerializedName("language_name")
    val languageName: String = ""

    @SerializedName("language_code")
    val languageCode: String = ""
}
