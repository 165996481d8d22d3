/*
 * Registers this device's push notification id with the server and uploads recorded push delivery
 * stats. The registration state (id, type and a dirty flag) is kept as JSON in SharedPreferences.
 * checkAndRegister compares that state with the current id and tracking mode, marks it dirty, and
 * clears the flag only after the server accepts the request. Every public entry point that
 * registers launches a new IO coroutine into checkAndRegister, and notifRegMutex runs these one at
 * a time. addStat stores stat rows in the database; syncStats prunes them, groups them and sends
 * up to three groups per call through sendStats, which deletes the sent rows or counts a failure
 * on them.
 */
package com.zoho.apptics.pns

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDBWrapper
import com.zoho.apptics.core.createCompressedJwt
import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.isNetworkConnected
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.device.AppticsDeviceTrackingState
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.device.AppticsTrackingStateChangeListener
import com.zoho.apptics.core.network.AppticsAuthProtocol
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.network.AppticsResponse
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the notification id receiver and as the listener for tracking state changes, so both new
 * ids and changes in tracking mode lead to a registration check.
 */
internal class NotificationServiceManager(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val appticsDBWrapper: AppticsDBWrapper,
    private val appticsDeviceManager: AppticsDeviceManager,
    appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl,
    private val appticsAuthProtocol: AppticsAuthProtocol,
) : ZANotificationIdReceiver, AppticsTrackingStateChangeListener {

    /**
     * Keeps the constructor argument typed as the read-only interface; only the init block uses
     * the wider implementation type, to install the listener.
     */
    private val appticsDeviceTrackingState: AppticsDeviceTrackingState = appticsDeviceTrackingState

    /**
     * Dispatcher that the suspend functions switch to before touching preferences, the database or
     * the network.
     */
    private var workerDispatcher = Dispatchers.IO
    /**
     * Passed to deleteWithSyncFailedThreshold at the start of each sync, so rows that have failed
     * this many uploads are dropped instead of retried.
     */
    private val maxStatsSyncFailureThreshold = 3
    /**
     * At most three device groups are uploaded per syncStats call; any further groups stay in the
     * database for a later sync.
     */
    private val maxStatsSyncCallsPerSync = 3

    /**
     * Makes the read, compare and save steps of checkAndRegister run as one unit, so two launches
     * cannot both see a stale status and register twice at once.
     */
    private val notifRegMutex = Mutex()

    /**
     * Held for a whole stats sync; syncStats checks it and returns at once rather than queuing a
     * second sync.
     */
    private val syncMutex = Mutex()

    init {
        // After this, a tracking mode change calls onStateChange, which re-registers the stored id
        // under the new type.
        appticsDeviceTrackingState.setTrackingStateChangeListener(this)
    }

    /**
     * Registers notificationId unless the stored status already matches it cleanly; it is a no-op
     * when the stored status is clean and matches both the id and the current type.
     */
    private suspend fun checkAndRegister(notificationId: String) {
        withContext(workerDispatcher) {
            notifRegMutex.withLock {
                val persistedNfStatus = readNFStatus()
                // Example: a device registered as WITH_ID that switches to tracking without PII
                // now computes ANON, so the type check below fails and it registers again.
                val currentNFType = if (appticsDeviceTrackingState.isTrackingWithoutPii) {
                    NFType.ANON
                } else {
                    NFType.WITH_ID
                }

                // Already registered with the same id and type.
                if (persistedNfStatus != null
                    && !persistedNfStatus.isDirty
                    && persistedNfStatus.nfId == notificationId
                    && persistedNfStatus.type == currentNFType
                ) {
                    return@withContext
                }
                // Stays dirty until the server accepts the registration.
                saveNFStatus(NFStatus(notificationId, currentNFType, true))

                // With no device row there is nothing to authenticate with, so the status stays
                // dirty.
                val deviceRow = appticsDeviceManager.syncDeviceInfo() ?: return@withContext

                // Offline calls also leave the status dirty; registerWithServer or a later id
                // retries it.
                if (context.isNetworkConnected()) {
                    val response = appticsAuthProtocol.makeNetworkRequestWithAuth(deviceRow.rowId, -1) { network, token, deviceInfo, _ ->
                        val authorizationHeader = "Bearer $token"
                        // Only one identifier is sent: deviceid for WITH_ID and anondeviceid for
                        // ANON. The null one is skipped in the query map below.
                        val deviceId = if (currentNFType == NFType.WITH_ID) deviceInfo.deviceId else null
                        val anonymousDeviceId = if (currentNFType == NFType.ANON) deviceInfo.anonymousId else null

                        val request = AppticsRequest.Builder(
                            path = "/sdk/v1/${getAppticsAccountKey()}/${getAppticsAppId()}/pushnotification/device"
                        ).apply {
                            setQueryParams(
                                hashMapOf<String, String>().apply {
                                    this["status"] = "register"
                                    deviceId?.let { this["deviceid"] = it }
                                    anonymousDeviceId?.let { this["anondeviceid"] = it }
                                    this["frameworkid"] = deviceInfo.appticsFrameworkId
                                    this["appversionid"] = deviceInfo.appticsAppVersionId
                                }
                            )
                            setHeaders(
                                hashMapOf<String, String>().apply {
                                    this["mapid"] = deviceInfo.appticsMapId
                                    this["apid"] = deviceInfo.appticsApid
                                    this["notificationid"] = notificationId
                                    this["Authorization"] = authorizationHeader
                                }
                            )
                        }.build()
                        network.callWith(request, withAggressiveTimeout = false)
                    }
                    // Only success clears the dirty flag; on failure the same id still goes to the
                    // network next time instead of taking the early return.
                    if (response.isSuccess) {
                        saveNFStatus(NFStatus(notificationId, currentNFType, false))
                    }
                }
            }
        }
    }

    /**
     * Re-registers the stored id; does nothing when no status was saved or the saved JSON cannot
     * be parsed.
     */
    override fun registerWithServer() {
        readNFStatus()?.let { nfStatus ->
            CoroutineScope(Dispatchers.IO).launch {
                checkAndRegister(nfStatus.nfId)
            }
        }
    }

    /**
     * The stored id is reused, but checkAndRegister recomputes the type from the new tracking
     * state.
     */
    override fun onStateChange() {
        readNFStatus()?.let { nfStatus ->
            CoroutineScope(Dispatchers.IO).launch {
                checkAndRegister(nfStatus.nfId)
            }
        }
    }

    override suspend fun syncStats() {
        withContext(workerDispatcher) {
            // A call that arrives while another sync holds the mutex is dropped, not deferred.
            if (syncMutex.isLocked) {
                DebugLogger.logDebug("Apptics Push: Push stats sync is running already")
                return@withContext
            }
            syncMutex.withLock {
                // Cutoff is exactly seven days before now; rows older than this are deleted before
                // reading.
                val cal = Calendar.getInstance().apply {
                    add(Calendar.DATE, -7)
                }
                appticsDBWrapper.safeDbCall { db ->
                    db.pnStatsDao().deleteOlderData(cal.timeInMillis)
                    db.pnStatsDao().deleteWithSyncFailedThreshold(maxStatsSyncFailureThreshold)
                }
                // A null result from safeDbCall is treated the same as no rows.
                val notificationStatsList = appticsDBWrapper.safeDbCall {
                    it.pnStatsDao().getLatest()
                }

                if (!notificationStatsList.isNullOrEmpty()) {
                    // Example: rows for device row 5 recorded both normally and anonymously form
                    // two groups, so two requests are made with different identifiers.
                    val groupByDeviceId =
                        notificationStatsList.groupBy { Pair(it.deviceRowId, it.isAnon) }
                    // Limits the number of stats requests made in one sync.
                    var syncCallsCount = 0
                    run {
                        groupByDeviceId.forEach { (deviceRowIdAndIsAnon, notificationStatuses) ->
                            if (++syncCallsCount <= maxStatsSyncCallsPerSync) {
                                val statsJsonItems = JSONArray()
                                val rowIds = notificationStatuses.map { notificationStatus ->
                                    val statsJson = JSONObject().apply {
                                        put("notificationid", notificationStatus.notificationId)
                                        put("timestamp", notificationStatus.timeStamp)
                                        put("status", notificationStatus.status)
                                    }
                                    statsJsonItems.put(statsJson)
                                    notificationStatus.rowId
                                }
                                // groupBy never produces an empty group, so each group reaching
                                // this point has items to send.
                                if (statsJsonItems.length() > 0) {
                                    val pnStats = JSONObject().apply {
                                        put("pnstats", statsJsonItems)
                                    }

                                    // The response is ignored here, so a failed group does not
                                    // stop the groups after it.
                                    sendStats(
                                        rowIds,
                                        deviceRowIdAndIsAnon.first,
                                        deviceRowIdAndIsAnon.second,
                                        pnStats
                                    )
                                }
                            } else {
                                return@withContext
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uploads one group of stats and updates its rows by the result; returns a failure response
     * when offline or when the request throws.
     */
    private suspend fun sendStats(
        rowIds: List<Int>,
        deviceRowId: Int,
        isAnon: Boolean,
        statsJson: JSONObject,
    ): AppticsResponse {
        val response = if (context.isNetworkConnected()) {
            try {
                appticsAuthProtocol.makeNetworkRequestWithAuth(deviceRowId, -1) { network, token, deviceInfo, _ ->
                    statsJson.put("meta", deviceInfo.toJson()!!)
                    // The whole stats JSON travels as a compressed JWT in the body, matching the
                    // gzip Content-Encoding header set below.
                    val statsJwt = context.createCompressedJwt(statsJson.toString())
                    val authorizationHeader = "Bearer $token"
                    val deviceId = if (isAnon) null else deviceInfo.deviceId
                    val anonymousDeviceId = if (isAnon) deviceInfo.anonymousId else null
                    val request = AppticsRequest.Builder(
                        path = "/sdk/v1/${getAppticsAccountKey()}/${getAppticsAppId()}/channel/add"
                    ).apply {
                        setHeaders(
                            hashMapOf(
                                "Authorization" to authorizationHeader,
                                "mapid" to deviceInfo.appticsMapId
                            ).apply {
                                this["apid"] = deviceInfo.appticsApid
                                this["Content-Encoding"] = "application/gzip"
                            }
                        )
                        setQueryParams(
                            hashMapOf<String, String>().apply {
                                deviceId?.let {
                                    put("deviceid", it)
                                }
                                anonymousDeviceId?.let {
                                    put("anondeviceid", it)
                                }
                                put("appversionid", deviceInfo.appticsAppVersionId)
                                put("frameworkid", deviceInfo.appticsFrameworkId)
                            }
                        )
                        setBody(statsJwt)
                    }.build()
                    network.callWith(request, withAggressiveTimeout = false)
                }
            } catch (th: Throwable) {
                DebugLogger.logError("Error while syncing push stats", th)
                AppticsResponse.createFailure()
            }
        } else {
            // Returns before the database step, so being offline neither deletes rows nor counts a
            // failure against the threshold.
            return AppticsResponse.createFailure()
        }

        // Success removes the sent rows; failure raises their counter, so after enough failures a
        // later sync deletes them through the threshold.
        appticsDBWrapper.safeDbCall {
            if (response.isSuccess) {
                it.pnStatsDao().deleteByRowIds(rowIds)
            } else {
                it.pnStatsDao().incrementSyncFailedCounter(rowIds)
            }
        }
        return response
    }

    /**
     * Retries registration for the previously stored id when a token could not be fetched.
     */
    fun onTokenFetchFailed(persistedNfStatus: NFStatus) {
        CoroutineScope(Dispatchers.IO).launch {
            checkAndRegister(persistedNfStatus.nfId)
        }
    }

    /**
     * Called with a fresh id; a differing id fails the match in checkAndRegister and triggers
     * registration.
     */
    fun onNotificationId(notificationId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            checkAndRegister(notificationId)
        }
    }

    /**
     * Records one stat locally; nothing is sent until syncStats runs.
     */
    fun addStat(status: PNStatus, timeStamp: Long, appticsNotifId: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            // Tracking mode is captured at record time, so the stat is later uploaded under the
            // identity that was in effect then.
            val isAnon = appticsDeviceTrackingState.isTrackingWithoutPii
            // Uses syncState as the device row id unless it is -1, then falls back to
            // syncDeviceInfo; if both fail the stat is dropped.
            val deviceRowId = appticsDeviceManager.syncState.takeIf { it != -1 }
                ?: appticsDeviceManager.syncDeviceInfo()?.rowId ?: return@launch
            appticsDBWrapper.safeDbCall { db ->
                val pnStats = PNStats(
                    rowId = 0,
                    deviceRowId = deviceRowId,
                    isAnon = isAnon,
                    status = status.status,
                    timeStamp = timeStamp,
                    notificationId = appticsNotifId
                )
                db.pnStatsDao().insert(pnStats)
            }
            DebugLogger.logDebug("Apptics Push: ${status.name} status added for notificaiton with id $appticsNotifId")
        }
    }

    private fun saveNFStatus(notificationStatus: NFStatus) {
        // apply writes asynchronously, but the in-memory value is updated immediately, so a
        // following readNFStatus sees it.
        preferences.edit().putString("nf_status", notificationStatus.toString()).apply()
    }

    /**
     * Returns null for a missing value, malformed JSON, a missing key or an unknown type name,
     * which callers treat as never registered.
     */
    fun readNFStatus(): NFStatus? {
        return preferences.getString("nf_status", null)?.let { str ->
            try {
                val jsonObject = JSONObject(str)
                NFStatus(
                    nfId = jsonObject.getString("nfId"),
                    type = NFType.valueOf(jsonObject.getString("type")),
                    isDirty = jsonObject.getBoolean("isDirty")
                )
            } catch (th: Exception) {
                null
            }
        }
    }

    enum class NFType {
        WITH_ID, ANON
    }

    /**
     * toString is the persisted format; its keys must match the ones readNFStatus reads back.
     */
    class NFStatus(val nfId: String, val type: NFType, val isDirty: Boolean) {
        override fun toString(): String {
            val json = JSONObject()
            json.put("type", type.name)
            json.put("isDirty", isDirty)
            json.put("nfId", nfId)
            return json.toString()
        }

        /**
         * Equality covers all three fields, so statuses differing only in the dirty flag are not
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NFStatus) return false

            if (nfId != other.nfId) return false
            if (type != other.type) return false
            if (isDirty != other.isDirty) return false

            return true
        }

        override fun hashCode(): Int {
            var result = nfId.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + if (isDirty) 1 else 0
            return result
        }
    }
}
