package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens the accounts server's page (login by default) in a browser tab. The page's redirect goes
 * to the app, which passes it to IAMOAuth2SDK.handleRedirection; coming back here without it
 * means the user closed the page: the pending login fails with user_cancelled, or an open account
 * page reports onClosed. Headers given (EXTRA_HEADERS) go with the page's request.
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
            val tab = CustomTabsIntent.Builder().build()
            intent.getBundleExtra(EXTRA_HEADERS)?.let { tab.intent.putExtra(Browser.EXTRA_HEADERS, it) }
            tab.launchUrl(this, Uri.parse(url))
        } else {
            val accountPage = IAMOAuth2SDKImpl.accountManagerCallback
            IAMOAuth2SDKImpl.accountManagerCallback = null
            if (accountPage != null) accountPage.onClosed() else IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(IAMErrorCodes.user_cancelled)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_TAB_OPENED, tabOpened)
    }

    companion object {
        const val EXTRA_URL = "com.zoho.accounts.url"
        const val EXTRA_HEADERS = "com.zoho.accounts.headers"
        private const val KEY_TAB_OPENED = "tab_opened"
    }
}
