/*
 * Handles clicks on the about screen according to a type fixed at construction. Type 0 logs an
 * analytics event and opens the licences screen, and every other type closes the screen through
 * the activity's back handling.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.activities.LicencesActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics

class AboutClickListener(
    private val fragment: AboutFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            1 -> {
                fragment.apply {
                    requireActivity().onBackPressed()
                }
            }
            0 -> {
                fragment.apply {
                    Analytics.trackEvent(ZAEvents.SETTINGS_ABOUT.THIRD_PARTY_SELECT)
                    startActivity(
                        Intent(
                            requireContext(), LicencesActivity::class.java
                        )
                    )
                }
            }

            else -> {
                // This does the same back action as type 1, but casts the activity to
                // AppCompatActivity first, so a host activity of any other kind throws
                // ClassCastException.
                fragment.apply {
                    (requireActivity() as AppCompatActivity).onBackPressed()
                }
            }
        }
    }
}
