/*
 * Buffers engagement records in memory, moves them into the local database as grouped JSON,
 * uploads stored rows to the server, and validates custom event properties. processEngagement
 * appends each engagement under lock and, once the buffered JSON text reaches the size threshold,
 * calls processInMemEngagements. That method groups the buffer by type, inserts one stats row and
 * clears the buffer. flush applies time-based throttling from shared preferences, then drains the
 * buffer and, with a network connection, runs a forced syncEngagements. Syncing sends at most
 * three stored rows per run, one at a time, under syncMutex, and each row's retry count is raised
 * before its authenticated request.
 */
package com.zoho.apptics.core.engage

import android.content.Context
import android.content.SharedPreferences

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDBWrapper
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.isNetworkConnected
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.device.AppticsDeviceTrackingState
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.network.AppticsAuthProtocol
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.user.AppticsUserManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import kotlin.math.abs

/**
 * Usage tracking is read from the device tracking state, org-level tracking from the user manager,
 * and the archived and disabled switches from AppticsModule and the core preferences.
 */
internal class AppticsEngagementManagerImpl(internal val  context : Context, private val appticsDb : AppticsDBWrapper, private val appticsAuthProtocol: AppticsAuthProtocol, private val appticsDeviceManager: AppticsDeviceManager, private val appticsUserManager: AppticsUserManager, appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl, private val preferences : SharedPreferences) : EngagementManager {

    /**
     * Read only for isUsageTrackingEnabled, which is checked before buffering, before draining and
     * before inserting.
     */
    private val appticsDeviceTrackingState: AppticsDeviceTrackingState = appticsDeviceTrackingState

    /**
     * The buffering coroutine, the database insert and syncing all run on this dispatcher.
     */
    private var workerDispatcher = Dispatchers.IO

    /**
     * Compared with inMemSize, so the limit is in characters of serialized engagement JSON, not in
     * a count of engagements.
     */
    private val engagementSizeThreshold = 10000

    /**
     * Guarded by lock. It is added to in processEngagement and read and cleared in
     * processInMemEngagements, and the clear inside insertInDb runs while that lock is already
     * held.
     */
    private val  engagements : ArrayList<AppticsEngagement> = arrayListOf()
    /**
     * Running total of the toJson() string lengths of buffered engagements; an engagement whose
     * toJson() is null adds 0.
     */
    private val inMemSize : AtomicInteger =  AtomicInteger(0)

    /**
     * Returns either {isvalid:true, data, datatype} or {isvalid:false, message:{code, keys?,
     * valuekeys?}}. The two size checks run first and each returns a single code, so an object
     * over 7666 characters is reported only as 101 even if it also has more than 25 keys.
     */
    override fun toEngagementJson(customProperties: JSONObject): JSONObject {
        // Measured on the serialized text, so quotes, braces and escapes count toward the 7666
        // limit.
        if(customProperties.toString().length > 7666) {
            val response = JSONObject()
            response.put("isvalid",false)
            response.put("message",JSONObject().put("code",JSONArray().put(sizeExceed)))
            return response
        } else if(customProperties.length() > 25) {
            val response = JSONObject()
            response.put("isvalid",false)
            response.put("message",JSONObject().put("code",JSONArray().put(more25Key)))
            return response
        } else {
            val dataObj = JSONObject()
            val dataTypeObj = JSONObject()
            val error = arrayListOf<Int>()
            val valueKeys = arrayListOf<String>()
            val keys = arrayListOf<String>()

            // Every key is checked even after an error, so one response lists all bad keys and
            // long values. Example: {"Plan":"pro","count":3} yields that same data with STRING and
            // NUMBER type tags; {"1x":5} fails with code [103] and keys ["1x"].
            customProperties.keys().forEach { key ->
                val value = customProperties.get(key)
                // The pattern accepts 1 to 50 characters: a letter followed by letters, digits or
                // underscores. So "a_1" passes while "_a", "a-b" and a 51-character key fail.
                if(key.matches(keyRegex.toRegex())) {
                    val dataType = when(value) {
                        is Number -> EventPropertyTypes.NUMBER
                        is Boolean -> EventPropertyTypes.BOOLEAN
                        is String -> EventPropertyTypes.STRING
                        else -> EventPropertyTypes.OTHER
                    }
                    // Numbers and booleans keep their JSON type. Strings and any other value, such
                    // as a nested object or array, are stored as their string form and tagged
                    // STRING.
                    when(dataType) {
                        EventPropertyTypes.NUMBER,EventPropertyTypes.BOOLEAN -> {
                            dataObj.put(key,value)
                            dataTypeObj.put(key,dataType.dataType)
                        }
                        EventPropertyTypes.STRING,EventPropertyTypes.OTHER -> {
                            // The 250-character limit applies to the string form, so a large
                            // nested object can fail it; a failing value is left out of data.
                            if(value.toString().length > 250) {
                                error.add(valueRegexFailure)
                                valueKeys.add(key)
                            }
                            else {
                                dataObj.put(key,value.toString())
                                dataTypeObj.put(key,EventPropertyTypes.STRING.dataType)
                            }
                        }
                    }
                } else {
                    // Rejected keys are reported cut to their first 50 characters. Their values
                    // never go into data, but an over-long string value is still listed under
                    // valuekeys.
                    keys.add(if(key.length > 50) key.substring(0,50) else key)
                    val dataType = when(value) {
                        is Number -> EventPropertyTypes.NUMBER
                        is Boolean -> EventPropertyTypes.BOOLEAN
                        is String -> EventPropertyTypes.STRING
                        else -> EventPropertyTypes.OTHER
                    }
                    if((dataType == EventPropertyTypes.STRING) || (dataType == EventPropertyTypes.OTHER)) {
                        if(value.toString().length > 250) {
                            valueKeys.add(if(key.length > 50) key.substring(0,50) else key)
                            error.add(valueRegexFailure)
                        }
                    }
                    // Added once per bad key; the later toSet() collapses the repeats into a
                    // single 103.
                    error.add(keyRegexFailure)
                }
            }

            // A single error makes the whole object invalid, and the partly built data is
            // discarded.
            if(error.isEmpty()) {
                val finalObj = JSONObject()
                finalObj.put("data",dataObj)
                finalObj.put("datatype",dataTypeObj)
                finalObj.put("isvalid",true)
                return finalObj
            } else {
                val errorObj = JSONObject()
                errorObj.put("isvalid",false)
                val message = JSONObject()
                // toSet() keeps first-seen order, so codes appear in the order their first failure
                // was met.
                val errorCodes = error.toSet()
                val errorCodesArray = JSONArray()
                errorCodes.forEach {
                    errorCodesArray.put(it)
                }
                message.put("code",errorCodesArray)
                if(keys.isNotEmpty()) {
                    val keysArray = JSONArray()
                    keys.forEach {
                        keysArray.put(it)
                    }
                    message.put("keys",keysArray)
                }
                if(valueKeys.isNotEmpty()) {
                    val valueKeysArray = JSONArray()
                    valueKeys.forEach {
                        valueKeysArray.put(it)
                    }
                    message.put("valuekeys",valueKeysArray)
                }
                errorObj.put("message",message)
                return errorObj
            }
        }
    }

    /**
     * Last-attempt timestamp of the row most recently read by updateAndGetEngagementData, kept so
     * resetAttempt can write it back. It is one shared value, so it matches only the row from the
     * latest read.
     */
    private val previousSyncTimestamp = AtomicLong(0)
    private val keyRegex = "^[a-zA-Z][a-zA-Z0-9_]{0,49}\$"
    /**
     * Codes placed in the message's code array: 101 for size and 102 for key count, alongside
     * keyRegexFailure (103) and valueRegexFailure (104).
     */
    private val sizeExceed = 101
    private val more25Key = 102

    /**
     * A null result from the database call counts as 0, so a failed query reads as no data.
     */
    override suspend fun isEngagementDataAvailable(): Boolean {
        return (appticsDb.safeDbCall {
            engagementDao().getAllStats()
        } ?: 0 > 0)
    }


    /**
     * Returns at once; the buffering runs in a new coroutine, so the engagement may be added after
     * this call ends. With usage tracking off, the engagement is dropped here and never buffered.
     */
    override fun processEngagement(engagement: AppticsEngagement) {
        if (!appticsDeviceTrackingState.isUsageTrackingEnabled) {
            DebugLogger.logDebug("Usage tracking has been disabled, engagement will not be tracked.")
            return
        }
        CoroutineScope(workerDispatcher).launch {
            lock.withLock {
                engagements.add(engagement)
                inMemSize.addAndGet(engagement.toJson()?.toString()?.length ?: 0)
            }
            // Move the buffered engagements to the database once the in-memory size limit is reached
            if (inMemSize.get() >= engagementSizeThreshold) {
                // The size is read outside the lock, so concurrent callers may each drain. A later
                // drain finds an empty buffer, buildEngagementsJson returns null and nothing is
                // inserted.
                processInMemEngagements()
            }
        }
    }

    private val maxEngagementFailureThreshold = 3

    override suspend fun flush() {
        DebugLogger.logDebug("Flush Engagement Data")
        // A missing value gives 0, which makes the gap the full current time and lets the flush
        // proceed.
        val lastSync = preferences.getLong("lastEngagementSyncedTime",0)
        // abs makes a stored time in the future throttle the same way as one in the past. Example:
        // a sync 8 s ago gives 8000, inside 1..15000, so nothing happens; a gap of exactly 0 falls
        // outside the range and passes this check.
        val timeSinceLastSync = abs(lastSync - System.currentTimeMillis() )
        if(timeSinceLastSync in 1..15000) {
            DebugLogger.logDebug("Engagement data cannot be flushed within 15seconds interval.")
        } else {
            val throttled = preferences.getBoolean("isEngagementSyncBlocked",false)
            // With the blocked flag set, the wait grows to 60 s: a gap of 30000 passes the first
            // check but is stopped here.
            if(throttled && timeSinceLastSync < 60000) {
                DebugLogger.logDebug("Engagement data cannot be flushed at this moment, Throttling Error.")
            } else {
                // Draining first lets rows inserted now go out in the same sync; the drain runs
                // even with no network.
                processInMemEngagements()
                if(context.isNetworkConnected())
                syncEngagements(true)
            }
        }
    }

    override suspend fun processInMemEngagements() {
        // The first early return leaves the in-memory buffer untouched; when archived or
        // disabled, the buffer is cleared without saving.
        if (!appticsDeviceTrackingState.isUsageTrackingEnabled) return
        if (AppticsModule.isVersionArchived || !AppticsCoreGraph.corePreference.getBoolean("engagement_tracking_status",true)) {
            lock.withLock { clearInMemEngagements() }
            return
        }
        // Grouping and clearing share one lock hold, so nothing added in between can be lost. The
        // buffer is cleared even when insertInDb returns without saving.
        lock.withLock {
            buildEngagementsJson()?.let {
                insertInDb(it)
            }
            clearInMemEngagements()
        }
    }

    /**
     * With force false, each round first checks that any stored stats exist. With force true, the
     * loop stops early only when no first row is found.
     */
    override suspend fun syncEngagements(force : Boolean) {
        withContext(workerDispatcher) {
            // A sync already in progress makes this call return at once instead of waiting. The
            // check and the lock are separate steps, so two callers can still both reach withLock
            // and run one after the other.
            if(syncMutex.isLocked) return@withContext
            syncMutex.withLock {
                // At most three rows per call. The send result is ignored, so a failed send does
                // not stop later rounds.
                repeat(maxEngagementCallsPerSync) {
                    if(!force && !isEngagementDataAvailable()) return@withLock
                    val engagement = appticsDb.safeDbCall {
                        engagementDao().getFirstEngagementStats()
                    } ?: return@withLock
                    sendEngagements(engagement.rowId, engagement.deviceRowId, engagement.userRowId, engagement.statsJson)
                }
            }
        }
    }

    /**
     * Callers hold lock here, because engagements is a plain ArrayList that is not safe for
     * concurrent use.
     */
    private fun clearInMemEngagements() {
        engagements.clear()
        inMemSize.set(0)
    }

    /**
     * Groups the buffered engagements into one object keyed by each type's value, skipping
     * engagements whose toJson() is null or whose type has no branch. Returns null when no group
     * has entries, so an empty buffer inserts nothing.
     */
    private fun buildEngagementsJson() : JSONObject? {
        val engagementSessionArray = JSONArray()
        val engagementEventArray = JSONArray()
        val engagementScreenArray = JSONArray()
        val engagementApiArray = JSONArray()
        val engagementAppUpdatesArray = JSONArray()
        val engagementRCArray = JSONArray()
        val engagementRateUsArray = JSONArray()
        val engagementCrossPromoArray = JSONArray()
        engagements.forEach { engagement ->
            engagement.toJson()?.let {
                when(engagement.type()) {
                    AppticsEngagementType.SESSION -> {
                        engagementSessionArray.put(it)
                    }
                    AppticsEngagementType.EVENT -> {
                        engagementEventArray.put(it)
                    }
                    AppticsEngagementType.SCREEN -> {
                        engagementScreenArray.put(it)
                    }
                    AppticsEngagementType.API -> {
                        engagementApiArray.put(it)
                    }
                    AppticsEngagementType.APP_UPDATES_POPUP -> {
                        engagementAppUpdatesArray.put(it)
                    }
                    AppticsEngagementType.RC -> {
                        engagementRCArray.put(it)
                    }
                    AppticsEngagementType.RATE_US -> {
                        engagementRateUsArray.put(it)
                    }
                    AppticsEngagementType.CROSS_PROMO -> {
                        engagementCrossPromoArray.put(it)
                    }
                    else -> {}
                }
            }
        }
        val engagementJSONObject = JSONObject()
        if(engagementSessionArray.length() > 0) {
            engagementJSONObject.put(AppticsEngagementType.SESSION.value, engagementSessionArray)
        }
        if(engagementEventArray.length() > 0) {
            engagementJSONObject.put(AppticsEngagementType.EVENT.value, engagementEventArray)
        }
        if(engagementScreenArray.length() > 0) {
            engagementJSONObject.put(AppticsEngagementType.SCREEN.value, engagementScreenArray)
        }
        if(engagementApiArray.length() > 0) {
            engagementJSONObject.put(AppticsEngagementType.API.value, engagementApiArray)
        }
        if(engagementAppUpdatesArray.length() > 0) {
            // App-update popup entries sit one level deeper: under "appupdates", then under the
            // popup type's value.
            val engagementAppUpdatesPopupObj = JSONObject()
            engagementAppUpdatesPopupObj.put(AppticsEngagementType.APP_UPDATES_POPUP.value, engagementAppUpdatesArray)
            engagementJSONObject.put("appupdates", engagementAppUpdatesPopupObj)
        }
        if(engagementRateUsArray.length() > 0) {
            engagementJSONObject.put(AppticsEngagementType.RATE_US.value, engagementRateUsArray)
        }
        if(engagementCrossPromoArray.length() > 0) {
            engagementJSONObject.put(AppticsEngagementType.CROSS_PROMO.value, engagementCrossPromoArray)
        }
        if(engagementRCArray.length() > 0) {
            engagementJSONObject.put(AppticsEngagementType.RC.value, engagementRCArray)
        }
        if(engagementJSONObject.length() > 0) {
            return engagementJSONObject
        }
        return null
    }


    /**
     * Returns without inserting when org tracking is off or no device row can be synced, and the
     * caller still clears the buffer, so those engagements are dropped.
     */
    private suspend fun insertInDb(engagementJSONObject : JSONObject) {
        if (!appticsUserManager.getOrgTrackingStatus()) {
            DebugLogger.logDebug("Engagement tracking for the current customer ID is turned off in the Apptics Console.")
            return
        }
        // Usage tracking can be turned off between the caller's check and this one; the buffer is
        // then cleared here.
        if (!appticsDeviceTrackingState.isUsageTrackingEnabled) {
            clearInMemEngagements()
            return
        }
        withContext(workerDispatcher) {
            val deviceRowId = appticsDeviceManager.syncDeviceInfo()?.rowId ?: return@withContext
            // -1 stands for no signed-in user in the stored row.
            val userRowId = appticsUserManager.getCurrentUser()?.rowId ?: -1
            appticsDb.safeDbCall {
                engagementDao().insertStats(EngagementStats(deviceRowId, userRowId).apply {
                    statsJson = engagementJSONObject.toString()
                    // Tags the row with the session start time as read at insert time.
                    sessionStartTime = AppticsModule.sessionStartTime
                })
            }
        }
    }


    private val keyRegexFailure = 103
    private val valueRegexFailure = 104

    private val maxEngagementCallsPerSync = 3

    private val lock = Mutex()
    private val syncMutex = Mutex()

    /**
     * Offline, this returns a failure without touching the database, so the row stays for a later
     * sync. Any exception while parsing the stored JSON or making the request also becomes a
     * failure.
     */
    private suspend fun sendEngagements(rowId: Int, deviceRowId: Int, userRowId: Int, engagementData: String) : AppticsResponse {
        if(!context.isNetworkConnected()) return AppticsResponse.createFailure()
        val appticsResponse = runCatching {
            val engagementObj = JSONObject(engagementData)
            val rateUsEngagement = AppticsEngagementType.RATE_US
            if(engagementObj.has(rateUsEngagement.value)) {
                val rateUsObjArr = engagementObj.getJSONArray(rateUsEngagement.value)
                // Rate-us engagements raised from a popup are not sent
                if(rateUsObjArr.length() > 0 && rateUsObjArr.getJSONObject(0).has("popupsource")) {
                    // The whole rate-us array is removed when its first entry carries popupsource.
                    // Only the parsed copy changes; the stored row text keeps it.
                    engagementObj.remove(rateUsEngagement.value)
                }
            }
            // When the authenticated block runs, the row's retry count is raised before the
            // request is built, so each attempt counts even if the request then fails.
            appticsAuthProtocol.makeNetworkRequestWithAuth(deviceRowId, userRowId) { network, token, deviceInfo, userInfo ->
                updateAndGetEngagementData(rowId)
                SendEngagementsAppticsResponse(this, rowId, engagementObj)(network, token, deviceInfo, userInfo)
            }
        }.getOrNull() ?: AppticsResponse.createFailure()

        appticsDb.safeDbCall {
            // A sent row is removed; a failed one has its failure count raised.
            if (appticsResponse.isSuccess) engagementDao().markStatsSynced(rowId) else engagementDao().deleteStats(rowId)
        }
        return appticsResponse
    }

    /**
     * Writes the remembered previousSyncTimestamp back as the row's last-attempt timestamp and
     * returns whatever safeDbCall yields.
     */
    private suspend fun resetAttempt(rowId: Int): Unit? {
        DebugLogger.logDebug("Resetting attempt for engagement with rowId $rowId with previous sync timestamp ${previousSyncTimestamp.get()}")
        return appticsDb.safeDbCall {
            engagementDao().updateLastAttemptTimestamp(rowId, previousSyncTimestamp.get())
        }
    }

    /**
     * Fetches a single stats row by its row id through getStatsForDevice.
     */
    internal suspend fun getEngagementStats(rowId: Int) = appticsDb.safeDbCall { engagementDao().getStatsForDevice(rowId) }

    /** The current user's row, or -1 without a signed-in user, as the stored stats carry it. */
    internal suspend fun getCurrentUserRowId() = appticsUserManager.getCurrentUser()?.rowId ?: -1

    /**
     * Loads the row, remembers its last-attempt time, raises retryCount and saves it, returning
     * null when the row is missing. Example: retryCount 0 becomes 1 and firstAttemptTimestamp is
     * set to now; retryCount 2 becomes 3 and the first-attempt time is kept. lastAttemptTimestamp
     * is not changed here.
     */
    internal suspend fun updateAndGetEngagementData(rowId: Int): EngagementStats? {
        val stats = appticsDb.safeDbCall {
            engagementDao().getStatsForDevice(rowId)
        }

        if (stats == null) {
            DebugLogger.logDebug("Engagement with rowId $rowId not found.")
            return null
        }

        // Saved before the update so resetAttempt can restore the earlier value.
        previousSyncTimestamp.set(stats.lastAttemptTimestamp)

        if (stats.retryCount == 0) {
            stats.apply {
                retryCount = 1
                stats.firstAttemptTimestamp = System.currentTimeMillis()
            }
        } else {
            stats.apply {
                retryCount = stats.retryCount + 1
            }
        }

        appticsDb.safeDbCall {
            engagementDao().updateStats(stats)
        }

        DebugLogger.logDebug(
            "Engagement with rowId $rowId updated with retry count ${stats.retryCount} and " +
                    "timestamps. " +
                    "First Attempt: ${stats.firstAttemptTimestamp}, " +
                    "Last Attempt: ${stats.lastAttemptTimestamp}"
        )

        return stats
    }

    /**
     * Writes millis into the row's first-attempt timestamp through updateFirstAttemptTimestamp.
     */
    internal suspend fun updatePreviousSyncEngagementStatsTimestampToDatabase(
        rowId: Int,
        millis: Long
    ) {
        appticsDb.safeDbCall {
            engagementDao().updateFirstAttemptTimestamp(rowId, millis)
        }
    }
}
