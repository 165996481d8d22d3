/*
 * Holds a transaction reference, redirect URL, payload and OTP, all mutable strings.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainEmudhraData(
    var transactionReference: String = "",
    var redirectUrl: String = "",
    var payload: String = "",
    var otp: String = ""
)
