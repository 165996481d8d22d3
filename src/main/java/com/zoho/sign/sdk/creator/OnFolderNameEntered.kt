/*
 * Opens a dialog for entering a new folder name, prefilled with the given name and tagged with
 * request code 45.
 */
package com.zoho.sign.sdk.creator

import com.zoho.sign.sdk.R

internal class OnFolderNameEntered(private val activity: ZSSDKCreatorActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        val dialog = activity.getZsSdkUtil().createEditTextDialog(
            activity.getString(R.string.zsign_sdk_new_folder_text),
            hint = activity.getString(R.string.zsign_sdk_create_activity_folder_name_hint),
            text = name,
            multiLine = false,
            positiveBtnText = activity.getString(R.string.zsign_sdk_add_btn_text),
            isInputFilter = true,
            textFilterLength = 100,
            requestCode = 45
        )

        val dialogFragment =
            activity.supportFragmentManager.findFragmentByTag("editTextAlertDialog")

        // The dialog is shown only when no fragment with the shared editTextAlertDialog tag
        // exists, so repeated calls, or an open type-name dialog, add no second dialog.
        if (dialogFragment == null) {
            dialog.show(activity.supportFragmentManager, "editTextAlertDialog")
        }
    }
}
