package com.zoho.android.documentscanner.serverapis.responses

import S9.c_2

class LanguageListResponse {
    @c_2("code")
    private var code: Int = 0

    @c_2("status")
    private val status: String = ""

    @c_2("message")
    private val message: String = ""

    @c_2("languages")
    private var languages: List<LanguageItem>? = null

    /**
     * Null rather than an empty list when no languages were set, so callers must check.
     */
    fun getLanguages(): List<LanguageItem>? {
        return languages
    }
}
