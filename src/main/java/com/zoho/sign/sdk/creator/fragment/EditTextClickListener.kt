/*
 * Forwards a click to one of five fields of the add-recipient binding, chosen by caseIndex, by
 * calling simulateClick on it. Any index above 3 goes to the delivery-link field.
 */
package com.zoho.sign.sdk.creator.fragment

import android.view.View
import com.zoho.sign.sdk.databinding.FragmentZsSdkAddRecipientBinding
import com.zoho.sign.sdk.extension.simulateClick

class EditTextClickListener(private val binding: FragmentZsSdkAddRecipientBinding, private val caseIndex: Int) : View.OnClickListener {
    /**
     * The clicked view is not used; only caseIndex decides the target.
     */
    override fun onClick(view: android.view.View) {
        when (caseIndex) {
            0 -> binding.actionEditTV.simulateClick()
            1 -> binding.authenticationEditTV.simulateClick()
            2 -> binding.recipientCountryCode.simulateClick()
            3 -> binding.recipientLanguageAutoTV.simulateClick()
            else -> binding.deliveryLinkViaEditTV.simulateClick()
        }
    }
}
