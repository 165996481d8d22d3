/*
 * Opens a dialog for entering a new type name, prefilled with the given name and tagged with
 * request code 46.
 */
package com.zoho.sign.sdk.creator

import com.zoho.sign.sdk.R

class OnTypeNameEntered(private val activity: ZSSDKCreatorActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        val dialog = activity.getZsSdkUtil().createEditTextDialog(
            activity.getString(R.string.zsign_sdk_new_Type_text),
            hint = activity.getString(R.string.zsign_sdk_create_activity_type_name_hint),
            text = name,
            multiLine = false,
            positiveBtnText = activity.getString(R.string.zsign_sdk_add_btn_text),
            isInputFilter = true,
            textFilterLength = 100,
            requestCode = 46
        )

        val dialogFragment =
            activity.supportFragmentManager.findFragmentByTag("editTextAlertDialog")

        // This dialog uses the same editTextAlertDialog tag as the folder-name dialog, so nothing
        // is shown while either one is already open.
        if (dialogFragment == null) {
            dialog.show(activity.supportFragmentManager, "editTextAlertDialog")
        }
    }
}
