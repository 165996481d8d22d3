/*
 * Routes bottom-sheet selections back to the host fragment. Each time a child fragment attaches to
 * the manager this listener is registered on, it checks the child's type and registers the host's
 * matching setter as that sheet's item click listener. Because this happens on every attach rather
 * than when a sheet is first shown, sheets the fragment manager restores also get their listener.
 * caseIndex selects the host type, and the witness host has no action-type branch.
 */
package com.zoho.sign.sdk.creator.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ChildFragmentAttachListener(private val fragment: Fragment, private val caseIndex: Int) : FragmentOnAttachListener {
    override fun onAttachFragment(
        fragmentManager: FragmentManager,
        childFragment: Fragment,
    ) {
        when (caseIndex) {
            0 -> {
                // The cast throws if caseIndex 0 is paired with a host that is not
                // ZSSDKAddRecipientFragment, so the index and the host must match.
                val f = fragment as ZSSDKAddRecipientFragment
                // Child fragments of any type not listed here attach without a listener.
                when {
                    childFragment is ZSSDKRecipientLanguageBottomSheet ->
                        childFragment.setItemClickListener(f::setLanguage)
                    childFragment is ZSSDKCountryCodeBottomSheet ->
                        childFragment.setItemClickListener(f::setCountryCode)
                    childFragment is ZSSDKRecipientActionTypeBottomSheet ->
                        childFragment.setItemClickListener(f::setActionType)
                    childFragment is ZSSDKRecipientVerificationTypeBottomSheet ->
                        childFragment.setItemClickListener(f::setVerificationType)
                    childFragment is ZSSDKRecipientDeliveryLinkViaBottomSheet ->
                        childFragment.setItemClickListener(f::setDeliveryMode)
                }
            }

            else -> { // ZSSDKAddWitnessRecipientFragment — verification/delivery only, no action type
                // Any nonzero caseIndex assumes a witness host, and the cast fails for any other
                // fragment type.
                val f = fragment as ZSSDKAddWitnessRecipientFragment
                when {
                    childFragment is ZSSDKRecipientLanguageBottomSheet ->
                        childFragment.setItemClickListener(f::setLanguage)
                    childFragment is ZSSDKCountryCodeBottomSheet ->
                        childFragment.setItemClickListener(f::setCountryCode)
                    // A witness recipient's verification and delivery choices go to the witness
                    // fragment's own setters.
                    childFragment is ZSSDKRecipientVerificationTypeBottomSheet ->
                        childFragment.setItemClickListener(f::setVerificationType)
                    childFragment is ZSSDKRecipientDeliveryLinkViaBottomSheet ->
                        childFragment.setItemClickListener(f::setDeliveryMode)
                }
            }
        }
    }
}
