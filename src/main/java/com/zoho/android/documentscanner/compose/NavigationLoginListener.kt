/*
 * Handles the result of a login started from settings: a failure only hides the progress dialog,
 * while a success clears the login-required preference, reloads profile data and recreates the
 * activity before hiding the dialog.
 */
package com.zoho.android.documentscanner.compose

import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

class NavigationLoginListener(
    private val settingsActivity: SettingsActivityV2,
    private val settingsViewModel: SettingsViewModel
) : ZLoginHelper.LoginListener {
    override fun onLoginFailure(errMsg: String) {
        settingsActivity.hideProgressDialog()
    }

    override fun onLoginSuccess(token: String, baseDomain: String) {
        settingsActivity.appPreferences.setLoginRequired(false)
        settingsViewModel.refreshProfileData()

        // recreate() rebuilds the activity, so the new instance composes again with the refreshed
        // login state.
        settingsActivity.recreate()

        settingsActivity.hideProgressDialog()
    }
}
