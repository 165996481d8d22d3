/*
 * Shows a modal alert telling the user the passcode was changed on another device.
 */
package com.zoho.android.documentscanner.sync.utils

import android.content.Context
import com.zoho.android.documentscanner.R
import androidx.appcompat.app.AlertDialog

class SyncUtils {
    companion object {

        fun showPasscodeUpdatedDialog(context: Context){
            val builder = AlertDialog.Builder(context, 0)
            // Not cancelable: back press and outside taps are ignored, so the OK button is the
            // only way out.
            builder.setCancelable(false)

            val message = "The passcode was updated by another device"
            builder.setMessage(message)

            // The positive button only closes the dialog.
            builder.setPositiveButton(context.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            val alertDialog = builder.create()
            alertDialog.show()
        }

    }
}
