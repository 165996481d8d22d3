/*
 * Tells registered listeners when the app as a whole moves between foreground and background,
 * judged from activity resume and pause events. A resume after a background state notifies
 * onBecameForeground at once. A pause posts a check on the main thread 300 ms later, and if no
 * activity resumed meanwhile, or any listener reports its app-lock session expired, listeners get
 * onBecameBackground with the paused activity. The single instance is held in the companion
 * through setInstance and getInstance.
 */
package com.zoho.android.documentscanner.applock

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zoho.android.documentscanner.utils.Log
import java.util.concurrent.CopyOnWriteArrayList

class Foreground : Application.ActivityLifecycleCallbacks {
    private var check: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())
    private var isForeground = false
    private var paused = true
    private var appPaused = false
    /**
     * Copy-on-write, so each notification loop walks a snapshot and addListener during a callback
     * does not disturb it.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()
    private var appSessionExpired = true

    interface Listener {
        val appLockSessionExpired: Boolean
        fun onBecameForeground(activity: Activity)
        fun onBecameBackground(activity: Activity)
    }

    fun addListener(listener: Listener){
        listeners.add(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {
        paused = false
        // isForeground starts false, so the very first resume also counts as coming to the
        // foreground.
        val wasBackground = !isForeground
        isForeground = true
        appPaused = true

        if (wasBackground) {
            for (l in listeners) {
                // A throwing listener is logged and the remaining listeners are still notified.
                try {
                    l.onBecameForeground(activity)
                } catch (exc: Exception) {
                    Log.logErrorWithThrowable(TAG, "Listener threw exception!", exc)
                }
            }
        }

    }
    override fun onActivityPaused(activity: Activity) {
        paused = true
        appPaused = false

        // Only the latest pause is checked: its runnable cancels the pending one, e.g. A pauses at
        // 0 ms, B pauses at 200 ms, and only B's check runs, at 500 ms.
        if (check != null) {
            handler.removeCallbacks(check!!)
            check = null
        }
        check = Runnable { checkBackground(this@Foreground, activity) }
        handler.postDelayed(check!!, CHECK_DELAY)
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}

    companion object {
        private val TAG = Foreground::class.java.name
        private var instance: Foreground? = null

        @JvmStatic
        fun getInstance(): Foreground? = instance

        @JvmStatic
        fun setInstance(foreground: Foreground?) {
            instance = foreground
        }
        private const val CHECK_DELAY: Long = 300

        // An expired app lock session forces the background transition regardless of the pause state
        private fun checkBackground(instance: Foreground, activity: Activity) {
            val sessionExpired = instance.listeners.any { it.appLockSessionExpired }
            if (sessionExpired || (instance.isForeground && instance.paused)) {
                instance.isForeground = false
                for (l in instance.listeners) {
                    try {
                        l.onBecameBackground(activity)
                    } catch (exc: Exception) {
                        Log.logErrorWithThrowable(TAG, "Listener threw exception!", exc)
                    }
                }
            } else {
                Log.logInfo(TAG, "still foreground")
            }
        }
    }

}
