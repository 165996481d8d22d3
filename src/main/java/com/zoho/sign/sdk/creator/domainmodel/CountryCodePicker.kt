/*
 * Wraps the country list Gson reads from the country_codes key; the list is empty when built
 * without arguments.
 */
package com.zoho.sign.sdk.creator.domainmodel

import com.google.gson.annotations.SerializedName

data class CountryCodePicker(
    @SerializedName("country_codes")
    val countryCodeList : List<CountryCode> = listOf()
)
