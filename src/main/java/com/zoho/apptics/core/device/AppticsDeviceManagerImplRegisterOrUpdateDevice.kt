/*
 * Sends a device registration or update request and, on success, applies the server reply to the
 * given AppticsDeviceInfo. The device's registration JSON becomes a JWT body, which is joined with
 * a bearer token and ids into a register request sent through appticsNetwork.
 */
package com.zoho.apptics.core.device

import com.zoho.apptics.core.createJwt
import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.getAppticsId
import com.zoho.apptics.core.getAppticsKey
import com.zoho.apptics.core.rsaEncrypt
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsResponse

internal suspend fun AppticsDeviceManagerImpl.registerOrUpdateDevice(
    deviceInfo: AppticsDeviceInfo,
    jwtToken: String,
    isMigration: Boolean,
    isUpdate: Boolean
): AppticsResponse {
    // Any exception yields null here and so a createFailure response; a non-success reply is
    // returned unchanged.
    return runCatching {
        val oldJwtInfo = deviceInfo.getDeviceRegistrationBodyJson().toString()
        val requestBodyJwt = createJwt(context, oldJwtInfo)
        // A first registration sends isAppSecretEmpty true and no appticsIamId; an update sends
        // false plus deviceId; a migration sends true plus deviceId.
        val request = AppticsHttpService.buildRegisterRequest(
            uniqueToken = "Bearer $jwtToken",
            appticsMapId = deviceInfo.appticsMapId,
            appticsApid = deviceInfo.appticsApid,
            appticsUid = context.rsaEncrypt(deviceInfo.uuid),
            isAppSecretEmpty = isMigration || !isUpdate,
            appticsDeviceRowId = trackingState.deviceRowId.toString(),
            appticsIamId = if (isUpdate || isMigration) deviceInfo.deviceId else null,
            jwtToken = requestBodyJwt,
            accountKey = getAppticsAccountKey(),
            appId = getAppticsAppId(),
            appKey = getAppticsKey(context),
            inputId = getAppticsId(context)
        )
        appticsNetwork.callWith(
            request,
            false
        )
    }.getOrNull()?.also { response ->
        if (response.isSuccess) {
            trackingState.syncInProgress = false
            // isNew is !isUpdate, so a migration with isUpdate false is applied as new.
            deviceInfo.applyResponse(response.dataJson, isNew = !isUpdate)
        }
    } ?: AppticsResponse.createFailure()
}
