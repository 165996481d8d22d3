/*
 * Login callback for signing. Failure logs and shows the error as a short toast. Success clears
 * the login-required preference, then signs on an IO coroutine.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SignDocumentLoginListener(
    private val fragment: PageEditFragment
) : ZLoginHelper.LoginListener {

    override fun onLoginFailure(errMsg: String) {
        Log.logDebug(PageEditFragment.TAG, "Login Failure")
        Toast.makeText(this.fragment.mActivity, errMsg, Toast.LENGTH_SHORT).show()
    }

    override fun onLoginSuccess(token: String, baseDomain: String) {
        this.fragment.appPref.setLoginRequired(false)
        Log.logDebug(PageEditFragment.TAG, "Login Success")
        // signDocumentWithLogin reads the fragment's stored sign-doc fields, so these must be set
        // before login starts.
        CoroutineScope(Dispatchers.IO).launch {
            fragment.signDocumentWithLogin()
        }
    }
}
