/*
 * Makes a click listener that forwards a tap to a witness country-code view by simulating a click
 * on it.
 */
package com.zoho.sign.sdk.editor.fragment

import android.view.View
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkWitnessDetailsEntryBySignerBinding
import com.zoho.sign.sdk.extension.simulateClick

private fun witnessCountryCodeClickListener(
    binding: BottomSheetZsSdkWitnessDetailsEntryBySignerBinding,
    index: Int
): View.OnClickListener {
    return View.OnClickListener {
        // Index 0 targets the second witness's view, and any other index targets the first.
        when (index) {
            0 -> {
                binding.witness2CountryCode.simulateClick()
            }

            else -> {
                binding.witness1CountryCode.simulateClick()
            }
        }
    }
}
