package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.Intent

/**
 * Starts ChromeTabActivity with the given intent.
 */
class ChromeTabUtil {
    fun launchChromeTab(context: Context, intent: Intent) {
        context.startActivity(intent)
    }
}
