/*
 * String constants for a reminder's status: unread, read or completed.
 */
package com.zoho.android.documentscanner.sync.utils

class SyncReminderStatus {
    companion object {
        const val UNREAD = "UNREAD"
        const val READ = "READ"
        const val COMPLETED = "COMPLETED"
    }
}
