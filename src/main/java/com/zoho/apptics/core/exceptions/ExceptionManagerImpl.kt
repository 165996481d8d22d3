/*
 * Stores crash, ANR and non-fatal reports as database rows and later uploads them in batches
 * grouped by device row, user row and first attempt timestamp. addException writes the rows.
 * syncCrashes and sendStoredExceptions each take their own mutex on the worker dispatcher, fill a
 * JSON array up to a length cap, normalise it with prepareExceptionArray and send it through
 * sendExceptionsCall. Before each send, the retry counters are raised, and the previous attempt
 * timestamp is written back if the send fails. Shared preference keys limit both sync paths:
 * nothing is sent within 15 seconds of the last send, and nothing is sent for 60 seconds after a
 * throttling response.
 */
package com.zoho.apptics.core.exceptions

import android.content.Context
import android.content.SharedPreferences

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDBWrapper
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.createCompressedJwt
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.network.AppticsAuthProtocol
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.network.AppticsResponse.StatusCodes
import com.zoho.apptics.core.user.AppticsUserManager

import java.util.Calendar
import java.util.concurrent.atomic.AtomicLong

import kotlin.math.abs

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * workerDispatcher is used only by the two sync entry points. addException and sendExceptionsCall
 * switch to Dispatchers.IO directly.
 */
internal class ExceptionManagerImpl(private val context: Context,
                           val appticsDB: AppticsDBWrapper,
                           private val appticsAuthProtocol: AppticsAuthProtocol,
                           private val appticsDeviceManager: AppticsDeviceManager,
                           private val appticsUserManager: AppticsUserManager,
                           private val appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl,
                           private val preferences: SharedPreferences,
                           private var workerDispatcher: CoroutineDispatcher = Dispatchers.IO) : ExceptionManager {

    /**
     * Serialises non-fatal inserts only. Crash and ANR inserts run without a lock.
     */
    private val nonFatalMutex = Mutex()
    /**
     * The cap is 500 000 characters, measured on the serialised batch array. The crash and
     * non-fatal batches both use it.
     */
    private val maxCrashBodyLength = 500 * 1000
    private val syncFailedThreshold = 3
    val maxNonFatalPerSession = 3
    /**
     * Holds the lastAttemptTimestamp of the first row in the latest crash batch, saved just before
     * its retry count is raised. A later batch overwrites it.
     */
    private val previousSyncCrashTimestamp = AtomicLong(0L)
    private val previousSyncNonFatalStatsTimestamp = AtomicLong(0L)
    /**
     * Crash sync and non-fatal sync have separate locks, so they can run at the same time, but two
     * syncs of the same type cannot.
     */
    private val nonFatalSyncMutex = Mutex()
    private val crashSyncMutex = Mutex()

    /**
     * value is sent as the errortype query parameter.
     */
    enum class ExceptionType(val value: String) {
        CRASH("fatal"), NONFATAL("nonfatal"), ANR("anr")
    }

    override suspend fun addException(
        exceptionJson: JSONObject,
        isFatal: Boolean,
        isLastCrash: Boolean,
        isAnr: Boolean
    ) {
        // When org tracking is off, the report is dropped without being stored.
        if (!this@ExceptionManagerImpl.appticsUserManager.getOrgTrackingStatus()) {
            DebugLogger.logDebug("Crash tracking for the current customer ID is turned off in the Apptics Console.")
            return
        }
        withContext(Dispatchers.IO) {
            // If no device row is available, the report is dropped without a log.
            val deviceRowId = appticsDeviceManager.syncDeviceInfo()?.rowId ?: return@withContext
            // -1 marks a report stored with no current user.
            val userRowId = appticsUserManager.getCurrentUser()?.rowId ?: -1
            val exceptionString = exceptionJson.toString()
            // ANR reports go into the crash table with no ANR marker, so they are later uploaded
            // under errortype fatal.
            if (isFatal || isAnr) {
                // The last crash is also kept as text under lastCrashInfo, in addition to its
                // database row.
                if (isLastCrash) {
                    storeLastCrash(exceptionString)
                }
                appticsDB.safeDbCall { db ->
                    db.crashDao().insertCrashStats(CrashStats(deviceRowId, userRowId).apply { crashJson = exceptionString; sessionStartTime = AppticsModule.sessionStartTime })
                }
            } else {
                nonFatalMutex.withLock {
                    appticsDB.safeDbCall { db ->
                        db.nonFatalDao().insertNonFatalStats(NonFatalStats(deviceRowId, AppticsModule.sessionStartTime, userRowId).apply { nonFatalJson = exceptionString; sessionStartTime = AppticsModule.sessionStartTime })
                    }
                }
            }
        }
    }

    /**
     * Syncs non-fatals only. Crashes are synced through syncCrashes.
     */
    override suspend fun sendStoredExceptions() {
        withContext(workerDispatcher) {
            nonFatalSyncMutex.withLock {
                syncNonFatalWithBatches()
            }
        }
    }

    private suspend fun sendExceptionsCall(
        isRealTimeNonFatal: Boolean,
        deviceRowId: Int,
        userRowId: Int,
        exceptionType: ExceptionType,
        exceptionRowList: ArrayList<Int>,
        exceptionArray: JSONArray
    ): AppticsResponse = withContext(Dispatchers.IO) {
        // Raises the retry counters of the batch rows and saves the previous timestamp before the
        // request. For ANR it returns null and changes nothing.
        val retryInfo = getRetryInfo(exceptionType, exceptionRowList)
        // After the raise, any found row has retryCount of at least 1, so the log prints for every
        // found batch. It shows the count plus one, so a stored 2 prints as 3.
        if (retryInfo?.retryCount!= null && retryInfo.retryCount != 0) {
            DebugLogger.logDebug("Sending ExceptionDetails attempt rowIds:${exceptionRowList} count = ${retryInfo.retryCount!! + 1}")
        }
        // This is read after getRetryInfo, so it holds the value saved just before this batch's
        // retry update.
        val previousTimestamp = if (exceptionType == ExceptionType.CRASH) {
            previousSyncCrashTimestamp.get()
        } else {
            previousSyncNonFatalStatsTimestamp.get()
        }
        // The auth layer supplies the network client, the token, the device info and the user
        // info. The body is the compressed JWT from buildPayload.
        val callValue = appticsAuthProtocol.makeNetworkRequestWithAuth(deviceRowId, userRowId) { network, token, deviceInfo, userInfo ->
            network.callWith(
                AppticsRequest.Builder("/sdk/v1/${getAppticsAccountKey()}/${getAppticsAppId()}/exceptions/add")
                    .setHeaders(hashMapOf("Authorization" to "Bearer $token", "mapid" to deviceInfo.appticsMapId, "apid" to deviceInfo.appticsApid, "Content-Encoding" to "application/gzip"))
                    .setQueryParams(hashMapOf("errortype" to exceptionType.value, "frameworkid" to deviceInfo.appticsFrameworkId, "appversionid" to deviceInfo.appticsAppVersionId).apply {
                        // A known user is sent with its device id, others with the anonymous id only.
                        if (userInfo != null) put("deviceid", deviceInfo.deviceId) else put("anondeviceid", deviceInfo.anonymousId)
                    })
                    .setBody(buildPayload(deviceInfo, exceptionArray))
                    .build(),
                false
            )
        }
        // Restores the previous attempt timestamp when the exceptions were not delivered.
        if (callValue.statusCode != StatusCodes.SUCCESS) {
            updatePreviousTimestampToDatabase(exceptionRowList, previousTimestamp, exceptionType)
        }
        callValue
    }

    override fun clearExceptions() {
        // Only sets the isLastCrashTracked flag. Stored rows are not touched.
        preferences.edit().putBoolean("isLastCrashTracked",true).apply()
    }

    /**
     * Returns true when work is pending, counting crash rows plus non-fatal groups. It sends
     * nothing itself. A failed database call (null) yields false.
     */
    override suspend fun syncExceptions(): Boolean {
        val nonFatalCountReference = appticsDB.safeDbCall { db ->
            (db.crashDao().getCount() ?: 0) + db.nonFatalDao().getExceptionGroups().size
        }
        return nonFatalCountReference!=null && nonFatalCountReference > 0
    }

    override suspend fun syncCrashes() {
        withContext(workerDispatcher) {
            crashSyncMutex.withLock {
                syncCrashesByBatches()
            }
        }
    }

    private suspend fun syncCrashesByBatches() {
        val crashRef = appticsDB.safeDbCall { db -> db.crashDao().getExceptionGroups() }
        // This is the 60 000 ms wait that applies while the throttling flag is set.
        val retryAwaitPeriod = 60000L
        val canSendRequest = preferences.getLong("lastExceptionsSyncedTime",0)
        // Takes the absolute gap to the last send. For example, a send 10 000 ms ago gives 10000,
        // which falls in 1..15000, so the method returns. A gap of exactly 0 is let through.
        val isAllowedToSend = abs(canSendRequest -System.currentTimeMillis())
        if(isAllowedToSend in 1..15000){
            DebugLogger.logDebug("Crashes cannot be flushed within 15seconds interval.")
            return
        }
        // For example, with the flag set, a gap of 30 000 ms still blocks the sync, while a gap of
        // 70 000 ms lets it proceed.
        if(preferences.getBoolean("isExceptionSyncBlocked",false) && isAllowedToSend< retryAwaitPeriod){
            DebugLogger.logDebug("Crashes cannot be synced at this moment, Throttling Error")
            return
        }
        // Deletes crash rows older than 7 days. The groups were read before this purge, so a group
        // may now find no rows and end in the empty-array log.
        if (!crashRef.isNullOrEmpty()) {
            val retainLimit = Calendar.getInstance().apply {
                add(Calendar.DATE, -7)
            }
            appticsDB.safeDbCall { db -> db.crashDao().deleteCrashStatsBefore(retainLimit.timeInMillis) }
        }
        // A null result means the database call failed, so nothing is synced.
        if (crashRef == null) return
        crashRef.forEach { exceptionHeaders ->
            val crashList = JSONArray()
            val crashRowList = ArrayList<Int>()
            var totallength = 0
            // A cursor of 0 starts at the first row of the group. Each later call passes the last
            // taken rowId to move forward.
            var crashStatsRef = appticsDB.safeDbCall { db ->
                db.crashDao().getNextCrash(exceptionHeaders.deviceRowId, exceptionHeaders.userRowId, 0, exceptionHeaders.firstAttemptTimestamp)
            }
            while (crashStatsRef != null && totallength < maxCrashBodyLength) {
                // Checks the next row's raw length against the current serialised array length.
                // For example, 499 000 plus 1 500 gives 500 500, which is over the cap, so the
                // loop stops. A single row over 500 000 characters never fits, so its group sends
                // nothing.
                if (totallength + crashStatsRef!!.crashJson.length <= maxCrashBodyLength) {
                    crashList.put(JSONObject(crashStatsRef!!.crashJson))
                    crashRowList.add(crashStatsRef!!.rowId)
                    // Recomputed from the whole array, so brackets and commas are counted as well.
                    totallength = crashList.toString().length
                    crashStatsRef = appticsDB.safeDbCall { db ->
                        db.crashDao().getNextCrash(exceptionHeaders.deviceRowId, exceptionHeaders.userRowId, crashStatsRef!!.rowId, exceptionHeaders.firstAttemptTimestamp)
                    }
                } else {
                    DebugLogger.logDebug("AppticsCrashTracker - The crash body length has exceeded ${totallength + crashStatsRef!!.crashJson.length}.")
                    break
                }
            }
            if (crashList.length() > 0) {
                val crashArray = prepareExceptionArray(crashList)
                val crashSyncResponse = sendExceptionsCall(false, exceptionHeaders.deviceRowId, exceptionHeaders.userRowId, ExceptionType.CRASH, crashRowList,crashArray)
                // An UNKNOWN_HOST result leaves the last-send time unchanged, so an offline
                // failure does not start the 15 second wait.
                if(crashSyncResponse.statusCode != StatusCodes.UNKNOWN_HOST){
                    preferences.edit().putLong("lastExceptionsSyncedTime",System.currentTimeMillis()).apply()
                }
                // On throttling, the block flag is set, the batch's attempts are reset to the
                // saved timestamp, and all remaining groups are skipped.
                if(crashSyncResponse.statusCode == AppticsResponse.StatusCodes.URL_THROTTLING_ERROR){
                    preferences.edit().putBoolean("isExceptionSyncBlocked",true).apply()
                    resetCrashAttempts(crashRowList)
                    return
                }else{
                    // Any other response clears the block flag.
                    preferences.edit().putBoolean("isExceptionSyncBlocked",false).apply()
                }
                // Only SUCCESS removes the sent rows. Any other result leaves them
                // to be picked up on a later pass.
                updateCrashWithResponse(crashSyncResponse, crashRowList)
            } else {
                DebugLogger.logDebug("AppticsCrashTracker - Crash Stats Array is Empty.")

            }
        }
    }

    /**
     * Only SUCCESS has an effect. Crash rows are marked as synced here rather than deleted.
     */
    suspend fun updateCrashWithResponse(
        sendCrashStatsResponse: AppticsResponse,
        crashRowList: ArrayList<Int>
    ) {
        appticsDB.safeDbCall { db ->
            when (sendCrashStatsResponse.statusCode) {
                StatusCodes.SUCCESS -> {
                    db.crashDao().markCrashesSynced(crashRowList)
                }
                else -> {
                }
            }
        }
    }

    fun storeLastCrash(lastCrashJson: String?) {
        DebugLogger.logDebug("AppticsCrashTracker - Last crash has been stored.")
        // A null argument is stored as the text "null".
        preferences.edit().putString("lastCrashInfo", lastCrashJson.toString()).apply()
    }

    /**
     * Saves the first row's lastAttemptTimestamp before any change. A row on its first attempt
     * gets retryCount 1 and firstAttemptTimestamp set to now; other rows have retryCount raised by
     * one. The first row is returned after the database update.
     */
    suspend fun updateAndGetCrashStatsData(rowList: ArrayList<Int>): CrashStats? {
        val crashStatsData =
            appticsDB.safeDbCall { db -> db.crashDao().getCrashesWithRowIds(rowList) } as List<CrashStats>?
        if (crashStatsData.isNullOrEmpty()) {
            DebugLogger.logDebug("Engagement with rowId $rowList not found.")
            return null
        } else {
            val currentTime = System.currentTimeMillis()
            previousSyncCrashTimestamp.set(crashStatsData.first().lastAttemptTimestamp)
            crashStatsData.forEach { crashStats ->
                if (crashStats.retryCount == 0) {
                    crashStats.apply {
                        retryCount = 1
                        firstAttemptTimestamp = currentTime
                    }
                } else {
                    crashStats.retryCount++
                }
            }
            appticsDB.safeDbCall { db -> db.crashDao().update(crashStatsData) }
            return crashStatsData.first() as CrashStats
        }
    }

    /**
     * Works like the crash version, but on non-fatal rows and previousSyncNonFatalStatsTimestamp.
     */
    suspend fun updateAndGetNonFatalStatsData(rowList: ArrayList<Int>): NonFatalStats? {
        val nonFatalStatsData =
            appticsDB.safeDbCall { db -> db.nonFatalDao().getNonFatalsWithRowIds(rowList) } as List<NonFatalStats>?
        if (nonFatalStatsData.isNullOrEmpty()) {
            DebugLogger.logDebug("Non fatal with rowId $rowList not found.")
            return null
        } else {
            val currentTime = System.currentTimeMillis()
            previousSyncNonFatalStatsTimestamp.set(nonFatalStatsData.first().lastAttemptTimestamp)
            nonFatalStatsData.forEach { nonFatalStats ->
                if (nonFatalStats.retryCount == 0) {
                    nonFatalStats.apply {
                        retryCount = 1
                        firstAttemptTimestamp = currentTime
                    }
                } else {
                    nonFatalStats.retryCount++
                }
            }
            appticsDB.safeDbCall { db -> db.nonFatalDao().update(nonFatalStatsData) }
            return nonFatalStatsData.first() as NonFatalStats
        }
    }

    /**
     * Only CRASH and NONFATAL update counters. Every send in this class passes one of those two
     * types.
     */
    private suspend fun getRetryInfo(
        exceptionType: ExceptionType,
        rowList: ArrayList<Int>
    ): RetryInfo? {
        return when (exceptionType) {
            ExceptionType.CRASH -> updateAndGetCrashStatsData(rowList)
                .let { RetryInfo(it?.retryCount, it?.firstAttemptTimestamp, it?.lastAttemptTimestamp) }
            ExceptionType.NONFATAL -> updateAndGetNonFatalStatsData(rowList)
                .let { RetryInfo(it?.retryCount, it?.firstAttemptTimestamp, it?.lastAttemptTimestamp) }
            else -> null
        }
    }
    /**
     * Writes the timestamp saved before the failed send back onto the batch rows.
     */
    private suspend fun updatePreviousTimestampToDatabase(
        rowList: ArrayList<Int>,
        previousSyncTimestamp: Long,
        exceptionType: ExceptionType
    ) {
        appticsDB.safeDbCall { db ->
            when (exceptionType) {
                ExceptionType.CRASH -> db.crashDao().updateCrashGroupTimestamps(rowList, previousSyncTimestamp)
                ExceptionType.NONFATAL -> db.nonFatalDao().updateNonFatalGroupTimestamps(rowList, previousSyncTimestamp)
                else -> {
                }
            }
        }
    }

    /**
     * On SUCCESS, non-fatal rows are deleted, while crash rows are only marked as synced.
     */
    private suspend fun updateNonFatalWithResponseBlock(sendCrashStatsResponse: AppticsResponse, rowList: ArrayList<Int>) {
        appticsDB.safeDbCall { db ->
            when (sendCrashStatsResponse.statusCode) {
                StatusCodes.SUCCESS -> {
                    db.nonFatalDao().deleteNonFatalsByIds(rowList)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Each DAO's resetAttempts takes the row list and the saved timestamp in its own argument
     * order.
     */
    suspend fun resetCrashAttempts(rowList : ArrayList<Int>){
        appticsDB.safeDbCall { db -> db.crashDao().resetAttempts(rowList, previousSyncCrashTimestamp.get()) }
    }

    suspend fun resetNonFatalAttempts(rowList : ArrayList<Int>){
        appticsDB.safeDbCall { db -> db.nonFatalDao().resetAttempts(previousSyncNonFatalStatsTimestamp.get(), rowList) }
    }

    /**
     * Runs the same 15 second and 60 second checks as the crash path, but without logs and before
     * the groups are read.
     */
    private suspend fun syncNonFatalWithBatches(){
        val lastSyncedTime = preferences.getLong("lastExceptionsSyncedTime",0)
        val retryAwaitPeriod = 60000L
        val isAllowedToSend = abs(lastSyncedTime -System.currentTimeMillis())
        if(isAllowedToSend in 1..15000){
            return
        }
        if(preferences.getBoolean("isExceptionSyncBlocked",false) && isAllowedToSend< retryAwaitPeriod){
            return
        }
        val nonFatalRef = appticsDB.safeDbCall { db -> db.nonFatalDao().getExceptionGroups() }
        if (!nonFatalRef.isNullOrEmpty()) {
            val retainLimit = Calendar.getInstance().apply {
                add(Calendar.DATE, -7)
            }
            appticsDB.safeDbCall { db -> db.nonFatalDao().deleteNonFatalStatsBefore(retainLimit.timeInMillis) }
        }
        if (nonFatalRef == null) return
        nonFatalRef.forEach { exceptionHeaders ->
            val nonFatalList = JSONArray()
            val rowList = ArrayList<Int>()
            var totallength = 0
            // Here the timestamp comes before the cursor. The cursor 0L starts at the first row,
            // and later calls pass the last taken rowId.
            var nonFatalStatsRef = appticsDB.safeDbCall { db ->
                db.nonFatalDao().getNextNonFatal(exceptionHeaders.deviceRowId, exceptionHeaders.userRowId, exceptionHeaders.firstAttemptTimestamp, 0L)
            }
            // Fills the batch against the same 500 000 character cap as the crash loop, measuring
            // the serialised array length.
            while (nonFatalStatsRef != null && totallength  <maxCrashBodyLength) {
                if (totallength + nonFatalStatsRef!!.nonFatalJson.length <= maxCrashBodyLength) {
                    nonFatalList.put(JSONObject(nonFatalStatsRef!!.nonFatalJson))
                    rowList.add(nonFatalStatsRef!!.rowId)
                    totallength = nonFatalList.toString().length
                    nonFatalStatsRef = appticsDB.safeDbCall { db ->
                        db.nonFatalDao().getNextNonFatal(exceptionHeaders.deviceRowId, exceptionHeaders.userRowId, exceptionHeaders.firstAttemptTimestamp, nonFatalStatsRef!!.rowId.toLong())
                    }
                } else {
                    DebugLogger.logDebug("AppticsCrashTracker - The crash body length has exceeded ${totallength + nonFatalStatsRef!!.nonFatalJson.length}.")
                    break
                }
            }
            if (nonFatalList.length() > 0) {
                val nonFatalArray = prepareExceptionArray(nonFatalList)
                val crashStatsResponse = sendExceptionsCall(false, exceptionHeaders.deviceRowId, exceptionHeaders.userRowId, ExceptionType.NONFATAL, rowList,nonFatalArray)
                if(crashStatsResponse.statusCode != StatusCodes.UNKNOWN_HOST){
                    preferences.edit().putLong("lastExceptionsSyncedTime",System.currentTimeMillis()).apply()
                }
                // On throttling, the flag is set, the attempts are reset and the remaining groups
                // are skipped, as in the crash path.
                if(crashStatsResponse.statusCode == AppticsResponse.StatusCodes.URL_THROTTLING_ERROR){
                    preferences.edit().putBoolean("isExceptionSyncBlocked",true).apply()
                    resetNonFatalAttempts(rowList)
                    return
                }
                else{
                    preferences.edit().putBoolean("isExceptionSyncBlocked",false).apply()
                }
                updateNonFatalWithResponseBlock(crashStatsResponse, rowList)
            } else {
                DebugLogger.logDebug("AppticsCrashTracker - Non fatal Stats Array is Empty.")
            }
        }
    }

    /**
     * Wraps the device metadata and the batch as meta and exceptiondetails, then returns them as a
     * compressed JWT string from createCompressedJwt.
     */
    private fun buildPayload(
        appticsDeviceInfo: AppticsDeviceInfo,
        payload: JSONArray
    ): String {
        val jsonObject = JSONObject().apply {
            put("meta", appticsDeviceInfo.toJson())
            put("exceptiondetails", payload)
        }
        return context.createCompressedJwt(jsonObject.toString())
    }

    companion object {

         /**
          * Entries that already have errortype are copied as they are. All others are rewritten in
          * place into the upload field names.
          */
         fun prepareExceptionArray(array : JSONArray): JSONArray {
            val modifiedArray = JSONArray()
            for (i in 0 until array.length()) {
                if (array.optJSONObject(i).has("errortype")) {
                    modifiedArray.put(array.optJSONObject(i))
                } else {
                    val json = array.getJSONObject(i)
                    // For a React Native entry, reactnativemessage becomes message, errortype is
                    // set to reactnative, and numberofoccurance is dropped.
                    if (json.has("reactnativemessage")) {
                        json.renameKey("reactnativemessage", "message")
                        json.put("errortype", "reactnative")
                        json.remove("numberofoccurance")
                    } else {
                        // For a native entry, crash or nonfatal becomes message. If both keys
                        // exist, nonfatal overwrites the message taken from crash.
                        json.renameKey("crash", "message")?.renameKey("nonfatal", "message")
                        json.remove("networkbandwidth")
                        // This must run before happendat is renamed below, because get throws
                        // JSONException for a missing key. A native entry without happendat also
                        // throws here.
                        json.put("listofhappenedtime", json.get("happendat"))
                        json.put("errortype", "native")
                        json.renameKey("batteryin", "batterystatus")
                    }
                    // Both rewritten entry kinds are sent with happenedcount 1.
                    json.put("happenedcount", 1)
                    json.renameKey("happendat", "happenedat")
                    modifiedArray.put(json)
                }
            }
            return modifiedArray
        }
        /**
         * Does nothing when oldKey is missing and overwrites newKey if it already exists. It
         * returns the same object, so calls can be chained.
         */
        fun JSONObject.renameKey(oldKey: String, newKey: String): JSONObject {
            val value = this.opt(oldKey)
            if (value != null) {
                this.remove(oldKey)
                this.put(newKey, value)
            }
            return this
        }
    }
}
