/*
 * Handles a dialog button: kind 0 closes the dialog and starts login, and every other kind deletes
 * the selected items through the fragment.
 */
package com.zoho.android.documentscanner.documentList

import android.content.DialogInterface
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

class LoginAlertClickListener(private val fragment: NewDocumentListFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // The dialog is closed before login starts, yet it is still passed to the login
                // listener along with the fragment.
                di.dismiss()
                ZLoginHelper.login(fragment.requireActivity(), LoginAlertLoginListener(di, fragment))
            }
            else -> NewDocumentListFragment.deleteSelectedItems(di, fragment)
        }
    }
}
