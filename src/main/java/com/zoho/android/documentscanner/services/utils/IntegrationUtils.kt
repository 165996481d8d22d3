/*
 * Holds two static helpers. The first asks the accounts SDK to silently widen the signed-in user's
 * OAuth scopes and then reports back through ScopeEnhanceListener. The second checks a link
 * against a list of URLs by substring.
 */
package com.zoho.android.documentscanner.services.utils

import android.content.Context
import android.util.Log
import com.zoho.accounts.zohoaccounts.EnhanceTokenCallback
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

class IntegrationUtils {

    companion object {


        /**
         * Initialises the SDK with the login scopes and the scanner's scope resource before
         * verifying. The call needs a signed-in user: with none, the !! on getCurrentUser throws.
         */
        fun enhanceScopes(context: Context, listener: ScopeEnhanceListener?) {
            val zohoAccountsService = IAMOAuth2SDK.getInstance(context)
            zohoAccountsService.init(
                ZLoginHelper.getScopes(),
                context.getString(R.string.ZSCANNER_SCOPES)
            )

            val config = SilentVerificationConfigs()
            zohoAccountsService.verifySilently(
                config,
                zohoAccountsService.getCurrentUser()!!,
                object : EnhanceTokenCallback() {
                    override fun onSuccess(iamToken: IAMToken?) {
                        listener?.onComplete()
                    }

                    override fun onFailure(iamToken: IAMToken?) {
                        Log.d(
                            "SCOPES_LOG",
                            "SCOPES ENHANCE FAILED: "
                                    + iamToken?.status?.description
                                    + "\n"
                                    + iamToken?.status?.trace
                        )
                        // Failure also ends in onComplete, so the listener cannot tell success
                        // from failure; only the log keeps the status.
                        listener?.onComplete()
                    }
                })
        }

        fun containsInList(href: String?, allUrlString: List<String>?): Boolean {
            if (href.isNullOrEmpty() || allUrlString.isNullOrEmpty()) {
                return false
            }
            allUrlString.forEach { url ->
                if (url.contains(href)) {
                    return true
                }
            }
            return false
        }
    }


    interface ScopeEnhanceListener {
        fun onComplete()
    }

}
