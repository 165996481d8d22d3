/*
 * Builds and sends the update request for an anonymous device. The device's registration body is
 * serialized to JSON and wrapped in a JWT, then sent with the caller's bearer token, the device's
 * map, apid and anonymous ids, and the app's account key, app id, key and id. Any throwable, from
 * building or sending, becomes a failure response.
 */
package com.zoho.apptics.core.device

import com.zoho.apptics.core.createJwt
import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.getAppticsId
import com.zoho.apptics.core.getAppticsKey
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsResponse

internal suspend fun AppticsDeviceManagerImpl.updateAnonymousDeviceResponse(deviceInfo: AppticsDeviceInfo, jwtToken: String):AppticsResponse{
    return try{
        val deviceDetails = deviceInfo.getDeviceRegistrationBodyJson().toString()
        val jwt = createJwt(context, deviceDetails)
        appticsNetwork.callWith(
            AppticsHttpService.buildRequest(
                "Bearer $jwtToken",
                deviceInfo.appticsMapId,
                deviceInfo.appticsApid,
                deviceInfo.anonymousId,
                jwt,
                getAppticsAccountKey(),
                getAppticsAppId(),
                getAppticsKey(context),
                getAppticsId(context)
            ),
            false
        )
    }catch (e:Throwable){
        AppticsResponse.createFailure()
    }
}
