package com.zoho.android.documentscanner.activities

import d.w_2

/**
 * Routes d() to the activity's handleBackNavigation. The base is constructed with true.
 */
class BusinessCardBackPressedCallback(
    private val activity: EditBusinessCardDetailsActivity
) : w_2(true) {
    override fun d() {
        with(activity) {
            handleBackNavigation()
        }
    }
}
