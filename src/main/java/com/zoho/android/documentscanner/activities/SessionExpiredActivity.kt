/*
 * Shown when the signed-in session has expired. It offers two ways out: sign in again, or keep
 * using the app as a guest. Sign-in goes through ZLoginHelper with a SessionExpiredLoginListener,
 * which closes this screen on success. The guest choice sets the guest flag and closes the screen
 * at once.
 */
package com.zoho.android.documentscanner.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivitySessionExpiredBinding
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.widgets.ProgressDialog

class SessionExpiredActivity : BaseActivity() {
    private var mProgressDialog: ProgressDialog? = null
    private lateinit var binding: ActivitySessionExpiredBinding
    /**
     * Created on first use, which is the guest-button tap.
     */
    private val appPref by lazy { AppPreferences(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionExpiredBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.logDebug("SessionExpired", "SessionExpiry ::> SessionExpiredActivity created")
        // Supplies the account name that fills the sign-in prompt text.
        var user = LocalPrefs(this).getAccountUser(false)
        // TextUtils.isEmpty is true for both null and "". Either way the format argument becomes
        // an empty string, so the prompt never shows the word "null".
        if (TextUtils.isEmpty(user)) user = ""
        binding.signInText.text = resources.getString(R.string.sign_in_to_account, user)
        // Both buttons share one handler, which tells them apart by view id.
        binding.relogin.setOnClickListener(::onClick)
        binding.continueAsGuest.setOnClickListener(::onClick)
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.relogin -> showReloginDialog()
            R.id.continue_as_guest -> {
                appPref.setGuestUser(true)
                finish()
            }

            else -> {
            }
        }
    }

    private fun showReloginDialog() {
        // This screen stays open until the listener reports a result. Success finishes it; failure
        // leaves it open.
        ZLoginHelper.signIn(this, SessionExpiredLoginListener(this))
    }
}
