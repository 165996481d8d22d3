package com.zoho.apptics.core.network

import com.zoho.apptics.core.ResetApptics
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.jwt.AppticsJwtManager
import com.zoho.apptics.core.user.AppticsUserInfo
import com.zoho.apptics.core.user.AppticsUserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AppticsAuthProtocolImpl(
    private val appticsNetwork: AppticsNetwork,
    private val appticsJwtManager: AppticsJwtManager,
    private val appticsDeviceManager: AppticsDeviceManager,
    private val appticsUserManager: AppticsUserManager,
    private val appticResetManager: ResetApptics
) : AppticsAuthProtocol {

    /**
     * All steps, including the caller's request block, run on Dispatchers.IO.
     */
    override suspend fun makeNetworkRequestWithAuth(
        deviceInfoRowId: Int,
        userInfoRowId: Int,
        networkRequest: suspend (network: AppticsNetwork, jwt: String, appticsDeviceInfo: AppticsDeviceInfo, appticsUserInfo: AppticsUserInfo?) -> AppticsResponse
    ) = withContext(Dispatchers.IO) {

        //region     1. Update the device info from the db.
        var appticsDeviceInfo = appticsDeviceManager.updateDeviceInfo(deviceInfoRowId)
        //endregion

        if (appticsDeviceInfo == null) {
            return@withContext AppticsResponse.createFailure()
        }

        //region     2. Load the current device info from the device.
        appticsDeviceManager.loadDeviceInfo() ?: return@withContext AppticsResponse.createFailure()
        //endregion

        //region      3. Load the user info from the db.
        val appticsUserInfo: AppticsUserInfo? = if (userInfoRowId == -1) {
            // A userInfoRowId of -1 means no signed-in user, so the JWT is fetched for the
            // anonymousId instead of the deviceId.
            null
        } else {
            appticsUserManager.syncUserWithRetry(userInfoRowId, false)
                ?: return@withContext AppticsResponse.createFailure()
        }
        //endregion


        val currentDeviceInfo =
            appticsDeviceManager.syncDeviceInfo()
                ?: throw IllegalStateException("Apptics current device info is null.")

        //region      5. Fall back to the current device info when a mandatory field is missing
        if (appticsDeviceInfo.modelId == -1L || appticsDeviceInfo.osVersionId == -1L || appticsDeviceInfo.deviceId.length <=0 || appticsDeviceInfo.timeZoneId == -1L || appticsDeviceInfo.deviceTypeId == -1L) {
            // A value of -1 or an empty deviceId marks a stored field as missing. Any missing
            // field replaces the whole stored record with the freshly synced device info, so the
            // two are never mixed.
            appticsDeviceInfo = currentDeviceInfo
        }
        //endregion

        val json = appticsDeviceInfo.toJson()
        if (json == null) {
            return@withContext AppticsResponse.createFailure()
        }

        //region   6. Choose appId based on user is SignedIn or not
        val id = if (userInfoRowId != -1) appticsDeviceInfo.deviceId else appticsDeviceInfo.anonymousId
        //endregion

        //region   7. Fetch JWT
        val jwt = appticsJwtManager.fetchJwt(id)
        if (jwt == null) {
            return@withContext AppticsResponse.createFailure()
        }
        //endregion

        //region  8. make network request with the jwt
        val networkResponse =
            networkRequest(appticsNetwork, jwt, appticsDeviceInfo, appticsUserInfo)
        //endregion

        if (!networkResponse.isSuccess && (networkResponse.statusCode == AppticsResponse.StatusCodes.INVALID_DATA || networkResponse.statusCode == AppticsResponse.StatusCodes.INVALID_ATTEMPT)) {
            // Invalid-data and invalid-attempt responses reset Apptics, but the failed response is
            // still returned to the caller and is not retried.
            appticResetManager.reset()
        }

        // Retry with a fresh JWT when the session token has expired
        if (!networkResponse.isSuccess && networkResponse.statusCode == AppticsResponse.StatusCodes.SESSION_TOKEN_EXPIRED) {

            //region      1. Choose appId based on user is SignedIn or not
            val id =
                if (userInfoRowId != -1) appticsDeviceInfo.deviceId else appticsDeviceInfo.anonymousId
            //endregion

            //region      2. generate jwt and chosen appId
            val newJwt = appticsJwtManager.fetchJwt(id, forceRefresh = true)
            // A token-expired response gets exactly one retry with a force-refreshed JWT. The
            // retry's response is returned as-is, with no second retry and no reset check.
            if (newJwt == null) {
                return@withContext AppticsResponse.createFailure()
            }
            //endregion

            //region      3. make network request with updated jwt
            return@withContext networkRequest(appticsNetwork, newJwt, appticsDeviceInfo, appticsUserInfo)
            //endregion
        }

        return@withContext networkResponse
    }

    /**
     * This variant relies on values already stored for both rows. It does no reset on invalid-data
     * responses and no retry on an expired token.
     */
    override suspend fun makeRequestWithAuthUsingPreFetchedValues(
        deviceInfoRowId: Int,
        userInfoRowId: Int,
        networkRequest: suspend (network: AppticsNetwork, jwt: String, appticsDeviceInfo: AppticsDeviceInfo, appticsUserInfo: AppticsUserInfo?) -> AppticsResponse
    ) = withContext(Dispatchers.IO) {

        //region     1. Update the device info from the db.
        val appticsDeviceInfo = appticsDeviceManager.updateDeviceInfo(deviceInfoRowId)
        //endregion

        if (appticsDeviceInfo == null) {
            return@withContext AppticsResponse.createFailure()
        }

        //region      4. Check the mandatory fields and load the user info from the db.

        if (appticsDeviceInfo.modelId == -1L || appticsDeviceInfo.osVersionId == -1L || appticsDeviceInfo.deviceId.length <=0 || appticsDeviceInfo.timeZoneId == -1L || appticsDeviceInfo.deviceTypeId == -1L) {
            // Unlike makeNetworkRequestWithAuth, this path never loads or syncs the current
            // device, so a missing mandatory field fails instead of falling back.
            return@withContext AppticsResponse.createFailure()
        }

        val appticsUserInfo: AppticsUserInfo? = if (userInfoRowId == -1) {
            null
        } else {
            appticsUserManager.getUserWithRowId(userInfoRowId)
        }
        appticsUserInfo?.let {
            // Only an empty appticsUserId fails here; a null one passes.
            if (it.appticsUserId?.isEmpty() == true) {
                return@withContext AppticsResponse.createFailure()
            }
            // A user with an orgId but no blank-free appticsOrgId cannot be sent yet.
            if (it.orgId?.isNotBlank() == true && it.appticsOrgId.isBlank()) {
                return@withContext AppticsResponse.createFailure()
            }
        }
        //endregion

        //region      6. Choose appId based on user is SignedIn or not
        val id = if (userInfoRowId != -1) appticsDeviceInfo.deviceId else appticsDeviceInfo.anonymousId
        //endregion

        //region      7.Fetch  JWT
        val jwt = appticsJwtManager.fetchJwt(id)
        if (jwt == null) {
            return@withContext AppticsResponse.createFailure()
        }
        //endregion

        return@withContext networkRequest(appticsNetwork, jwt, appticsDeviceInfo, appticsUserInfo)
    }
}
