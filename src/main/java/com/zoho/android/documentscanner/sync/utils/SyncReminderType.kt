/*
 * String constants telling a one-time reminder from a recurring one.
 */
package com.zoho.android.documentscanner.sync.utils

class SyncReminderType {
    companion object {
        const val ONE_TIME = "ONE_TIME"
        const val RECURRENCE = "RECURRENCE"
    }
}
