package com.zoho.apptics.core.exceptions

/**
 * Told of an uncaught exception before it is handed on, so it can be recorded.
 */
interface AppticsCrashCallback {
    suspend fun onCrash(e: Throwable)
}
