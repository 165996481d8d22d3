package com.zoho.sign.sdk.interfaces

/**
 * Interface Class to handle events while downloading the document or trail certificate.
 */
interface ZSSDKProgressListener {

    /**
     * Callback method to tell the download progress
     * @param percent percentage of completed progress
     * @param speed speed of download
     */
    fun downloadProgress(percent:Int,speed:String)

}
