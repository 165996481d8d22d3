/*
 * Routes clicks from the create-organization dialog by a fixed action id: id 0 starts organization
 * creation through the fragment's companion, and any other id asks for sign-out confirmation, but
 * only while the network is available.
 */
package com.zoho.sign.sdk.fragment

import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper

internal class CreateOrganizationClickListener(
    private val fragment: ZSSDKCreateOrganizationDialogFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            // Action 0 does no network check here; creation is handed straight to the companion
            // function.
            0 -> ZSSDKCreateOrganizationDialogFragment.createOrganization(fragment)
            else -> {
                if (isNetworkAvailable()) {
                    // The dialog's answer is handled by CreateOrganizationDialogFunction with id
                    // 1, and the dialog is hosted by the fragment's child fragment manager.
                    ZSSDKAlertDialogHelper.showConfirmationDialog(
                        fragment.getString(R.string.zs_sdk_signout),
                        fragment.getString(R.string.zsign_sdk_common_logout_message),
                        actionInterface = CreateOrganizationDialogFunction(
                            fragment,
                            1
                        ),
                        parentFragmentManager = fragment.childFragmentManager
                    )
                    return

                }
                fragment.requireContext().showNoNetworkToast()
            }
        }
    }
}
