/*
 * Writes SDK errors to the Android log under one tag, and only while IAMOAuth2SDKImpl.isDebugMode
 * is true; otherwise each call does nothing.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.util.Log

/**
 * Logs the SDK's errors; only in debug mode (see IAMOAuth2SDKImpl.setDebugMode).
 */
object LogUtil {
    private const val TAG = "IAMOAuth2SDK"

    @JvmStatic
    fun log(throwable: Throwable?) {
        if (IAMOAuth2SDKImpl.isDebugMode) Log.d(TAG, throwable?.message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(throwable: Throwable?, context: Context? = null) {
        // The context is not used, so logError and logException write the same error-level entry.
        if (IAMOAuth2SDKImpl.isDebugMode) Log.e(TAG, throwable?.message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun logException(throwable: Throwable?, context: Context? = null) {
        if (IAMOAuth2SDKImpl.isDebugMode) Log.e(TAG, throwable?.message, throwable)
    }
}
