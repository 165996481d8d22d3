/*
 * Whenever a fragment attaches, this links it back to the creator activity, choosing the hookup by
 * the fragment's runtime type. Recipient, witness, date-picker and edit-text dialog fragments get
 * the activity itself as their listener. The folder and type filter sheets instead get small
 * wrapper objects that hold the activity. Fragments of any other type are left untouched. The
 * listener is set again on every attach, so a fragment that is recreated is tied to whichever
 * activity instance owns this listener at that moment.
 */
package com.zoho.sign.sdk.creator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKFolderFilterBottomSheet
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKTypeFilterBottomSheet
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddWitnessRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.fragment.ZSSDKEditTextAlertDialogFragment

class CreatorFragmentAttachListener(val activity: ZSSDKCreatorActivity) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        when {
            fragment is ZSSDKAddRecipientFragment -> {
                fragment.itemClickListener = activity
            }

            fragment is ZSSDKEditTextAlertDialogFragment -> {
                fragment.setListener(activity)
            }

            fragment is ZSSDKDatePickerBottomSheet -> {
                fragment.datePickListener = activity
            }

            // Each filter sheet gets two separate callbacks: one for picking an existing entry and
            // one for entering a new name. The folder sheet and the type sheet are set up the same
            // way.
            fragment is ZSSDKFolderFilterBottomSheet -> {
                // These callbacks are bound to this activity instance.
                fragment.setItemClickListener(OnFolderSelected(activity))
                fragment.setAddNewFolderClickListener(OnFolderNameEntered(activity))
            }

            fragment is ZSSDKTypeFilterBottomSheet -> {
                fragment.setItemClickListener(OnTypeSelected(activity))
                fragment.setAddNewTypeClickListener(OnTypeNameEntered(activity))
            }

            fragment is ZSSDKAddWitnessRecipientFragment -> {
                fragment.itemClickListener = activity
            }
        }
    }
}
