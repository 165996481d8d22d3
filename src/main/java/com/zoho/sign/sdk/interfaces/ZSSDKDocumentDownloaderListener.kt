/*
 * Declares a listener type with no members for implementers to fill.
 */
package com.zoho.sign.sdk.interfaces

interface ZSSDKDocumentDownloaderListener {

}
