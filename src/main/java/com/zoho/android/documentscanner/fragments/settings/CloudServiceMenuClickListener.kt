package com.zoho.android.documentscanner.fragments.settings

import android.view.MenuItem
import android.widget.PopupMenu
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.fragments.CancelDialogClickListener
import com.zoho.android.documentscanner.settings.ServiceLogListener

/** Menu-item listener bound to a specific service row (captures serviceItem and the parent fragment). */
class CloudServiceMenuClickListener(
    val serviceItem: ListItems,
    val fragment: CloudServiceFragment,
    val adapterCallback: ServiceLogListener,
    branch: Int,
) : PopupMenu.OnMenuItemClickListener {
    /**
     * Always returns true, so the menu click counts as handled on both paths.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Service 111 with the user preference set asks for confirmation before the action.
        if (serviceItem.appID == 111 && fragment.getUserPreferences().isDriveBackupEnabled) {
            // getBuilder is called again for each step; if it returns null, that step is skipped
            // through ?. with no error.
            CloudServiceFragment.getBuilder(fragment)
                ?.setTitle("${serviceItem.application}${fragment.resources.getString(2131952998)}")
            // Inside this block the same test already passed, so the message is 2131952044 unless
            // the preference changes between calls.
            val bodyRes = if (serviceItem.appID == 111 && fragment.getUserPreferences().isDriveBackupEnabled) {
                2131952044
            } else {
                2131952999
            }
            CloudServiceFragment.getBuilder(fragment)?.setMessage(bodyRes)
            // Confirming runs ItemDialogClickListener branch 0 for this row; cancelling goes to
            // CancelDialogClickListener(16).
            CloudServiceFragment.getBuilder(fragment)?.setPositiveButton(
                2131952671,
                ItemDialogClickListener(fragment, serviceItem, 0),
            )
            CloudServiceFragment.getBuilder(fragment)
                ?.setNegativeButton(2131951828, CancelDialogClickListener(16))
            CloudServiceFragment.getBuilder(fragment)?.create()?.show()
        } else {
            // Without confirmation the action runs at once for this row's app ID.
            CloudServiceFragment.handleActionItem(fragment, serviceItem.appID)
        }
        return true
    }
}
