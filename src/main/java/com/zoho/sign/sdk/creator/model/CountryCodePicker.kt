package com.zoho.sign.sdk.creator.model

import S9.c_2

import androidx.annotation.Keep

/**
 * The list defaults to empty, so an instance needs no arguments.
 */
@Keep
data class CountryCodePicker(
    @c_2("country_codes")
    val countryCodeList:List<CountryCode> = emptyList()
)
