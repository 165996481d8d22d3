package com.zoho.android.documentscanner.sync.utils

import listener.ClickListener
import android.content.Context
import dialog.AlertDialogBuilder

class SyncUtils {
    companion object {

        fun showPasscodeUpdatedDialog(context: Context){
            val builder = AlertDialogBuilder(context)
            // Set not cancelable, so the positive button is the intended way to close it.
            builder.setCancelable(false)

            // The message is a fixed English string, while the button label comes from resources.
            val message = "The passcode was updated by another device"
            builder.setMessage(message)

            val clickListener = ClickListener(0)
            builder.setPositiveButton(context.getString(R.string.ok_pass_flow),clickListener)
            val alertDialog = builder.create()
            alertDialog.show()
        }

    }
}
