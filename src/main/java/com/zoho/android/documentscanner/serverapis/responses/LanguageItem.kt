package com.zoho.android.documentscanner.serverapis.responses

import S9.c_2

/**
 * Fields are read only through the getters below; any field left unset stays false or empty.
 */
class LanguageItem {
    @c_2("is_translatable")
    private var is_translatable: Boolean = false

    @c_2("language_name")
    private val language_name: String = ""

    @c_2("language_code")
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
