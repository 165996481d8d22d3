/*
 * Callback that receives the CountryCode of the tapped country row.
 */
package com.zoho.sign.sdk.creator.adapter.listener

import com.zoho.sign.sdk.creator.domainmodel.CountryCode

interface CountryCodeItemClickListener {
    fun onCountryCodeItemClicked(countryCode:CountryCode)
}
