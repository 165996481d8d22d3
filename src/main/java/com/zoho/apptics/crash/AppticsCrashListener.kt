/*
 * Records an uncaught throwable as a fatal last crash on the IO dispatcher, then schedules a stats
 * sync, skipping React Native JavaScript exceptions entirely.
 */
package com.zoho.apptics.crash

import android.content.Context
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.exceptions.AppticsCrashCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppticsCrashListener(private val context: Context) : AppticsCrashCallback {
    override suspend fun onCrash(throwable: Throwable) {
        withContext(Dispatchers.IO) {
            try {
                if (isReactNativeJsException(throwable)) {
                    return@withContext
                }
                with(AppticsCrashTracker) {
                    getExceptionController().addException(
                        with(StackTrace) { throwable.fromThrowable() },
                        isFatal = true,
                        isLastCrash = true,
                        isAnr = false
                    )
                }
            } catch (e: Throwable) {
                // Any failure while building or storing the crash ends the callback here, before a
                // sync is scheduled, so no error from recording leaves onCrash.
                return@withContext
            }
            // runCatching keeps a failure in scheduling the sync from propagating out of the crash
            // callback.
            runCatching {
                AppticsModule.scheduleStatsSync()
            }
        }
    }

    /**
     * The class is looked up by name, so no compile-time React Native dependency is needed; when
     * it is absent the result is false.
     */
    private fun isReactNativeJsException(throwable: Throwable) = try {
        val clazz = Class.forName("com.facebook.react.common.JavascriptException")
        clazz.isInstance(throwable)
    } catch (e: ClassNotFoundException) {
        false
    }
}
