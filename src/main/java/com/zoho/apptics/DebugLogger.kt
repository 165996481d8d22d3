package com.zoho.apptics

import android.util.Log
import com.zoho.apptics.core.getAppticsDataProcessor

/**
 * Centralized logging utility for Apptics SDK.
 *
 * Messages are logged only when debug mode is enabled in [getAppticsDataProcessor].
 */
object DebugLogger {

    private const val TAG = "Apptics Debug"

    /**
     * Logs a debug message if debug mode is enabled.
     *
     * @param message The message to log
     */
    fun logDebug(message: String?) {
        // The flag is read on every call, so switching debug mode on or off takes effect for the
        // next message.
        if (getAppticsDataProcessor().debugMode.toBoolean()) {
            Log.d(TAG, message, null)
        }
    }

    /**
     * Logs an error message with exception details if debug mode is enabled.
     *
     * @param message Error description
     * @param throwable Optional exception to log
     */
    fun logError(message: String, throwable: Throwable? = null) {
        if (getAppticsDataProcessor().debugMode.toBoolean()) {
            Log.e(TAG, message, throwable)
        }
    }

    /**
     * Logs an error message without exception details.
     *
     * @param message Error description
     */
    fun logErrorMessage(message: String) {
        // Goes through logError, so the same debug-mode check applies.
        logError(message, null)
    }
}
