package com.zoho.apptics.crash

/**
 * Stack trace of a single thread, captured for an ANR (Application Not Responding).
 */
data class ANRTrace(
    private val thread: String,
    private val stackTrace: String
)
