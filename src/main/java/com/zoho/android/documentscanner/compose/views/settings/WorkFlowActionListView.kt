package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Asks a guest to sign in before using a feature. The confirm button calls confirmationCallBack
 * with false and the negative button calls negativeCallBack with true (the isCancel flag).
 */
fun showSignInRequiredDialog(
    context: Context,
    message: String?,
    confirmText: String?,
    negativeText: String?,
    confirmationCallBack: (Boolean) -> Unit,
    negativeCallBack: (Boolean) -> Unit = {}
) {
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(confirmText) { dialog, _ ->
            dialog.dismiss()
            confirmationCallBack(false)
        }
        .setNegativeButton(negativeText) { dialog, _ ->
            dialog.dismiss()
            negativeCallBack(true)
        }
        .show()
}
