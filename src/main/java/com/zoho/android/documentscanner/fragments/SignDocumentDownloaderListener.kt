/*
 * Provides the empty downloader listener passed to downloadDocumentAsZip.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.sign.sdk.interfaces.ZSSDKDocumentDownloaderListener

class SignDocumentDownloaderListener : ZSSDKDocumentDownloaderListener {}
