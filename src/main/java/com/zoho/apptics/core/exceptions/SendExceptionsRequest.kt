/*
 * Sends one exception upload for a batch of rows, with exceptionType choosing the crash or
 * non-fatal kind, authorised with a bearer token. Identity fields depend on user data: with a
 * user, the device id, user id and a non-blank org id are sent; without one, only the anonymous id
 * is sent. Retry details for the processed rows go with the request, and after the call their
 * previous-attempt timestamp is stored.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsNetwork
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.user.AppticsUserInfo
import org.json.JSONArray

suspend fun ExceptionManagerImpl.sendExceptionsRequest(
    network: AppticsNetwork, token: String,
    deviceData: AppticsDeviceInfo, userData: AppticsUserInfo?,
    exceptionType: ExceptionManagerImpl.ExceptionType, processedRows: ArrayList<Int>,
    crashStatsArray: JSONArray
): AppticsResponse {
    // When retryInfo is null, the retry count and both attempt timestamps are sent as null.
    val retryInfo = getRetryInfo(exceptionType, processedRows)
    // Taken before the network call, so the stored time marks when this attempt began.
    val currentTimeStamp = System.currentTimeMillis()
    val isDebugView = AppticsModule.isDebugViewEnabled()
    val request = with(AppticsHttpService) {
        buildRequest(
            isDebugView, exceptionType.value,
            "Bearer $token", deviceData.appticsMapId,
            deviceData.appticsApid, context.packageName,
            deviceId = if (userData != null) deviceData.deviceId else null,
            anonymousId = if (userData == null) deviceData.anonymousId else null,
            orgId = if (userData != null && userData.appticsOrgId.isNotBlank()) userData.appticsOrgId else null,
            userId = if (userData != null) userData.appticsUserId else null,
            buildExceptionsBody(crashStatsArray, deviceData),
            appticsAccountKey = getAppticsAccountKey(),
            appticsAppId = getAppticsAppId(),
            appticsFrameworkId = deviceData.appticsFrameworkId,
            appticsAppVersionId = deviceData.appticsAppVersionId,
            retryCount = retryInfo?.retryCount,
            firstAttemptTimestamp = retryInfo?.firstAttemptTimestamp,
            lastAttemptTimestamp = retryInfo?.lastAttemptTimestamp
        )
    }

    val response = network.callWith(request, true)
    // Runs whatever the response status, so failed attempts still record their time; only an
    // exception from callWith skips it.
    updatePreviousTimestampToDatabase(processedRows, currentTimeStamp, exceptionType)
    return response
}
