/*
 * Dispatches the three buttons of the email verification dialog by the action id given at
 * construction: 0 dismisses the dialog, 1 starts verification through the fragment's companion,
 * and any other id offers sign-out. The listener holds the fragment itself, so each click acts on
 * that dialog's current state.
 */
package com.zoho.sign.sdk.fragment

import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.util.DialogListener
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper

internal class VerifyMailClickListener(
    private val fragment : ZSSDKVerifyMailDialogFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionId){
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                ZSSDKVerifyMailDialogFragment.triggerVerification(
                    fragment
                )
            }
            else -> {
                // The confirmation is hosted by the fragment's child fragment manager; its positive
                // button signs the user out. Without a network, only the toast below is shown.
                if (isNetworkAvailable()){
                    ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(
                        fragment.getString(R.string.zs_sdk_signout),
                        fragment.getString(R.string.zsign_sdk_common_logout_message),
                        fragmentManager = fragment.childFragmentManager
                    ) {
                        // The callback argument is cast to DialogListener, and a negative or
                        // dismissed answer leaves the user signed in.
                        if ((it as DialogListener).isPositiveClicked) fragment.logoutUser()
                    }
                    // Returning here keeps the no-network toast from also appearing.
                    return
                }
                fragment.requireContext().showNoNetworkToast()
            }
        }
    }
}
