/*
 * Handles ZLoginHelper sign-in results for DocumentListFragment. On success it turns off the
 * storage-limit alert in both prefs and layout, then refreshes the settings login state. After 100
 * ms it runs a DocumentListRunnable with argument 1. A failure does nothing.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

internal class DocumentListFragmentLoginListener(
    private val fragment: DocumentListFragment
) : ZLoginHelper.LoginListener {

    override fun onLoginSuccess(token: String, baseDomain: String) {
        with(fragment) {
            appPref.setShowStorageLimitAlert(false)
            settingsViewModel.refreshLoginState()

            mBinding.storageLimitAlert?.visibility = View.GONE

            // Posting through the main looper makes the runnable run on the UI thread, whatever
            // thread delivers the callback.
            val handler = Handler(Looper.getMainLooper())
            val runnable = DocumentListRunnable(fragment, 1)
            handler.postDelayed(runnable, 100)
        }
    }

    override fun onLoginFailure(errMsg: String) = Unit
}
