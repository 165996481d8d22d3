/*
 * Handles a translation exception only by printing its stack trace.
 */
package com.zoho.android.documentscanner.translate

internal suspend fun reportTranslateError(e: Exception) {
    e.printStackTrace()
}
