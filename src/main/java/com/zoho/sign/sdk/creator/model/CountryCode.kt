package com.zoho.sign.sdk.creator.model

import S9.c_2

import androidx.annotation.Keep

/**
 * All four fields are non-null, so every entry needs each value.
 */
@Keep
data class CountryCode(
    val name: String,
    val flag: String,
    val code: String,
    @c_2("dial_code")
    val dialCode: String
)
