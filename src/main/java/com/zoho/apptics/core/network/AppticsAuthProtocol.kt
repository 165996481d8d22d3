/*
 * Runs an authenticated call for the device and user rows given by id. The request lambda receives
 * the network, a JWT, the loaded device info and the user info, which may be null. The response it
 * returns becomes the result. The two entry points share this signature.
 */
package com.zoho.apptics.core.network

import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.user.AppticsUserInfo

internal interface AppticsAuthProtocol {
    suspend fun makeNetworkRequestWithAuth(
        deviceInfoRowId: Int,
        userInfoRowId: Int,
        networkRequest: suspend (network: AppticsNetwork, jwt: String, appticsDeviceInfo: AppticsDeviceInfo, appticsUserInfo: AppticsUserInfo?) -> AppticsResponse
    ): AppticsResponse

    suspend fun makeRequestWithAuthUsingPreFetchedValues(
        deviceInfoRowId: Int,
        userInfoRowId: Int,
        networkRequest: suspend (network: AppticsNetwork, jwt: String, appticsDeviceInfo: AppticsDeviceInfo, appticsUserInfo: AppticsUserInfo?) -> AppticsResponse
    ): AppticsResponse
}
