/*
 * Callback contract the OTP SMS receiver uses to report a consent intent or a timeout.
 */
package com.zoho.sign.sdk.secretkey.listener

import android.content.Intent

internal interface SignSDKOTPReceiverListener {
    fun onSuccess(intent: Intent?)

    fun onFailure()
}
