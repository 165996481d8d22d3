package com.zoho.android.documentscanner.serverapis.responses

import com.google.gson.annotations.SerializedName

/**
 * Fields are read only through the getters below; any field left unset stays false or empty.
 */
class LanguageItem {
    @SerializedName("is_translatable")
    private var is_translatable: Boolean = false

    @SerializedName("language_name")
    private val language_name: String = ""

    @SerializedName("language_code")
    private val language_code: String = ""

    fun getLanguageCode(): String {
        return language_code
    }
    fun getLanguageName(): String {
        return language_name
    }
    fun isTranslatable(): Boolean {
        return is_translatable
    }

}
