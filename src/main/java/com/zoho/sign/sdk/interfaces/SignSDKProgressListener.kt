package com.zoho.sign.sdk.interfaces

/**
 * Download progress of the SignSDK screens, reported as a percentage alone. It is a
 * [ZSSDKProgressListener], so the network clients' progress bodies can report to it.
 */
interface SignSDKProgressListener : ZSSDKProgressListener {

    fun downloadProgress(percentage: Int)

    override fun downloadProgress(percent: Int, speed: String) = downloadProgress(percent)
}
