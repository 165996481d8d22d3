package com.zoho.apptics.core.network

/**
 * Builds the token, updates and feedback-attachment requests. Paths follow the SDK's other requests
 * (/sdk/v1/<account key>/<app id>/…); the signed JWT goes as the body.
 */
internal object AppticsHttpService {

    /**
     * A fresh token for a device that has none yet; baseUrl is prepended by AppticsRequest itself.
     */
    fun fetchTokenRequest(baseUrl: String, apiPath: String, rsaEncKey: String, jwt: String, accountKey: String, appId: String, appKey: String, appticsId: String) =
        tokenRequest("fetch", hashMapOf("uid" to rsaEncKey, "appkey" to appKey, "inputid" to appticsId), jwt, accountKey, appId)

    /**
     * A refreshed token for a stored one.
     */
    fun createRequest(appVersionId: String, deviceType: String, encRandom: String, body: String, accountKey: String, appId: String, appKey: String, appticsId: String) =
        tokenRequest("refresh", hashMapOf("uid" to encRandom, "appkey" to appKey, "inputid" to appticsId, "appversionid" to appVersionId, "devicetype" to deviceType), body, accountKey, appId)

    private fun tokenRequest(action: String, headers: HashMap<String, String>, jwt: String, accountKey: String, appId: String) =
        AppticsRequest.Builder("/sdk/v1/$accountKey/$appId/token/$action").setHeaders(headers).setBody(jwt).build()

    /**
     * The module updates (app update, remote config, rate us, cross promotion) for a device.
     */
    fun createRequest(bearerToken: String, mapId: String, apid: String, deviceId: String, jwt: String, accountKey: String, appId: String, frameworkId: String, appVersionId: String, orgId: String?) =
        AppticsRequest.Builder("/sdk/v1/$accountKey/$appId/updates/fetch")
            .setHeaders(hashMapOf("Authorization" to bearerToken, "mapid" to mapId, "apid" to apid))
            .setQueryParams(hashMapOf("deviceid" to deviceId, "frameworkid" to frameworkId, "appversionid" to appVersionId).apply { orgId?.let { put("customergroupid", it) } })
            .setBody(jwt)
            .build()

    /**
     * One attachment (log, diagnostics or image file) of a feedback the server has accepted.
     */
    fun createRequest(bearerToken: String, mapId: String, apid: String, feedbackId: Long, accountKey: String, appId: String, multipart: AppticsRequest.AppticsMultiPartFormData, frameworkId: String, appVersionId: String) =
        AppticsRequest.Builder("/sdk/v1/$accountKey/$appId/feedback/attachment/add")
            .setHeaders(hashMapOf("Authorization" to bearerToken, "mapid" to mapId, "apid" to apid))
            .setQueryParams(hashMapOf("feedid" to feedbackId.toString(), "frameworkid" to frameworkId, "appversionid" to appVersionId))
            .setMultipart(multipart)
            .build()
}
