/*
 * Builds and sends one engagement upload for a stored engagement row, then records when the push
 * was attempted. Invoke adds device metadata to the payload, compresses it, and reads the row's
 * retry stats from the manager. It then picks one of two request builders: a fixed versioned
 * endpoint when the payload holds an events list whose first item has a numeric "event" field,
 * otherwise an account- and app-scoped path that switches to a debug path in debug mode. Identity
 * goes into query parameters: device, org and user ids when user info is present, or the anonymous
 * device id when it is absent. After the network call returns, the start time captured before
 * sending is written back through the manager.
 */
package com.zoho.apptics.core.engage

import com.zoho.apptics.common.Apptics
import com.zoho.apptics.core.getAppticsDataProcessor
import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.createCompressedJwt
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.network.AppticsNetwork
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.user.AppticsUserInfo
import org.json.JSONArray
import org.json.JSONObject

internal class SendEngagementsAppticsResponse(private val manager:AppticsEngagementManagerImpl,private val engagementRowId:Int,private val payload:JSONObject) {

    suspend operator fun invoke(network:AppticsNetwork,authToken:String,deviceInfo:AppticsDeviceInfo,userInfo:AppticsUserInfo?):AppticsResponse{
        // The payload is changed in place, so a second invoke overwrites "meta"; the !! throws
        // NullPointerException if toJson returns null.
        payload.put("meta",deviceInfo.toJson()!!)
        val compressedAPIpayload = manager.context.createCompressedJwt(payload.toString())
        // Stats are null when the row has no record; retry count and both timestamps are then
        // null, and their query parameters are left out.
        val engagementRequestStats = manager.getEngagementStats(engagementRowId)
        val retryCount = engagementRequestStats?.retryCount
        val firstAttemptTimestamp = engagementRequestStats?.firstAttemptTimestamp
        val lastAttemptTimestamp = engagementRequestStats?.lastAttemptTimestamp
        // Taken before the request is built, so the saved value marks when the push started, not
        // when the response arrived.
        val pushAttemptAT = System.currentTimeMillis()
        // Example: {"events":[{"event":12}]} goes to sendEvenTRequest, while {"events":[]}, a
        // missing "events" key, or a first item without an "event" value readable as a long goes
        // to sendCompressedRequest; the org id is sent only for a known user with a non-blank id.
        val request = if(payload.has("events") && payload.getJSONArray("events").length()!=0 && payload.getJSONArray("events").isValidEventList()) sendEvenTRequest(bearerToken = "Bearer $authToken", mapId = deviceInfo.appticsMapId, apid = deviceInfo.appticsApid, appticsDeviceId = if(userInfo!=null) deviceInfo.deviceId else null, appticsOrgId = if(userInfo!=null && userInfo.appticsOrgId.isNotBlank()) userInfo.appticsOrgId else null, anonymousDeviceId = if(userInfo==null) deviceInfo.anonymousId else null, appticsUserId = userInfo?.appticsUserId, body = compressedAPIpayload,retryCount =retryCount ,firstAttemptTimestamp = firstAttemptTimestamp, sentTimestamp =lastAttemptTimestamp)
        else sendCompressedRequest(bearerToken = "Bearer $authToken", mapId = deviceInfo.appticsMapId, apid = deviceInfo.appticsApid, appticsDeviceId = if(userInfo!=null) deviceInfo.deviceId else null, appticsOrgId = if(userInfo!=null && userInfo.appticsOrgId.isNotBlank()) userInfo.appticsOrgId else null, anonymousDeviceId = if(userInfo==null) deviceInfo.anonymousId else null, appticsUserId = userInfo?.appticsUserId, body = compressedAPIpayload, appticsAccountKey = getAppticsAccountKey(), appticsAppId = getAppticsAppId(),appticsVersionId = deviceInfo.appticsAppVersionId,appticsFrameworkId = deviceInfo.appticsFrameworkId,retryCount =retryCount ,firstAttemptTimestamp = firstAttemptTimestamp, sentTimestamp =lastAttemptTimestamp)

        // apply hands back the response unchanged; the timestamp update runs once callWith
        // returns, whatever the response status.
        return network.callWith(request = request, withAggressiveTimeout = false).apply {
            this@SendEngagementsAppticsResponse.manager.updatePreviousSyncEngagementStatsTimestampToDatabase(engagementRowId, pushAttemptAT)
        }
    }

    // True when the first event carries a numeric "event" field.
    private fun JSONArray.isValidEventList(): Boolean {
        // Any exception maps to false, whether from a non-object first item or from an "event"
        // field that is missing or not numeric.
        return try {
            getJSONObject(0).getLong("event")
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Uses a fixed path and, unlike sendCompressedRequest, sends no account key, app id, app
     * version id or framework id.
     */
    private fun sendEvenTRequest(bearerToken:String, mapId:String, apid:String, appticsDeviceId:String?, appticsOrgId:String?, anonymousDeviceId:String?, appticsUserId:String?, body:String, retryCount:Int?, firstAttemptTimestamp:Long?, sentTimestamp:Long?):AppticsRequest{
        val builder = AppticsRequest.Builder("/sdk/api/apptics/v1_1/engagement/add")
        val headers = hashMapOf("Authorization" to bearerToken, "mapid" to mapId)
        headers["apid"] = apid
        headers["Content-Encoding"] = "application/gzip"
        builder.setHeaders(headers)
        // Only non-null values are added; "lst" carries the stored last attempt time, not the
        // current one.
        val queryParams = HashMap<String, String>()
        if (appticsDeviceId != null) queryParams["deviceid"] = appticsDeviceId
        if (anonymousDeviceId != null) queryParams["anondeviceid"] = anonymousDeviceId
        if (appticsOrgId != null) queryParams["customergroupid"] = appticsOrgId
        if (appticsUserId != null) queryParams["userid"] = appticsUserId
        if (retryCount != null) queryParams["attempt"] = retryCount.toString()
        if (firstAttemptTimestamp != null) queryParams["firstattempttime"] = firstAttemptTimestamp.toString()
        if (sentTimestamp != null) queryParams["lst"] = sentTimestamp.toString()
        builder.setQueryParams(queryParams)
        builder.setBody(body)
        return builder.build()
    }

    private fun sendCompressedRequest(bearerToken:String, mapId:String, apid:String, appticsDeviceId:String?, appticsOrgId:String?, anonymousDeviceId:String?, appticsUserId:String?, body:String, appticsAccountKey:String, appticsAppId:String, appticsVersionId:String, appticsFrameworkId:String, retryCount:Int?, firstAttemptTimestamp:Long?, sentTimestamp:Long?):AppticsRequest{
        // Kotlin's toBoolean is true only for a case-insensitive "true", so any other value
        // selects the normal path.
        val isDebug = getAppticsDataProcessor().getDebugMode().toBoolean()
        // Example: account key "k" and app id "a" give "/sdk/v1/k/a/debug/engagement/add" in debug
        // mode and "/sdk/v1/k/a/engagement/add" otherwise.
        val path = if (isDebug) "/sdk/v1/$appticsAccountKey/$appticsAppId/debug/engagement/add" else "/sdk/v1/$appticsAccountKey/$appticsAppId/engagement/add"
        val builder = AppticsRequest.Builder(path)
        val headers = hashMapOf("Authorization" to bearerToken, "mapid" to mapId)
        headers["apid"] = apid
        headers["Content-Encoding"] = "application/gzip"
        builder.setHeaders(headers)
        val queryParams = HashMap<String, String>()
        if (appticsDeviceId != null) queryParams["deviceid"] = appticsDeviceId
        if (anonymousDeviceId != null) queryParams["anondeviceid"] = anonymousDeviceId
        if (appticsOrgId != null) queryParams["customergroupid"] = appticsOrgId
        // App version and framework ids are always sent, unlike the optional identity and retry
        // fields.
        queryParams["appversionid"] = appticsVersionId
        queryParams["frameworkid"] = appticsFrameworkId
        if (appticsUserId != null) queryParams["userid"] = appticsUserId
        if (retryCount != null) queryParams["attempt"] = retryCount.toString()
        if (firstAttemptTimestamp != null) queryParams["firstattempttime"] = firstAttemptTimestamp.toString()
        if (sentTimestamp != null) queryParams["lst"] = sentTimestamp.toString()
        // The device name is added only in debug mode, and only when one is set.
        if (isDebug) {
            val deviceName = Apptics.getDebugDeviceName()
            if (deviceName != null) queryParams["devicename"] = deviceName
        }
        builder.setQueryParams(queryParams)
        builder.setBody(body)
        return builder.build()
    }

}
