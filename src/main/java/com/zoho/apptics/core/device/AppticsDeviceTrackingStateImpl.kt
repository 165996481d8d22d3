/*
 * Keeps the device's tracking consent as one integer in shared preferences and reports it to the
 * server. Setting a different state stores it, marks it dirty and notifies the listener. A later
 * syncDeviceTrackingState sends the stored value to the updateconsent endpoint and clears the
 * dirty flag only on success, so offline or failed attempts are retried on the next sync. Every
 * boolean getter re-reads the same stored integer.
 */
package com.zoho.apptics.core.device

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.AppticsDBWrapper
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.isNetworkConnected
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.pns.NotificationServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class AppticsDeviceTrackingStateImpl(
    private val context:Context,
    private val preferences: SharedPreferences,
    private val appticsDB:AppticsDBWrapper
):AppticsDeviceTrackingState {
    
    /**
     * 1–3 and 4–6 are the same three scopes (all, usage only, crash only) with and without PII, so
     * state n pairs with n+3. Negative values are the do-not-track and unset markers.
     */
    companion object{
        const val DO_NOT_TRACK = -1
        const val NONE = -2
        const val ALL_TRACKING_WITH_PII = 1
        const val USAGE_TRACKING_WITH_PII = 2
        const val CRASH_TRACKING_WITH_PII = 3
        const val ALL_TRACKING_WITHOUT_PII = 4
        const val USAGE_TRACKING_WITHOUT_PII = 5
        const val CRASH_TRACKING_WITHOUT_PII = 6
    }

    private var listener:AppticsTrackingStateChangeListener? = null

    /**
     * Nothing here changes this value, so a device with no stored state reads as NONE, and every
     * derived flag is false.
     */
    private var defaultState = NONE

    override val isTrackingWithoutPii: Boolean
        get() = deviceTrackingState.let {
            it == ALL_TRACKING_WITHOUT_PII || it == USAGE_TRACKING_WITHOUT_PII || it == CRASH_TRACKING_WITHOUT_PII
        }
    /**
     * True for the all-tracking and crash-only states in either PII form. Usage-only states (2, 5)
     * and the negative markers give false.
     */
    override val isCrashTrackingEnabled: Boolean
        get() = deviceTrackingState.let {
            it == ALL_TRACKING_WITHOUT_PII || it == ALL_TRACKING_WITH_PII|| it == CRASH_TRACKING_WITHOUT_PII || it == CRASH_TRACKING_WITH_PII
        }
    override val isUsageTrackingEnabled: Boolean
        get() = deviceTrackingState.let {
            it == ALL_TRACKING_WITHOUT_PII || it == ALL_TRACKING_WITH_PII || it == USAGE_TRACKING_WITHOUT_PII || it == USAGE_TRACKING_WITH_PII
        }

    override fun setDeviceTrackingState(status: Int) {
        if(preferences.getInt("deviceTrackingStatus", defaultState) != status){
            // With anonymity type 0 the states without PII are stored as their PII counterparts.
            val trackingState = when (AppticsModule.anonymityType) {
                0 -> {
                    when (status) {
                        ALL_TRACKING_WITHOUT_PII -> ALL_TRACKING_WITH_PII
                        USAGE_TRACKING_WITHOUT_PII -> USAGE_TRACKING_WITH_PII
                        CRASH_TRACKING_WITHOUT_PII -> CRASH_TRACKING_WITH_PII
                        else -> status
                    }
                }

                else -> status
            }
            // The first check compares the raw input, and this one compares the mapped value. For
            // example, with stored 1, status 4 and anonymity type 0, the status maps to 1, so the
            // method returns without marking the state dirty.
            if(preferences.getInt("deviceTrackingStatus", defaultState) == trackingState) return
            preferences.edit().putInt("deviceTrackingStatus", trackingState).apply()
            // The dirty flag and the listener fire only on a real change. The flag is what makes
            // the next sync send the state.
            setTrackingStatusDirty(true)
            listener?.onStateChange()
        }

    }

    override val deviceTrackingState: Int
        get() = preferences.getInt("deviceTrackingStatus",defaultState)

    override val isDoNotTrack: Boolean
        get() = deviceTrackingState == DO_NOT_TRACK

    private val syncStateMutex = Mutex()

    override suspend fun syncDeviceTrackingState(){
        // A sync already holding the lock makes this call return at once instead of waiting behind
        // it.
        if(syncStateMutex.isLocked)
            return
        syncStateMutex.withLock {
            // While the state is clean or the network is down, nothing is sent, and the dirty flag
            // stays as it is for a later call.
            if(preferences.getBoolean("isTrackingStatusDirty",false) && context.isNetworkConnected()){
                withContext(Dispatchers.IO) {
                    // With no stored device row, the sync ends and the flag stays set.
                    val device:AppticsDeviceInfo = safeDbCall(appticsDB) {
                        it.deviceDao().getDeviceInfo()
                    } ?: return@withContext
                    // The current stored state goes out as devicestatus, along with ids from the
                    // device row supplied by the auth call.
                    val response = AppticsCoreGraph.appticsAuthProtocol.makeNetworkRequestWithAuth(device.rowId, -1){appticsNetwork, jwtToken, deviceInfo, _ ->
                        appticsNetwork.callWith(
                            AppticsRequest.Builder("/sdk/v1/${getAppticsAccountKey()}/${getAppticsAppId()}/device/updateconsent")
                                .setHeaders(
                                    hashMapOf(
                                        "Authorization" to "Bearer $jwtToken",
                                        "mapid" to deviceInfo.appticsMapId,
                                        "apid" to deviceInfo.appticsApid
                                    )
                                )
                                .setQueryParams(
                                    hashMapOf("appversionid" to deviceInfo.appticsAppVersionId,
                                        "frameworkid" to deviceInfo.appticsFrameworkId,
                                        "deviceid" to deviceInfo.deviceId,
                                        "devicestatus" to deviceTrackingState.toString()
                                    )
                                )
                                .build(),
                            false
                        )
                    }
                    if(response.isSuccess){
                        setTrackingStatusDirty(false)
                    }
                }
            }
        }

    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun setTrackingStateChangeListener(listener: NotificationServiceManager) {
        this.listener = listener
    }

    override fun setTrackingStatusDirty(value: Boolean) {
        preferences.edit().putBoolean("isTrackingStatusDirty",value).apply()
    }
}
