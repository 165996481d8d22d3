package com.zoho.sign.sdk.editor.fragment

/**
 * Receives the code typed in the OTP reader dialog, with the cloud provider it was asked for and
 * the provider's transaction id (empty when the provider gives none).
 */
interface ZSSDKOTPRequestListener {
    fun onOtpSubmitted(value: Int, otp: String, secretNum: String?)
}
