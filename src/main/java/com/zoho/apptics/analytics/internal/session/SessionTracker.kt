/*
 * Manages the lifecycle of the single current Session, which is shared state between the two
 * methods. startSession snapshots battery, memory, storage, carrier, orientation and network
 * details from the core module. endSession stamps the end time, decides whether this is the first
 * session of the day and records the closing battery level. It then hands the session to analytics
 * and stores its start time under lastOpened. endSession does nothing until startSession has set a
 * session.
 */
package com.zoho.apptics.analytics.internal.session

import android.content.SharedPreferences
import com.zoho.apptics.analytics.AppticsAnalytics
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getBatteryLevel
import com.zoho.apptics.core.getNetworkOperatorName
import com.zoho.apptics.core.getTotalMemory
import com.zoho.apptics.core.getTotalStorage
import com.zoho.apptics.core.di.AppticsCoreGraph
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class SessionTracker(private val preferences: SharedPreferences) {

    var currentSession: Session? = null
    fun endSession() {
        currentSession?.apply {
            endTime = System.currentTimeMillis()

            // First session of the day: never opened before, or last opened on another day in the stored time zone
            isFirstSession = preferences.getLong("lastOpened", 0).let { lastOpened ->
                if (lastOpened != 0L) {
                    // The day-only pattern compares calendar days, so two times an hour apart on
                    // either side of midnight in the stored zone count as different days.
                    val fmt = SimpleDateFormat("yyyyMMdd", Locale.US)
                    // If no time zone is stored, the comparison is skipped and the session is not
                    // marked as first.
                    AppticsCoreGraph.corePreference.getString("timezone_pref", null)
                        ?.let {
                            fmt.timeZone = TimeZone.getTimeZone(it)
                            fmt.format(Date(lastOpened)) != fmt.format(Date())
                        } ?: false
                } else true
            }

            batteryOut = AppticsCoreGraph.appContext.getBatteryLevel()

            AppticsAnalytics.trackEngagement(this)

            // Stores the start time, not the end time, so the next session's day check compares
            // against when this one began.
            preferences.edit().putLong("lastOpened", startTime).apply()
        }.also {
            // Runs even when there was no session, leaving currentSession null either way.
            currentSession = null
        }
    }

    fun startSession() {
        // Returning early leaves any earlier currentSession in place.
        if (AppticsModule.sessionStartTime == 0L) {
            // No session start time available yet
            return
        }
        currentSession = Session(
            AppticsModule.sessionStartTime,
            AppticsCoreGraph.appContext.getBatteryLevel()
        ).apply {
            ram = AppticsCoreGraph.appContext.getTotalMemory()
            serviceProvider = AppticsCoreGraph.appContext.getNetworkOperatorName()
            orientation = AppticsModule.deviceOrientation.value
            edge = AppticsModule.networkType
            networkStatus = AppticsModule.connectivityStatus
            rom = getTotalStorage()
        }
    }
}
