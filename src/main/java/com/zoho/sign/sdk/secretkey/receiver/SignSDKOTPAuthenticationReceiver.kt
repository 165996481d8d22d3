/*
 * Receives SMS Retriever broadcasts and reports the outcome to the listener supplied at
 * construction. When the retriever status is SUCCESS, the user-consent intent from the extras is
 * passed to onSuccess. When the status is TIMEOUT, onFailure is called. Other actions and other
 * status codes produce no callback.
 */
package com.zoho.sign.sdk.secretkey.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zoho.sign.sdk.secretkey.listener.SignSDKOTPReceiverListener

/**
 *
 * Broadcast Receiver class for getting otp through OTP-SMS
 *
 * @param otpReceiverListener [SignSDKOTPReceiverListener] custom listener class
 */
internal class SignSDKOTPAuthenticationReceiver(private val otpReceiverListener: SignSDKOTPReceiverListener): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            SmsRetriever.SMS_RETRIEVED_ACTION -> {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                // Only SUCCESS and TIMEOUT are handled; any other status code leaves the listener
                // uncalled.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get the SMS user consent intent
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)


                        // Both branches end in onSuccess with the same value, so a missing consent
                        // intent is reported as onSuccess(null), not as a failure.
                        consentIntent?.let { otpReceiverListener.onSuccess(it) } ?: otpReceiverListener.onSuccess(null)

                    }
                    CommonStatusCodes.TIMEOUT -> {
                        otpReceiverListener.onFailure()
                    }
                }
            }
        }
    }
}
