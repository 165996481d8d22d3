package com.zoho.sign.sdk.interfaces

/**
 * Interface to manage the events in a Schedule Option Dialog.
 */
interface ZSSDKScheduleDialogOnClickListener {
    fun onDateSelected(calendar: java.util.Calendar)
}
