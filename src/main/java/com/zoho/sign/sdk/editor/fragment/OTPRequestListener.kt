/*
 * Callback delivering an OTP together with its transactionId and cloudProviderId.
 */
package com.zoho.sign.sdk.editor.fragment

internal interface OTPRequestListener {
    fun otpReceived(otp: String, transactionId: String, cloudProviderId: Int)
}
