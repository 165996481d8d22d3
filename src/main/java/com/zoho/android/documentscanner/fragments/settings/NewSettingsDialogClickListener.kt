/*
 * Handles dialog buttons for NewSettingsFragment. Branch 0 finishes the activity with
 * RESULT_CODE_ZOHO_ONE_SIGN, 1 logs out of WorkDrive, and any other branch dismisses the progress
 * dialog.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.content.DialogInterface
import com.zoho.android.documentscanner.utils.DocScannerConstants

class NewSettingsDialogClickListener(
    val fragment: NewSettingsFragment,
    val branch: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (branch) {
            0 -> {
                // setResult comes before finish, so the result reaches the caller.
                fragment.mActivity!!.setResult(DocScannerConstants.RESULT_CODE_ZOHO_ONE_SIGN)
                fragment.mActivity!!.finish()
            }
            1 -> fragment.zohoWorkDriveClient.logoutUser()
            else -> NewSettingsFragment.dismissProgressDialog(fragment)
        }
    }
}
