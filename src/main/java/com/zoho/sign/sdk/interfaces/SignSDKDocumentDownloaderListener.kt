package com.zoho.sign.sdk.interfaces

/**
 * The client app's listener for a document download started through SignSDK: it is told the
 * download's progress in percent, starting from 0.
 */
interface SignSDKDocumentDownloaderListener {
    fun onDownloadingProgressUpdated(percentage: Int)
}
