package com.zoho.android.documentscanner.reminder

/**
 * Receives the reminder option sheet's mark-as-done, change-date and delete choices.
 */
interface ZReminderBottomSheetListener {
    fun onMarkAsDoneClicked()
    fun onChangeDateClicked()
    fun onDeleteClicked()
}
