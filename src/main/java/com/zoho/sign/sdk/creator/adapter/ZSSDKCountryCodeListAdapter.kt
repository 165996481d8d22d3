/*
 * Shows country codes in a RecyclerView, creating a country view holder for each row and handing
 * it that row's entry together with the click callback. When a new list is submitted, the diff
 * callback treats entries with the same code as the same row, and redraws that row only when the
 * old and new entries are unequal.
 */
package com.zoho.sign.sdk.creator.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.creator.model.CountryCode
import com.zoho.sign.sdk.creator.viewholder.ZSSDKCountryCodeViewHolder

import kotlin.Unit

class ZSSDKCountryCodeListAdapter(
    private val listener: (CountryCode) -> Unit
) : ListAdapter<CountryCode, RecyclerView.ViewHolder>(DIFF_UTIL) {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return ZSSDKCountryCodeViewHolder(parent)
    }

    override fun onBindViewHolder(

        holder: RecyclerView.ViewHolder, position: Int
    ) {
        (holder as ZSSDKCountryCodeViewHolder).bindCountry(getItem(position), listener)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<CountryCode>() {
            override fun areItemsTheSame(oldItem: CountryCode, newItem: CountryCode): Boolean {
                return oldItem.code == newItem.code
            }

            override fun areContentsTheSame(oldItem: CountryCode, newItem: CountryCode): Boolean {
                return oldItem == newItem
            }
        }
    }
}
