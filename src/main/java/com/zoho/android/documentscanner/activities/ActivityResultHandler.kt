package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.content.Intent

/**
 * The country picker's selection handler: returns the chosen country to the caller under
 * EXTRA_SELECTED_COUNTRY with RESULT_OK and closes the picker.
 */
class ActivityResultHandler(private val activity: CountryListActivity) : (String) -> Unit {
    override fun invoke(country: String) {
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(CountryListActivity.EXTRA_SELECTED_COUNTRY, country),
        )
        activity.finish()
    }
}
