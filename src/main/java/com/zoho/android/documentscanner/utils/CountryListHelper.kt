/*
 * Reads the bundled JSON asset, an array of objects, and collects their distinct non-blank
 * "Country" values into a sorted list. The list is cached in this object after the first call, and
 * findCountryContaining searches such a list.
 */
package com.zoho.android.documentscanner.utils

import com.zoho.android.documentscanner.activities.BaseActivity
import org.json.JSONArray

object CountryListHelper {

    private const val ASSET_FILE = "CityVsCountry.json"

    private var cachedCountries: List<String>? = null

    fun loadCountries(context: BaseActivity): List<String> {
        // Once a load succeeds, later calls return the cached list and never read the asset again.
        cachedCountries?.let { return it }

        // A set keeps each country once however many entries name it.
        val countries = mutableSetOf<String>()

        context.assets.open(ASSET_FILE).bufferedReader().use { reader ->
            val jsonArray = JSONArray(reader.readText())
            for (i in 0 until jsonArray.length()) {
                // optString gives an empty string when the key is missing, and the blank check
                // below skips those entries.
                val country = jsonArray.getJSONObject(i).optString("Country")
                if (country.isNotBlank()) {
                    countries.add(country)
                }
            }
        }

        return countries.sorted().also { cachedCountries = it }
    }

    fun findCountryContaining(query: String, countries: List<String>): String? {
        // Case-sensitive substring match returning the first hit in list order, or null when
        // nothing matches. An empty query matches the first country.
        return countries.firstOrNull { it.contains(query) }
    }
}
