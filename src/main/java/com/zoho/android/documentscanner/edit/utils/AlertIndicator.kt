/*
 * Builds and shows a Material two-button dialog that cannot be cancelled. Each button runs its
 * optional callback and then dismisses the dialog. The negative button's text colour is set only
 * after the dialog is shown.
 */
package com.zoho.android.documentscanner.edit.utils

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object AlertIndicator {

    @JvmStatic
    fun showAlert(
        context: Context,
        title: String,
        message: CharSequence,
        positiveBtnText: String,
        negativeBtnText: String,
        positiveAction: (() -> Unit)?,
        negativeAction: (() -> Unit)?
    ) {
        // The second argument is the theme resource that overrides the context's dialog theme.
        val alertDialogBuilder = MaterialAlertDialogBuilder(context, 2132017515)
        // Back presses and outside taps do not close the dialog, so only the two buttons can close
        // it.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message)
        // The callback runs before the dismiss. A null action only dismisses the dialog.
        alertDialogBuilder.setPositiveButton(positiveBtnText) { dialog, _ ->
            positiveAction?.invoke()
            dialog?.dismiss()
        }
        alertDialogBuilder.setNegativeButton(negativeBtnText) { dialog, _ ->
            negativeAction?.invoke()
            dialog?.dismiss()
        }
        val alertDialog = alertDialogBuilder.create()
        // An AlertDialog's buttons exist only once the dialog is shown, so getButton must come
        // after show().
        alertDialog.show()
        alertDialog.getButton(
            DialogInterface.BUTTON_NEGATIVE
        )?.setTextColor(context.resources.getColor(2131099805, context.theme))
    }

}
