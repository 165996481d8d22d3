/*
 * Lets one listener class serve four witness-form fields by switching on a selector fixed at
 * construction; the clicked view itself is ignored.
 */
package com.zoho.sign.sdk.creator.fragment

import android.view.View
import com.zoho.sign.sdk.databinding.FragmentZsSdkAddWitnessRecipientBinding
import com.zoho.sign.sdk.extension.simulateClick

// Forwards a click to the witness form field picked by the selector.
class ViewBindingClickListener(
    private val binding: FragmentZsSdkAddWitnessRecipientBinding,
    private val selector: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Selectors 0 to 2 are explicit; any other value, not only 3, targets the language field.
        when (selector) {
            0 -> binding.deliveryLinkViaEditTV.simulateClick()
            1 -> binding.recipientCountryCode.simulateClick()
            2 -> binding.authenticationEditTV.simulateClick()
            else -> binding.recipientLanguageAutoTV.simulateClick()
        }
    }
}
