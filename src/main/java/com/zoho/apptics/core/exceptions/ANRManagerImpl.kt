/*
 * Stores ANR reports in the local database and later uploads them in batches, one batch per
 * device-and-user group. recordANR saves each report in the background, tagged with the synced
 * device row and the current user. syncANR runs under a mutex. It prunes stale rows, collects each
 * group's rows into a JSON array and marks them as attempted. It then sends them as a compressed
 * JWT through the auth protocol and deletes or penalises the rows according to the response.
 * previousSyncANRStatsTimestamp carries a batch's earlier attempt time from the marking step to
 * the failure and throttling handling.
 */
package com.zoho.apptics.core.exceptions

import android.content.Context
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsDBWrapper
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.createCompressedJwt
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.device.AppticsDeviceTrackingState
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.network.AppticsAuthProtocol
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.user.AppticsUserManager
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal class ANRManagerImpl(
    private val context: Context,
    private val appticsDB: AppticsDBWrapper,
    private val appticsDeviceManager: AppticsDeviceManager,
    appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl,
    private val appticsAuthProtocol: AppticsAuthProtocol,
    private val appticsUserManager: AppticsUserManager
) : ANRManager {
    private val appticsDeviceTrackingState: AppticsDeviceTrackingState = appticsDeviceTrackingState
    /**
     * Used together with the isLocked check in syncANR, so a sync that arrives while another holds
     * the lock returns at once instead of queuing behind it.
     */
    private val anrMutex = Mutex()
    /**
     * Failure count at which rows are removed, applied both in the pruning step and after a failed
     * upload.
     */
    private val syncFailedThreshold = 3
    /**
     * Holds the first batch row's lastAttemptTimestamp as read before the current attempt
     * overwrote it. It is shared across groups, and each group's marking step replaces it.
     */
    private val previousSyncANRStatsTimestamp = AtomicLong(0L)

    override fun recordANR(anrStatsJSONObject: JSONObject, timestamp: Long) {
        // Fire-and-forget: the caller returns at once. If the device info cannot be synced, the
        // report is dropped without being stored, and a missing user is recorded as -1.
        CoroutineScope(Dispatchers.IO).launch {
            val deviceRowId = appticsDeviceManager.syncDeviceInfo()?.rowId ?: return@launch
            val userRowId = appticsUserManager.getCurrentUser()?.rowId ?: -1
            val anrStats = ANRStats(deviceRowId, timestamp, userRowId).apply {
                anrJson = anrStatsJSONObject.toString()
                sessionStartTime = AppticsModule.sessionStartTime
            }
            safeDbCall(appticsDB) { anrDao().insertAnrStats(anrStats) }
        }
    }

    /**
     * The body is {"meta": device info, "exceptiondetails": the ANR array}, serialised and passed
     * through createCompressedJwt.
     */
    private fun buildPayload(exceptionsJson: JSONArray, deviceMetaJson: AppticsDeviceInfo): String {
        val payloadObject = JSONObject()
        payloadObject.put("meta", deviceMetaJson.toJson())
        payloadObject.put("exceptiondetails", exceptionsJson)
        return context.createCompressedJwt(payloadObject.toString())
    }

    /**
     * Marks every given row as attempted and returns the first one. For example, a row with
     * retryCount 0 becomes 1 and gets firstAttemptTimestamp = now, while a row at 2 becomes 3.
     * Every row gets lastAttemptTimestamp = now.
     */
    private suspend fun updateAndGetANRStatsDataForSync(rowIds: ArrayList<Int>): ANRStats? {
        val anrStatsDBArray =
            safeDbCall(appticsDB) {
                anrDao().getAnrsByIds(rowIds)
            }

        // The shared timestamp is left untouched when nothing is found.
        if (anrStatsDBArray.isNullOrEmpty()) {
            DebugLogger.logDebug("Non fatal with rowId $rowIds not found.")
            return null
        }

        val currentTimeStamp = System.currentTimeMillis()
        // Captured before the loop below overwrites lastAttemptTimestamp with the current time.
        previousSyncANRStatsTimestamp.set(anrStatsDBArray.first().lastAttemptTimestamp)
        for (exceptionStats in anrStatsDBArray) {
            if (exceptionStats.retryCount == 0) {
                exceptionStats.retryCount = 1
                exceptionStats.firstAttemptTimestamp = currentTimeStamp
            } else {
                exceptionStats.retryCount++
            }
            exceptionStats.lastAttemptTimestamp = currentTimeStamp
        }
        // Update the db with retry attempts and their timestamps
        safeDbCall(appticsDB) { anrDao().updateAnrStats(anrStatsDBArray) }

        return anrStatsDBArray.first()
    }

    /**
     * Writes the given timestamp back onto the groups of the given rows. Used after a failed
     * upload to restore the pre-attempt time.
     */
    private suspend fun updatePreviousSyncANRStatsTimestampToDatabase(
        rowIds: ArrayList<Int>,
        timestamp: Long
    ) = safeDbCall(appticsDB) { anrDao().updateAnrGroupTimestamps(rowIds, timestamp) }

    /**
     * Passes the saved pre-attempt timestamp with the row ids to the DAO's retry-count reset for
     * those groups.
     */
    suspend fun resetAttemptsANR(rowIds: ArrayList<Int>) {
        safeDbCall(appticsDB) {
            anrDao().updateRetryCountsForAnrGroups(rowIds, previousSyncANRStatsTimestamp.get())
        }
    }

    suspend fun syncANR() {
        if (anrMutex.isLocked)
            return
        anrMutex.withLock {
            // A null result from the database call ends this sync without uploading anything.
            val anrGroups = safeDbCall(appticsDB) { anrDao().getANRGroups() }
                ?: return@withLock
            // Deleting old ANRs
            if (anrGroups.isNotEmpty()) {
                // Example: run on the 10th at 14:00, the cutoff becomes the 3rd at 14:00.
                val calendar = Calendar.getInstance()
                // Cutoff is seven days before now; rows that failed syncFailedThreshold times go too.
                calendar.add(Calendar.DAY_OF_MONTH, -7)
                safeDbCall(appticsDB) {
                    anrDao().deleteOldANR(calendar.timeInMillis)
                    anrDao().deleteANRWithSyncFailedThreshold(syncFailedThreshold)
                }
            }
            // Each group becomes its own request, built from that group's device and user row ids
            // and its firstAttemptTimestamp.
            anrGroups.forEach { anrGroup ->
                val jsonArray = JSONArray()
                val rowIds = arrayListOf<Int>()
                // Cursor-style walk: starts with cursor 0, then passes each fetched rowId as the
                // next cursor until the DAO returns null.
                var anrStats = safeDbCall(appticsDB) {
                    anrDao().getNextAnrStats(anrGroup.deviceRowId, anrGroup.userRowId, 0, anrGroup.firstAttemptTimestamp)
                }

                while (anrStats != null) {
                    jsonArray.put(JSONObject(anrStats.anrJson))
                    rowIds.add(anrStats.rowId)
                    // Fetches the ANR that follows the current one in this group
                    anrStats = safeDbCall(appticsDB) {
                        anrDao().getNextAnrStats(anrGroup.deviceRowId, anrGroup.userRowId, anrStats!!.rowId, anrGroup.firstAttemptTimestamp)
                    }
                }

                // A group with no rows sends no request.
                if (jsonArray.length() > 0) {
                    val deviceId = anrGroup.deviceRowId
                    val orgId = anrGroup.userRowId

                    val response = withContext(Dispatchers.IO) {
                        // Attempt counts and timestamps are written before the request, so they
                        // rise even when the request later fails.
                        updateAndGetANRStatsDataForSync(rowIds)
                        val anrResponse = appticsAuthProtocol.makeNetworkRequestWithAuth(deviceId, orgId) { network, token, deviceInfo, userInfo ->
                            network.callWith(
                                AppticsRequest.Builder("/sdk/v1/${getAppticsAccountKey()}/${getAppticsAppId()}/exceptions/add")
                                    .setHeaders(hashMapOf("Authorization" to "Bearer $token", "mapid" to deviceInfo.appticsMapId, "apid" to deviceInfo.appticsApid, "Content-Encoding" to "application/gzip"))
                                    .setQueryParams(hashMapOf("errortype" to ExceptionManagerImpl.ExceptionType.ANR.value, "frameworkid" to deviceInfo.appticsFrameworkId, "appversionid" to deviceInfo.appticsAppVersionId).apply {
                                        // A known user sends the device id; otherwise the
                                        // anonymous id is sent.
                                        if (userInfo != null) put("deviceid", deviceInfo.deviceId) else put("anondeviceid", deviceInfo.anonymousId)
                                    })
                                    .setBody(buildPayload(jsonArray, deviceInfo))
                                    .build(),
                                false
                            )
                        }
                        // On failure, the groups' timestamps go back to the value saved before
                        // this attempt.
                        if (!anrResponse.isSuccess) {
                            updatePreviousSyncANRStatsTimestampToDatabase(rowIds, previousSyncANRStatsTimestamp.get())
                        }
                        anrResponse
                    }

                    // Throttling resets the attempts and ends the whole sync, so remaining groups
                    // wait for a later call. These rows are neither deleted nor counted as failed.
                    if (response.statusCode == AppticsResponse.StatusCodes.URL_THROTTLING_ERROR) {
                        resetAttemptsANR(rowIds)
                        return@withLock
                    }
                    updateANRResponseWithDB(response, rowIds)
                } else {
                    DebugLogger.logDebug("AppticsCrashTracker - ANR Stats Array is Empty.")
                }
            }
        }
    }

    /**
     * Returns whatever safeDbCall yields for the block.
     */
    suspend fun updateANRResponseWithDB(
        response: AppticsResponse,
        rowIds: ArrayList<Int>
    ) = safeDbCall(appticsDB) {
        // Sent rows are deleted on success; on failure their count is raised and rows that failed
        // syncFailedThreshold times are dropped.
        if (response.isSuccess) {
            anrDao().deleteAnrGroupsByIds(rowIds)
        } else {
            anrDao().incrementSyncFailedCounter(rowIds)
            anrDao().deleteANRWithSyncFailedThreshold(syncFailedThreshold)
        }
    }
}
