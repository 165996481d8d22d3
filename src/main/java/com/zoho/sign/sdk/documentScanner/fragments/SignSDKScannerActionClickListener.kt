/*
 * Callbacks that scanner screens use to report scan, capture and crop outcomes.
 */
package com.zoho.sign.sdk.documentScanner.fragments

interface SignSDKScannerActionClickListener {
    fun onScanDismissed()
    fun onCaptureCancelled()

    fun onScanCompleted()

    fun onCropCompleted()
}
