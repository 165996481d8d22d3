/*
 * Turns a device-verification network reply into a callback. A "success" status calls onComplete,
 * any other reply reports device_verification_failed, and a null reply reports
 * iam_network_response_error.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun handleIntegrityResponse(
    iamNetworkResponse: IAMNetworkResponse?,
    deviceVerificationStatusCallback: com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
) {
    if (iamNetworkResponse != null) {
        if (iamNetworkResponse.response?.optString("status") == "success") {
            deviceVerificationStatusCallback.onComplete()
        } else {
            val errorResponse = iamNetworkResponse.response?.optString("error")
            // onError receives only the error code, so the server's error text is stored on the
            // shared constant first; it is null when the reply has no JSON body.
            IAMErrorCodes.device_verification_failed.description = errorResponse
            deviceVerificationStatusCallback.onError(
                IAMErrorCodes.device_verification_failed
            )
        }
    } else {
        deviceVerificationStatusCallback.onError(
            IAMErrorCodes.iam_network_response_error
        )
    }
}
