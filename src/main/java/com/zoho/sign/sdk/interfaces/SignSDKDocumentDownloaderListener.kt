package com.zoho.sign.sdk.interfaces

/**
 * Told the progress, in percent, of a document download the client started through SignSDK.
 */
interface SignSDKDocumentDownloaderListener {

    fun onDownloadingProgressUpdated(percentage: Int)
}
