/*
 * Maps a throwable to an integer code: 7002 for any InterruptedIOException, else 7001.
 */
package com.zoho.android.documentscanner.sync.utils

import java.io.InterruptedIOException

object SyncErrorClassifier {
    fun classifyError(t :Throwable) :Int{
        return if (t is InterruptedIOException) {
            7002
        } else {
            7001
        }
    }
}
