/*
 * Becomes the JVM default uncaught-exception handler on construction. On a crash it runs the
 * registered callbacks, then hands off to the previous handler or kills the process. A coroutine
 * Mutex admits one crash at a time, and a crash arriving while one is handled is dropped.
 */
package com.zoho.apptics.core.exceptions

import android.os.Process
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

internal class AppticsUncaughtExceptionHandler(private val systemExceptionHandler: Thread.UncaughtExceptionHandler?): Thread.UncaughtExceptionHandler{

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    private val crashCallbacks = ArrayList<AppticsCrashCallback>()

    override fun uncaughtException(thread: Thread, error: Throwable) {
        runBlocking {
            // A crash is already being handled.
            if(!mutex.tryLock()) return@runBlocking

            try {
                crashCallbacks.forEach {
                    it.onCrash(error)
                }

                // A previous handler of this same class is skipped so control never loops back
                // here. Without a usable handler, the process ends directly.
                if(systemExceptionHandler != null && systemExceptionHandler !is AppticsUncaughtExceptionHandler) systemExceptionHandler.uncaughtException(thread,error) else Process.killProcess(Process.myPid())
            } finally {
                // Releasing in finally frees the lock even if a callback throws.
                mutex.unlock()
            }
        }
    }

    /**
     * Callbacks run in the order they were added, on the crashing thread inside runBlocking.
     */
    fun addCrashCallback(listener: AppticsCrashCallback) {
        crashCallbacks.add(listener)
    }

    private val mutex = Mutex()

}
