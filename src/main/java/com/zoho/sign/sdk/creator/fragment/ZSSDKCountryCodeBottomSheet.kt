/*
 * Shows a bottom sheet listing country dialing codes, loaded from a bundled JSON asset with Gson,
 * and lets the user filter them by name or dial code. Callers open it through
 * showCountryCodeSheet, which stores the witness flag and order in the arguments, and
 * onViewCreated reads them back, builds the adapter, fills countryCodeList and wires up the search
 * view. Both search callbacks run the same case-insensitive substring match and pass the matches
 * to updateCountries. A tapped row reaches onCountrySelected, which calls the witness listener
 * with the order or the plain listener, then dismisses the sheet.
 */
package com.zoho.sign.sdk.creator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.ZSSDKCountryCodeListAdapter
import com.zoho.sign.sdk.creator.model.CountryCode
import com.zoho.sign.sdk.creator.model.CountryCodePicker
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkCountryCodeBinding
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.readAssetText
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment

/**
 * A BottomSheetDialogFragment that provides a searchable country code picker.
 *
 * This sheet allows the user to search and select a country's dialing code.
 */
class ZSSDKCountryCodeBottomSheet : ZSSDKBaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView, and every use goes through a safe call, so view updates do nothing
     * while it is null.
     */
    private var binding: BottomSheetZsSdkCountryCodeBinding? = null
    private lateinit var adapter: ZSSDKCountryCodeListAdapter
    /**
     * Full list loaded from the asset; searches build new lists from it and never change it, and
     * it is what comes back when the query is cleared.
     */
    private val countryCodeList = ArrayList<CountryCode>()
    /**
     * Both defaults are overwritten from the arguments in onViewCreated.
     */
    private var isFromWitnessDetails: Boolean = false
    private var witnessOrder: Int = 0
    private var witnessCountryCodeSelectListener: ((CountryCode, Int) -> Unit)? = null
    private var itemClickListener: ((CountryCode) -> Unit)? = null

    companion object {
        /** TAG for fragment manager */
        const val TAG = "country_code"

        /**
         * Shows the country code bottom sheet.
         *
         * @param fragmentManager The fragment manager to show the sheet.
         * @param isFromWitnessDetails True if this is called from witness section, false otherwise.
         * @param witnessOrder The witness order if called from witness section.
         */
        fun showCountryCodeSheet(
            fragmentManager: FragmentManager,
            isFromWitnessDetails: Boolean,
            witnessOrder: Int,
        ) {
            // Stops a second sheet from stacking; showNow commits at once, so a quick second call
            // already finds this tag.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            ZSSDKCountryCodeBottomSheet().apply {
                // These keys must match the ones read in onViewCreated.
                arguments = Bundle().apply {
                    putBoolean("is_from_witness_details", isFromWitnessDetails)
                    putInt("witness_order", witnessOrder)
                }
            }.showNow(fragmentManager, TAG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_zs_sdk_country_code, container, false)

        // Initialize the binding using ViewBinding.bind(view)
        binding = BottomSheetZsSdkCountryCodeBinding.bind(view)

        return binding?.root ?: view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the sheet was created without arguments, that is, not through
        // showCountryCodeSheet.
        isFromWitnessDetails = requireArguments().getBoolean("is_from_witness_details", false)
        witnessOrder = requireArguments().getInt("witness_order", 0)

        // Must be created before updateCountries runs, because that method reads the lateinit
        // adapter and would throw otherwise.
        adapter = ZSSDKCountryCodeListAdapter { countryCode ->
            onCountrySelected(countryCode)
        }
        binding?.countryRecyclerView?.adapter = adapter

        // Cleared first so that recreating the view does not append the countries a second time.
        countryCodeList.clear()
        countryCodeList.addAll(
            Gson().fromJson(
                requireContext().readAssetText("jsons/CountriesWithEmojis.json"),
                CountryCodePicker::class.java
            ).countryCodeList
        )

        // Not a search, so the search view is shown only for more than 10 countries: 10 hides it,
        // 11 shows it.
        updateCountries(countryCodeList)

        binding?.countrySearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query.isNullOrEmpty()) {
                    updateCountries(countryCodeList, true)
                } else {
                    val filteredCounties = ArrayList<CountryCode>()
                    for (countryCode in countryCodeList) {
                        // Both sides are lowercased, so a name of "India" and a query of "DIA"
                        // become "india" and "dia" and match.
                        val countryName = countryCode.name.getStringOrDefault("").lowercase()
                        val queryText = query.lowercase()
                        val countryDialCode = countryCode.dialCode.getStringOrDefault("").lowercase()

                        if (countryName.contains(queryText) || countryDialCode.contains(queryText)) {
                            filteredCounties.add(countryCode)
                        }
                    }

                    // When nothing matches, the adapter is not given a new list; it keeps the
                    // previous list and is only hidden behind the empty message.
                    if (filteredCounties.isNotEmpty()) {
                        updateCountries(filteredCounties, true)
                    } else {
                        binding?.apply {
                            countryRecyclerView.visibility = View.GONE
                            countryEmptyMessage.visibility = View.VISIBLE
                        }
                    }
                }
                // Returning false lets the SearchView also run its own default handling of the
                // submit.
                return false
            }

            // Repeats the submit filtering on every keystroke, so results update while typing.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.isNullOrEmpty()) {
                    updateCountries(countryCodeList, true)
                } else {
                    val filteredCounties = ArrayList<CountryCode>()
                    for (countryCode in countryCodeList) {
                        val countryName = countryCode.name.getStringOrDefault("").lowercase()
                        val queryText = newText.lowercase()
                        val countryDialCode = countryCode.dialCode.getStringOrDefault("").lowercase()

                        if (countryName.contains(queryText) || countryDialCode.contains(queryText)) {
                            filteredCounties.add(countryCode)
                        }
                    }

                    if (filteredCounties.isNotEmpty()) {
                        updateCountries(filteredCounties, true)
                    } else {
                        binding?.apply {
                            countryRecyclerView.visibility = View.GONE
                            countryEmptyMessage.visibility = View.VISIBLE
                        }
                    }
                }
                return false
            }

        })

    }

    private fun updateCountries(
        countryCodes: List<CountryCode>,
        isFromSearch: Boolean = false
    ) {
        val itemCount = countryCodes.size
        if (!isFromSearch) {
            // Searches skip this, so a short filtered result never hides the search box the user
            // is typing in.
            binding?.countrySearchView?.visibility = if (itemCount > 10) View.VISIBLE else View.GONE
        }
        // The visibility change runs in the commit callback, after the new items are applied; this
        // is also what removes the empty message left by a search with no matches.
        adapter.submitList(countryCodes) {
            binding?.apply {
                countryEmptyMessage.visibility = View.GONE
                countryRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Invoked by the adapter for a tapped row; if the matching listener is not set, the tap only
     * dismisses the sheet.
     */
    fun onCountrySelected(countryCode: CountryCode) {
        if (isFromWitnessDetails) {
            witnessCountryCodeSelectListener?.invoke(countryCode, witnessOrder)
        } else {
            itemClickListener?.invoke(countryCode)
        }
        dismiss()
    }

    /**
     * Sets the listener for when a country is selected.
     *
     * @param listener A lambda function that takes the selected [CountryCode] and witness order as parameters.
     */
    fun setWitnessCountryCodeSelectListener(listener: ((CountryCode, Int) -> Unit)?) {
        this.witnessCountryCodeSelectListener = listener
    }

    /**
     * Sets the listener for when a country is selected.
     *
     * @param listener A lambda function that takes the selected [CountryCode] as parameter.
     */
    fun setItemClickListener(listener: ((CountryCode) -> Unit)?) {
        this.itemClickListener = listener
    }
}
