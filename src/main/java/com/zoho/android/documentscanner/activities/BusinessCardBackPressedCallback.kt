package com.zoho.android.documentscanner.activities

import androidx.activity.OnBackPressedCallback

/**
 * Routes handleOnBackPressed() to the activity's handleBackNavigation. The base is constructed with true.
 */
class BusinessCardBackPressedCallback(
    private val activity: EditBusinessCardDetailsActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        with(activity) {
            handleBackNavigation()
        }
    }
}
