/*
 * Wraps a CountryCode as a list item whose name is the country code's name.
 */
package com.zoho.sign.sdk.creator.adapter.dataitem

import com.zoho.sign.sdk.creator.domainmodel.CountryCode

sealed class CountryCodeDataItems {
    abstract val name: String

    data class CountryCodeItem(val countryCode: CountryCode) : CountryCodeDataItems() {
        override val name = countryCode.name
    }
}
