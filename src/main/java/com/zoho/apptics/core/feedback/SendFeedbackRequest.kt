/*
 * Sends a feedback to the add endpoint. Device metadata and the feedback JSON are packed into a
 * compressed JWT and passed as the feedinfo query parameter, while the auth token, map id and ap
 * id go in headers. Which identity fields are sent depends on whether user info is present. A
 * guest MAM is RSA-encrypted into a header only when it is non-empty.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.createCompressedJwt
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.network.AppticsNetwork
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.rsaEncrypt
import com.zoho.apptics.core.user.AppticsUserInfo
import java.net.URLEncoder
import org.json.JSONObject

internal suspend fun FeedbackManagerImpl.sendFeedbackRequest(
    network: AppticsNetwork,
    authToken: String,
    deviceInfo: AppticsDeviceInfo,
    userInfo: AppticsUserInfo?,
    feedbackEntity: FeedbackEntity
): AppticsResponse {
    val feedBack = JSONObject()
    // Throws if the device info yields no JSON.
    val deviceInfoJson = deviceInfo.toJson()!!
    feedBack.put("meta", deviceInfoJson)
    feedBack.put("feedinfo", JSONObject(feedbackEntity.feedInfoJson))
    val finalAuthToken = "Bearer " + authToken

    val appticsMapId = deviceInfo.appticsMapId
    val apid = deviceInfo.appticsApid
    var mam: String? = null

    if (feedbackEntity.guestMam.isNotEmpty()) {
        mam = context.rsaEncrypt(feedbackEntity.guestMam)
    }

    var deviceId: String? = null

    var customerGroupId: String? = null

    var anonDeviceId: String? = null

    var userId: String? = null

    // Signed-in users send deviceid, userid and, for a non-blank org, customergroupid. Without
    // user info only anondeviceid is sent, so the two device ids never appear together.
    if (userInfo != null) {
        deviceId = deviceInfo.deviceId
        if (userInfo.appticsOrgId.isNotBlank()) {
            customerGroupId = userInfo.appticsOrgId
        }

        userId = userInfo.appticsUserId
    } else {
        anonDeviceId = deviceInfo.anonymousId
    }

    // The whole meta-plus-feedinfo JSON becomes one JWT string, which is percent-encoded below for
    // the query.
    val jwt = context.createCompressedJwt(feedBack.toString())

    val queryParams = hashMapOf(
        "appversionid" to deviceInfo.appticsAppVersionId,
        "frameworkid" to deviceInfo.appticsFrameworkId,
        "feedinfo" to URLEncoder.encode(jwt)
    )

    deviceId?.run {
        queryParams["deviceid"] = this
    }

    anonDeviceId?.run {
        queryParams["anondeviceid"] = this
    }

    customerGroupId?.run {
        queryParams["customergroupid"] = this
    }

    userId?.run {
        queryParams["userid"] = this
    }

    // For example, account key K and app id A give the path /sdk/v1/K/A/feedback/add.
    val request = AppticsRequest.Builder(
        "/sdk/v1/".plus(getAppticsAccountKey())
            .plus("/").plus(getAppticsAppId())
            .plus("/feedback/").plus("add")
    )
        .setHeaders(
            hashMapOf(
                "Authorization" to finalAuthToken,
                "mapid" to appticsMapId,
                "apid" to apid
            ).apply {
                if (mam != null) {
                    put("guestmam", mam)
                }

                // This header is added on every request, whether or not guestmam is set.
                put("Content-Encoding", "application/gzip")
            }
        )
        .setQueryParams(
            queryParams
        )
        .build()

    return network.callWith(request, false)
}
