/*
 * Reports the result to the callback as an error: the response's error code, or
 * device_verification_failed when the response or its code is null.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.reportDeviceVerificationResult(
    callback: DeviceVerificationStatusCallback,
    response: IAMNetworkResponse?
){
    callback?.onError(response?.iamErrorCodes ?: IAMErrorCodes.device_verification_failed)
}
