/*
 * Handles a click in the recipient verification sheet in one of two modes fixed by the selector: 0
 * confirms the selection, and any other value copies the offline code.
 */
package com.zoho.sign.sdk.creator.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.showCustomToast

class VerificationSheetClickListener(
    private val sheet: ZSSDKRecipientVerificationTypeBottomSheet,
    private val selector: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (selector == 0) {
            sheet.confirmSelection()
        } else {
            val clipboard = sheet.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The "clipboard" label is only metadata; the text that gets pasted is the offline
            // code itself.
            val clip = ClipData.newPlainText("clipboard", sheet.viewModel.offlineCode)
            clipboard.setPrimaryClip(clip)
            sheet.requireContext().showCustomToast(sheet.getString(R.string.zsign_sdk_common_copy_clipboard), 0)
        }
    }
}
