/*
 * Describes what the in-app update flow needs from its host. It covers the update JSON, as live
 * data or by suspending until it arrives, a cached alert and the update manager. It also covers
 * install source, a Play services check, preferences, stats tracking, and the SDK and app version.
 */
package com.zoho.apptics.appupdates

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.google.android.play.core.appupdate.AppUpdateManager
import org.json.JSONObject

internal interface AppUpdateModule {
    fun getUpdateLiveData(): LiveData<JSONObject?>
    suspend fun awaitJSONObject(): JSONObject?
    fun getUpdateDataCached(): AppticsAppUpdateAlertData?
    val updateManager: AppUpdateManager
    fun getInstallSource(): String?
    suspend fun fetchUpdateJSON(): JSONObject?
    fun setUpdateDataCached(updateDataCached: AppticsAppUpdateAlertData?)
    fun isPlayServicesAvailable(context: Context?): Boolean
    fun getSharedPreferences(): SharedPreferences
    fun trackUpdateStats(updateId: String, stats: AppticsInAppUpdates.AppticsInAppUpdateStats)
    fun getSdkVersion(): Int
    suspend fun await(): AppticsAppUpdateAlertData?
    fun getAppVersion(): String
}
