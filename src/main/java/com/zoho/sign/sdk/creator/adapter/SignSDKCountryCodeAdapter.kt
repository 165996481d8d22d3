/*
 * Shows selectable country codes in a RecyclerView with one row type. updateList wraps each
 * CountryCode in a CountryCodeItem on Dispatchers.Default, then submits the result on the main
 * thread for ListAdapter to diff. Each row is bound with its country code and the shared click
 * listener, which handles selection. The adapter keeps no selection or enabled state of its own.
 */
package com.zoho.sign.sdk.creator.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.creator.adapter.dataitem.CountryCodeDataItems
import com.zoho.sign.sdk.creator.adapter.listener.CountryCodeItemClickListener
import com.zoho.sign.sdk.creator.adapter.viewholder.SignSDKCountryCodeViewHolder
import com.zoho.sign.sdk.creator.domainmodel.CountryCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SignSDKCountryCodeAdapter(private val clickListener: CountryCodeItemClickListener) :
    ListAdapter<CountryCodeDataItems, RecyclerView.ViewHolder>(COUNTRY_CODE_DIFF_UTIL) {

    companion object {
        private const val ITEM_VIEW_TYPE_COUNTRY_CODE = 0

        private val COUNTRY_CODE_DIFF_UTIL = object : DiffUtil.ItemCallback<CountryCodeDataItems>() {
            // Rows are matched by name alone, so entries with equal names are treated as one item
            // when diffing.
            override fun areItemsTheSame(oldItem: CountryCodeDataItems, newItem: CountryCodeDataItems) =
                oldItem.name == newItem.name

            // Relies on the equals of the data item to decide whether a matched row needs
            // rebinding.
            override fun areContentsTheSame(oldItem: CountryCodeDataItems, newItem: CountryCodeDataItems) =
                oldItem == newItem
        }
    }

    private val adapterScope = CoroutineScope(Dispatchers.Default)

    override fun getItemViewType(position: Int): Int {
        // The single branch maps every item to view type 0.
        return when (getItem(position)) {
            is CountryCodeDataItems.CountryCodeItem -> ITEM_VIEW_TYPE_COUNTRY_CODE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Unknown view types throw instead of returning a holder.
            ITEM_VIEW_TYPE_COUNTRY_CODE -> SignSDKCountryCodeViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SignSDKCountryCodeViewHolder -> {
                // The cast is valid because getItemViewType only yields the country code row type.
                val countryCodeItem = getItem(position) as CountryCodeDataItems.CountryCodeItem
                holder.bind(countryCodeItem.countryCode, clickListener)
            }
        }
    }

    fun updateList(countryCodeList: List<CountryCode>?) {
        adapterScope.launch {
            // A null input is turned into an empty list, which removes all rows.
            val dataItems = countryCodeList?.map {
                CountryCodeDataItems.CountryCodeItem(it)
            } ?: emptyList()
            // submitList runs on the main thread after the mapping finishes on the background
            // dispatcher.
            withContext(Dispatchers.Main) {
                submitList(dataItems)
            }
        }
    }
}
