package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens the accounts server's page (login by default) in a browser tab. The page's redirect goes
 * to the app, which passes it to IAMOAuth2SDK.handleRedirection; coming back here without it
 * means the user closed the page, and the pending login fails with user_cancelled.
 */
class ChromeTabActivity : Activity() {

    private var tabOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IAMOAuth2SDKImpl.getInstance(this).setCustomTabActivity(this)
        tabOpened = savedInstanceState?.getBoolean(KEY_TAB_OPENED) ?: false
    }

    override fun onResume() {
        super.onResume()
        if (!tabOpened) {
            tabOpened = true
            val url = intent.getStringExtra(EXTRA_URL) ?: URLUtils.buildAuthUrl(this, false)
            CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url))
        } else {
            IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(IAMErrorCodes.user_cancelled)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_TAB_OPENED, tabOpened)
    }

    companion object {
        const val EXTRA_URL = "com.zoho.accounts.url"
        private const val KEY_TAB_OPENED = "tab_opened"
    }
}
