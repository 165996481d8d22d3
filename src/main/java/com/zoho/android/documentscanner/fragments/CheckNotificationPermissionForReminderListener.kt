/*
 * When the notification permission is granted, opens the page editor's reminder and passes along
 * whether it is an update.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

class CheckNotificationPermissionForReminderListener(
    private val fragment: PageEditFragment,
    private val isUpdate: Boolean,
): RequestPermissionListener {
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            fragment.openReminder(isUpdate)
        }
    }
}
