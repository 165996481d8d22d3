/*
 * Supplies on demand, by a fixed selector, either a country-code sheet or a view model for the
 * witness details sheet. Invoking it performs the work, so a sheet is shown again on every call.
 */
package com.zoho.sign.sdk.editor.fragment

import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.creator.fragment.ZSSDKCountryCodeBottomSheet
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKAddRecipientViewModel
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKAddRecipientViewModelFactory
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorReceivedDocViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel

private class WitnessViewModelProvider(
    private val fragment: ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment,
    private val selector: Int
): () -> Any {

    override fun invoke(): Any {
        // Selectors 0 and 1 show the country-code sheet in the child fragment manager, passing 1
        // or 2 as the last argument. Selectors 2 and 3 return view models scoped to the activity.
        // Any other value returns a recipient view model scoped to this fragment.
        return when (selector) {
            0 -> {

                ZSSDKCountryCodeBottomSheet
                    .showCountryCodeSheet(fragment.childFragmentManager, true, 1)
            }
            1 -> {

                ZSSDKCountryCodeBottomSheet
                    .showCountryCodeSheet(fragment.childFragmentManager, true, 2)
            }
            2 -> {

                ViewModelProvider(fragment.requireActivity())[ZSSDKEditorReceivedDocViewModel::class.java]
            }
            3 -> {

                ViewModelProvider(fragment.requireActivity())[ZSSDKEditorViewModel::class.java]
            }
            else -> {

                // The factory reads the guest flag from the fragment's editorViewModel at the time
                // this branch runs.
                val factory = ZSSDKAddRecipientViewModelFactory(
                    fragment.requireActivity().application,
                    fragment.editorViewModel.isGuest()
                )
                ViewModelProvider(fragment, factory)[ZSSDKAddRecipientViewModel::class.java]
            }
        }
    }
}
