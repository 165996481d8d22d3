/*
 * Starts a zipped download of a signed document through the fragment's SDK client;
 * DownloadSignDocumentCallback unpacks the result.
 */
package com.zoho.android.documentscanner.fragments

suspend fun downloadSignDocumentZip(
    fragment: PageEditFragment,
    signRequestID: String,
    signDocID: String,
    signDocumentDownloaderListener: SignDocumentDownloaderListener,
) {
    // Throws if signSdkClient is unset; a null SDK skips the download silently.
    val signSDKClient = fragment.signSdkClient!!
    signSDKClient.getSignSdk()?.downloadDocumentAsZip(
        signRequestID,
        signDocID,
        signDocumentDownloaderListener,
        DownloadSignDocumentCallback(fragment),
    )
}
