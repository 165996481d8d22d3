/*
 * Handles a boolean permission result for one of two host fragments. It always calls
 * notifySignCallback first. It then loads contacts when permission was granted, or shows a short
 * permission-denied toast when it was refused. caseIndex 0 expects ZSSDKAddRecipientFragment and
 * calls loadContacts, while any other index expects the witness fragment and calls
 * loadDeviceContacts.
 */
package com.zoho.sign.sdk.creator.fragment

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.util.ZSSDKUtil

class RecipientPermissionCallback(
    private val fragment: Fragment,
    private val caseIndex: Int,
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        val isGranted = result
        when (caseIndex) {
            0 -> {
                // The notification runs before the cast and in both outcomes, granted or denied.
                ZSSDKUtil.getInstance().notifySignCallback()
                // The cast throws if the host type does not match caseIndex.
                val f = fragment as ZSSDKAddRecipientFragment
                if (isGranted) f.loadContacts() else f.requireContext().showCustomToast(
                    f.getString(R.string.zsign_sdk_permission_denied_message),
                    Toast.LENGTH_SHORT
                )
            }

            else -> {
                ZSSDKUtil.getInstance().notifySignCallback()
                val f = fragment as ZSSDKAddWitnessRecipientFragment
                // The witness host loads contacts through loadDeviceContacts instead of
                // loadContacts.
                if (isGranted) f.loadDeviceContacts() else f.requireContext().showCustomToast(
                    f.getString(R.string.zsign_sdk_permission_denied_message),
                    Toast.LENGTH_SHORT
                )
            }
        }
    }
}
