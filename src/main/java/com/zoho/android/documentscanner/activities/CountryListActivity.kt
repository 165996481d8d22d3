/*
 * Shows a searchable list of countries, marking the one passed in the launching intent and
 * scrolling it into view. onCreate builds the view, loads the countries and hands them to the
 * adapter together with the preselected name. After that, every change to the search field filters
 * the adapter again. The scroll is posted to the RecyclerView's message queue, so it runs only
 * after onCreate returns and the list has been attached.
 */
package com.zoho.android.documentscanner.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.zoho.android.documentscanner.adapters.CountryListAdapter
import com.zoho.android.documentscanner.databinding.ActivityCountryListBinding
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.CountryListHelper

class CountryListActivity : BaseActivity() {

    private lateinit var countryListAdapter: CountryListAdapter

    private lateinit var binding: ActivityCountryListBinding

    companion object {
        /**
         * Intent extra key for the preselected country; when the extra is absent, a null name
         * reaches updateCountries.
         */
        const val EXTRA_SELECTED_COUNTRY = "selectedCountry"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.background = ColorUtils.getThemeBackgroundDrawable(this)
        val selectedCountry = intent.getStringExtra(EXTRA_SELECTED_COUNTRY)
        val countryList = CountryListHelper.loadCountries(this)
        countryListAdapter = CountryListAdapter(ActivityResultHandler(this))

        binding.countryRecyclerView.adapter = countryListAdapter
        countryListAdapter.updateCountries(selectedCountry, countryList)
        binding.back.setOnClickListener(BackPressClickListener(this, 1))
        binding.searchCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text becomes an empty query, so clearing the field filters with "".
                countryListAdapter.filter(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Scrolling straight away in onCreate would happen before the list is laid out.
        binding.countryRecyclerView.post { scrollToRecentItems() }
    }

    // Scrolls so that the selected country appears with up to three rows above it.
    fun scrollToRecentItems() {
        // A negative index means no country was matched, so the list keeps its initial position.
        // Example: index 10 scrolls to 7, while index 2 gives -1, which is clamped to 0.
        var selectedIndex = countryListAdapter.findSelectedPosition()
        if (selectedIndex >= 0) {
            selectedIndex -= 3
            val adjustedIndex = selectedIndex.coerceAtLeast(0)
            binding.countryRecyclerView.scrollToPosition(adjustedIndex)
        }
    }
}
