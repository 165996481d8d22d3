package com.zoho.sign.sdk.creator.model

import S9.c_2

import androidx.annotation.Keep

/**
 * Both the language name and code are non-null strings.
 */
@Keep
data class RecipientLanguage(
    @c_2("language")
    val languageName: String,
    @c_2("language_code")
    val languageCode: String
)
