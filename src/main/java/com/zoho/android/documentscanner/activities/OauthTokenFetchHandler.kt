package com.zoho.android.documentscanner.activities

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.messenger.api.handler.OauthUpdateHandler

class OauthTokenFetchHandler(private val activity: BaseActivity) : OauthUpdateHandler {
    /**
     * Hands getToken the current user and an OauthTokenCallback that passes a completed fetch on to the
     * listener, if one was given.
     */
    override fun a(oauthTokenListener: OauthUpdateHandler.OauthTokenListener?) {
        val IAMOauth2SDK = IAMOAuth2SDK.getInstance(activity)
        IAMOauth2SDK.getToken(
            ZLoginHelper.getCurrentUser(activity),
            OauthTokenCallback(oauthTokenListener, activity)
        )
    }
}
