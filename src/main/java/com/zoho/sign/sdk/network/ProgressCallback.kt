package com.zoho.sign.sdk.network

/** Told on the main thread how many of a request body's bytes have been written so far. */
interface ProgressCallback {
    fun onProgress(uploaded: Long, total: Long)
}
