package com.zoho.android.documentscanner.services.share

/**
 * Lets a child share sheet tell the quality sheet that opened it to close: true asks it to
 * dismiss, false keeps it open (the cloud screen came back asking for the quality choice).
 */
interface ChildShareSheetListener {
    fun onDismissRequested(isDismissRequest: Boolean)
}
