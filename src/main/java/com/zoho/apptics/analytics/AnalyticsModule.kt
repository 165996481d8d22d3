/*
 * Contract for the analytics module: it accepts and flushes engagements and exposes the engagement
 * manager, preferences and context; AnalyticsModuleImpl implements it.
 */
package com.zoho.apptics.analytics

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.EngagementManager

interface AnalyticsModule {
    val engagementManager: EngagementManager

    val sharedPreferences: SharedPreferences

    fun addEngagement(engagement: AppticsEngagement)

    suspend fun flush()

    val context: Context
}
