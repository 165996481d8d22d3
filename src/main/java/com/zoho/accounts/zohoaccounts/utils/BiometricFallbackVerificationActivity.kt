/*
 * onCreate asks the KeyguardManager for the confirm-credential screen and starts it for a result.
 * onActivityResult then looks up the account from the intent extra. Only for RESULT_OK with a
 * found user does it start the token fetch with the SDK's pending callback. Every other handled
 * path ends in fail, which reports to that same callback, and each handled path finishes the
 * activity.
 */
package com.zoho.accounts.zohoaccounts.utils

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl

/**
 * Unlocks an account (extra "mzuid") with the device's PIN, pattern or password when biometrics
 * are not available: once confirmed, the account's token goes to the pending callback; otherwise
 * the unlock fails with authorization_failed.
 */
class BiometricFallbackVerificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the credential screen is already running, so it is not started a
        // second time.
        if (savedInstanceState != null) return
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null)
        // Null when the device has no secure lock set, so there is nothing to confirm.
        if (intent == null) {
            fail()
        } else {
            startActivityForResult(intent, REQUEST_CONFIRM_CREDENTIAL)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CONFIRM_CREDENTIAL) return
        val impl = IAMOAuth2SDKImpl.getInstance(this)
        // A missing extra or an unknown zuid leaves user null, which fails even after a confirmed
        // credential.
        val user = intent.getStringExtra("mzuid")?.let { impl.findUser(it) }
        if (resultCode == RESULT_OK && user != null) {
            impl.fetchTokenForUser(user, IAMOAuth2SDKImpl.tokenCallback())
            finish()
        } else {
            fail()
        }
    }

    private fun fail() {
        IAMOAuth2SDKImpl.tokenCallback()?.onTokenFetchFailed(IAMErrorCodes.authorization_failed)
        finish()
    }

    private companion object {
        const val REQUEST_CONFIRM_CREDENTIAL = 1
    }
}
