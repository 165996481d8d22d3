package com.zoho.android.documentscanner.utils.scanTable

/**
 * Hears a table recognition: progress shown and hidden, success, failure, or no text found.
 */
interface SheetProgressListener {
    fun onShowProgress() {}
    fun onHideProgress() {}
    fun onSuccess() {}
    fun onFailure() {}
    fun noTextAvailable() {}
}
