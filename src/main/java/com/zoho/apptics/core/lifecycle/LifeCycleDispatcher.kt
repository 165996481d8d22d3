/*
 * Tracks whether the app is in the foreground by watching activity resume and pause callbacks, and
 * sends app, activity and fragment lifecycle events to listener lists held in AppticsModule. init
 * can treat a given activity as just resumed, then registers callbacks on the Application. Each
 * resume goes through handleActivityResumed, and each pause sets a flag that is checked again 500
 * ms later on the main dispatcher. A resume inside that window clears the flag, so moving between
 * activities does not count as leaving the app. The first resume after being in the background
 * starts a session, and a confirmed pause ends it.
 */
package com.zoho.apptics.core.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.DebugView
import com.zoho.apptics.core.getBatteryLevel
import com.zoho.apptics.core.isDebugViewEnabled
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdates
import com.zoho.apptics.core.sync.SyncManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LifeCycleDispatcher(
    private val context: Context,
    private val appticsEngagementManager: EngagementManager,
    private val appticsModuleUpdates: AppticsModuleUpdates,
    private val syncManager: SyncManager,
    private val debugViewImpl: DebugView,
) {
    /**
     * Held weakly so this field does not keep a finished activity alive; it is set on each resume
     * and cleared on each pause.
     */
    var currentActivity: WeakReference<Activity>? = null
        private set
    var isInForeground: Boolean = false
        private set
    /**
     * Set to true in the first background-to-foreground block of handleActivityResumed; the
     * delayed pause check reads it to send a start event before a stop if no start was sent.
     */
    private var isOnStartDispatched: Boolean = false
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.IO
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    /**
     * Cleared by every resume and set by every pause; the delayed check after a pause reads it to
     * tell an activity switch from the app leaving the screen.
     */
    private var isInPausedState = true

    /**
     * The context must be an Application, or the cast throws ClassCastException. Passing an
     * activity sets up the current activity and foreground state as if it had just resumed.
     */
    fun init(activity: Activity?) {
        activity?.let { handleActivityResumed(it) }
        (context as Application).registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                try {
                    // Activities that are not AppCompatActivity make this cast throw; the
                    // exception is only logged, so those activities report no fragment events.
                    val activityBase = activity as AppCompatActivity
                    // Passing true registers recursively, so fragments in child fragment managers
                    // also report start and stop.
                    activityBase.supportFragmentManager.registerFragmentLifecycleCallbacks(
                        object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                                dispatchFragmentLifeCycleEvent(
                                    FragmentLifeCycleEvents.ON_STOP,
                                    f
                                )
                            }

                            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                                dispatchFragmentLifeCycleEvent(
                                    FragmentLifeCycleEvents.ON_START,
                                    f
                                )
                            }
                        },
                        true
                    )
                } catch (e: Exception) {
                    DebugLogger.logError(TAG, e)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // NA
            }

            override fun onActivityResumed(activity: Activity) {
                handleActivityResumed(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                isInPausedState = true
                // Each pause launches a fresh scope on main. Example: activity A pauses at 0 ms
                // and activity B resumes at 100 ms, so the flag is false at 500 ms and nothing is
                // sent. With no resume in that window, the app is treated as backgrounded.
                CoroutineScope(mainDispatcher).launch {
                    delay(500)
                    // If we are in paused state, means user was not navigated to another activity (if isInPausedState is false, means newActivity called onResume)
                    // Either app might be in background or user might be navigated to another app
                    if (isInPausedState) {
                        // Makes sure listeners see a start event before the stop that follows.
                        if (!isOnStartDispatched) {
                            dispatchAppLifeCycleEvent(AppLifeCycleEvents.ON_START)
                            isInForeground = true
                        }
                        // If application is in foreground, that means this activity was the last activity, and the user navigated to background
                        if (isInForeground) {
                            // Cleared before dispatching, so the next resume sees wasInForeground
                            // as false and starts a new session.
                            isInForeground = false
                            dispatchAppLifeCycleEvent(AppLifeCycleEvents.ON_STOP)
                            debugViewImpl.cancelSync()
                            appticsEngagementManager.processInMemEngagements()
                            // Application state changed to background. So we need to sync stats
                            AppticsModule.scheduleStatsSync()
                            // Zero marks that no session is running until the next foreground
                            // resume sets a new start time.
                            AppticsModule.sessionStartTime = 0
                        }
                    }
                }
                // The activity stop event is sent at once on pause, not after the delay.
                dispatchActivityLifeCycleEvent(
                    ActivityLifeCycleEvents.ON_STOP,
                    activity
                )
                clearCurrentActivity()
            }

            override fun onActivityStopped(activity: Activity) {
                // NA
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // NA
            }

            override fun onActivityDestroyed(activity: Activity) {
                // NA
            }
        })
    }

    fun handleActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
        isInPausedState = false
        // Captured before the overwrite, so only a background-to-foreground change runs the
        // session start block. Resumes between activities skip it.
        val wasInForeground = isInForeground
        isInForeground = true

        if (!wasInForeground) {
            // Update refresh and then sync run in that order on the IO dispatcher, off the main
            // thread. The launch is not awaited, so the start event below can fire first.
            CoroutineScope(workerDispatcher).launch {
                appticsModuleUpdates.refreshUpdates(false)
                syncManager.doSync() // This should be done only when the app comes from background to foreground
            }
            val startTime = System.currentTimeMillis()
            AppticsModule.sessionStartTime = startTime
            AppticsModule.batteryLevelIn = activity.getBatteryLevel()
            isOnStartDispatched = true
            AppticsModule.isDebugViewEnabled = activity.isDebugViewEnabled()
            dispatchAppLifeCycleEvent(AppLifeCycleEvents.ON_START)
            debugViewImpl.startSync()
        }

        dispatchActivityLifeCycleEvent(
            ActivityLifeCycleEvents.ON_START,
            activity
        )
    }

    fun clearCurrentActivity() {
        currentActivity = null
    }

    companion object {
        private const val TAG = "AppticsLifeCycleDispatcher"

        /**
         * Public so other code can raise app events. Every listener is called in list order on the
         * caller's thread.
         */
        fun dispatchAppLifeCycleEvent(appLifeCycleEvents: AppLifeCycleEvents) {
            AppticsModule.appLifecycleListeners.forEach {
                it.onAppLifeCycleEvent(appLifeCycleEvents)
            }
        }

        private fun dispatchFragmentLifeCycleEvent(
            fragmentLifeCycleEvents: FragmentLifeCycleEvents,
            fragment: Fragment
        ) {
            AppticsModule.fragmentLifeCycleListener.forEach {
                it.onFragmentLifeCycleEvent(fragmentLifeCycleEvents, fragment)
            }
        }

        private fun dispatchActivityLifeCycleEvent(
            activityLifeCycleEvents: ActivityLifeCycleEvents,
            activity: Activity
        ) {
            AppticsModule.activityLifecycleListeners.forEach {
                it.onActivityLifeCycleEvent(activityLifeCycleEvents, activity)
            }
        }
    }
}
