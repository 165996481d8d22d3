/*
 * Shows a country row with its flag, name and dial code, and reports the tapped CountryCode to the
 * listener. Holders are built through from, which inflates without attaching to the parent.
 */
package com.zoho.sign.sdk.creator.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.creator.adapter.listener.CountryCodeItemClickListener
import com.zoho.sign.sdk.creator.domainmodel.CountryCode
import com.zoho.sign.sdk.databinding.ItemSignSdkCountryCodeBinding

class SignSDKCountryCodeViewHolder private constructor(val binding: ItemSignSdkCountryCodeBinding) :
    RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun from(parent: ViewGroup): SignSDKCountryCodeViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemSignSdkCountryCodeBinding.inflate(layoutInflater, parent, false)
            return SignSDKCountryCodeViewHolder(binding)
        }

    }

    fun bind(countryCode: CountryCode,clickListener:CountryCodeItemClickListener) {
        binding.countryFlagTxt.text = countryCode.flag
        binding.countryNameTxt.text = countryCode.name
        binding.countryCodeTxt.text = countryCode.dialCode
        // The click listener sits on the whole row layout and is reset on each bind, so a recycled
        // holder reports the country it currently shows.
        binding.countryLayout.setOnClickListener {
            clickListener.onCountryCodeItemClicked(countryCode)
        }
    }
}
