/*
 * Callback pair: integer progress updates and a string result on completion.
 */
package com.zoho.android.documentscanner.sync.listeners

interface PageImageDownloadListener {

    /**
     * Delegate the progress
     */
    fun onProgress(progress: Int)

    fun onComplete(result: String)
}
