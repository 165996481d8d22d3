/*
 * Binds one country row showing the country name, its dial code and a flag, and passes the country
 * to a click callback when the row is tapped.
 */
package com.zoho.sign.sdk.creator.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.creator.model.CountryCode
import com.zoho.sign.sdk.databinding.LayoutZsSdkCountryCodeListItemBinding

class ZSSDKCountryCodeViewHolder(private val binding: LayoutZsSdkCountryCodeListItemBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        val viewType = 0
    }

    /**
     * attachToParent is false because RecyclerView adds the inflated row to the parent itself.
     */
    constructor(group: ViewGroup): this(LayoutZsSdkCountryCodeListItemBinding.inflate(LayoutInflater.from(group.context), group, false))

    fun bindCountry(countryCode: CountryCode, clickListener :  (CountryCode) -> Unit) {
        binding.apply {
            countryName.text = countryCode.name
            countryDialCode.text = countryCode.dialCode
            // A null or empty flag hides the flag text and shows the emptyCountryFlag placeholder,
            // so exactly one of the two is visible.
            countryFlag.visibility = if(countryCode.flag.isNullOrEmpty()) View.GONE else View.VISIBLE
            emptyCountryFlag.visibility = if(countryCode.flag.isNullOrEmpty()) View.VISIBLE else View.GONE
            countryFlag.text = countryCode.flag
            // The listener captures this countryCode, so rebinding the holder replaces it with the
            // new item.
            countryCodeContainer.setOnClickListener {
                clickListener(countryCode)
            }
        }
    }
}
