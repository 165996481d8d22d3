/*
 * Syncs one stored device record, looked up by row id, with the server in stages: registration
 * when the device id or anonymous id is empty, otherwise a device update when the record is dirty,
 * then an anonymous-device update when the anon-dirty flag is set. Each stage first fetches a JWT
 * from jwtManager and returns a failure early if the database read or token fetch fails.
 * Successful calls store returned tokens through jwtManager and clear the matching dirty flags in
 * the database, so a later run repeats only unfinished work.
 */
package com.zoho.apptics.core.device

import com.zoho.apptics.core.isNetworkConnected
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.safeDbCall

internal suspend fun AppticsDeviceManagerImpl.syncDeviceWorker(forceJwtRefresh: Boolean, deviceRowId: Int): AppticsResponse {
    val deviceInfo =
        safeDbCall(appticsDb) { deviceDao().getDeviceInfoWithRowId(deviceRowId) }
            ?: return AppticsResponse.createFailure()
    
    // Device id or anonymous id is still missing, so the device has to be registered.
    if (deviceInfo.deviceId.isEmpty() || deviceInfo.anonymousId.isEmpty()) {
        // Only registration checks connectivity up front; the later stages go straight to fetching
        // a token.
        if (isNetworkConnected(context).not()) {
            return AppticsResponse.createFailure()
        }
        
        // Keeps the device id from before the server call, used below to look up the token already
        // stored for it.
        val existingDeviceId = deviceInfo.deviceId
        val tokenInfo = jwtManager.fetchJwt(deviceInfo.deviceId, forceJwtRefresh)
            ?: return AppticsResponse.createFailure()

        val currentTime = System.currentTimeMillis()

        // An empty device id needs full registration; otherwise only the anonymous id is missing,
        // so an anonymous registration is sent.
        val deviceSyncResponse =
            if (deviceInfo.deviceId == "") {
                registerOrUpdateDevice(deviceInfo, tokenInfo)
            } else {
                registerOrUpdateDevice(deviceInfo, tokenInfo, isAnonRegistration = true)
            }
        
        if (deviceSyncResponse.isSuccess.not()) {
            return deviceSyncResponse
        }
        
        // Update JWT token info
        val tokenWithDevicePrivilege = deviceSyncResponse.dataJson.optString("token")
        val anonToken = deviceSyncResponse.dataJson.optString("anon_token")
        // optLong gives 0 when "time" is absent, which skips the anonymous token update below.
        val toToken = deviceSyncResponse.dataJson.optLong("time")
        val deviceidAfterUpdate = deviceSyncResponse.dataJson.optString("deviceid")
        
        // A new privileged token wins; without one, the token stored under the previous device id
        // is reused.
        if (tokenWithDevicePrivilege.isNotEmpty()) {
            jwtManager.updateJwtInfo(deviceInfo.deviceId, tokenWithDevicePrivilege, currentTime)
        } else if (deviceidAfterUpdate.isNotEmpty() && existingDeviceId.isNotEmpty()) {
            val tokenInfo = jwtManager.getAuthTokenForDevice(existingDeviceId)
            if (tokenInfo != null) {
                jwtManager.updateJwtInfo(deviceInfo.deviceId, tokenInfo.authToken, currentTime)
            }
        }
        
        if (anonToken.isNotEmpty() && toToken != 0L) {
            jwtManager.updateJwtInfo(
                deviceInfo.anonymousId,
                anonToken,
                currentTime,
                deviceInfo.deviceId,
                toToken
            )
        }

        // Registration covers both records, so both flags are cleared and the anonymous stage is
        // skipped by returning here.
        deviceInfo.isDirty = false
        deviceInfo.isAnonDirty = false
        safeDbCall(appticsDb) { deviceDao().updateDeviceInfo(deviceInfo) }
        return deviceSyncResponse
        
    } else if (deviceInfo.isDirty) {
        val tokenInfo = jwtManager.fetchJwt(deviceInfo.deviceId, forceJwtRefresh)
            ?: return AppticsResponse.createFailure()
        
        val registerResponse = registerOrUpdateDevice(deviceInfo, tokenInfo, isUpdate = true)
        if (registerResponse.isSuccess.not()) {
            return registerResponse
        }
        deviceInfo.isDirty = false
        safeDbCall(appticsDb) { deviceDao().updateDeviceInfo(deviceInfo) }

    }

    // With neither flag set, no token or network call is made.
    if (deviceInfo.isAnonDirty.not()) {
        return AppticsResponse.createSuccess()
    }
    
    val tokenInfo = jwtManager.fetchJwt(deviceInfo.anonymousId, forceJwtRefresh)
        ?: return AppticsResponse.createFailure()
    
    val updateResponse =
        updateAnonymousDevice(deviceInfo, tokenInfo)
    
    // The flag stays set on failure, so the next sync retries this update.
    if (updateResponse.isSuccess) {
        deviceInfo.isAnonDirty = false
        safeDbCall(appticsDb) { deviceDao().updateDeviceInfo(deviceInfo) }
    }
    
    return updateResponse
}
