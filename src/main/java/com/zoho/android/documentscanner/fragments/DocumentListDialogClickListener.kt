/*
 * Routes a dialog button press to a fragment action picked by the action code given at
 * construction, so one listener class serves several dialogs.
 */
package com.zoho.android.documentscanner.fragments

import android.content.DialogInterface
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

class DocumentListDialogClickListener(val fragment: DocumentListFragment, val action: Int): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when(action){
            // For code 0, the dialog is passed to the fragment, and this listener does not close
            // it.
            0 -> {
                fragment.deleteSelectedItems(dialog)
            }
            1 -> {
                fragment.openSubscriptionActivity(1, "/storage")
                dialog.cancel()
            }
            2 -> {
                dialog.dismiss()
                ZLoginHelper.login(fragment.requireActivity(), ActionItemLoginListener(dialog, fragment))
            }
            else -> {
                // Any code other than 0, 1 or 2 starts the logout login flow; the dialog is
                // dismissed before login is called.
                dialog.dismiss()
                ZLoginHelper.login(fragment.requireActivity(), ActionItemLogoutListener(dialog, fragment))
            }
        }
    }
}
