/*
 * Shows a searchable list of country names and passes a tapped name to onCountrySelected. It ticks
 * the row that matches the selected value, ignoring case. updateCountries replaces the full list
 * and the selection, then filter rebuilds visibleCountries and redraws every row. Both binding and
 * clicks index visibleCountries, so positions always refer to the filtered list.
 */
package com.zoho.android.documentscanner.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.databinding.ItemCountryListBinding

class CountryListAdapter(val onCountrySelected: (String) -> Unit) :
    RecyclerView.Adapter<CountryListAdapter.ViewHolder>() {

    private val allCountries = mutableListOf<String>()
    val visibleCountries = mutableListOf<String>()
    private var selectedCountry: String? = null

    inner class ViewHolder(private val binding: ItemCountryListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(country: String) {
            binding.countryName.text = country
            binding.selectedTick.visibility =
                if (country.equals(selectedCountry, ignoreCase = true)) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                // The position is read when the row is tapped, not at bind time, so the reported
                // name matches the row's current position.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onCountrySelected(visibleCountries[position])
                }
            }
        }
    }

    override fun getItemCount(): Int = visibleCountries.size

    @SuppressLint("NotifyDataSetChanged")
    fun filter(searchText: String) {
        visibleCountries.clear()
        // Blank text restores every country; otherwise the trimmed, lowercased query matches
        // anywhere in a name, so " ind " finds both "India" and "Indonesia".
        if (searchText.isBlank()) {
            visibleCountries.addAll(allCountries)
        } else {
            val query = searchText.trim().lowercase()
            visibleCountries.addAll(
                allCountries.filter { city ->
                    city.lowercase().contains(query)
                }
            )
        }
        notifyDataSetChanged()
    }

    fun findSelectedPosition(): Int {
        return if (selectedCountry != null) {
            // Returns -1 when the selected country is hidden by the filter or is absent from the
            // list.
            visibleCountries.indexOfFirst { it.equals(selectedCountry!!, ignoreCase = true) }
        } else {
            RecyclerView.NO_POSITION
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCountries(selectedCountry: String?, countries: List<String>) {
        allCountries.clear()
        allCountries.addAll(countries)
        // Only this method sets the selection, so tapping a row never moves the tick by itself.
        this.selectedCountry = selectedCountry
        filter("") // display all by default
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCountryListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(visibleCountries[position])
    }
}
