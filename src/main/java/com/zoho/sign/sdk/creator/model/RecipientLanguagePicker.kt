package com.zoho.sign.sdk.creator.model

import S9.c_2

import androidx.annotation.Keep

/**
 * The list defaults to empty, so construction needs no arguments.
 */
@Keep
data class RecipientLanguagePicker(
    @c_2("languages")
    val languageList:List<RecipientLanguage> = emptyList()
)
