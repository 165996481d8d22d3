package com.zoho.android.documentscanner.services.zoho_login

import android.content.Context
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.AppPreferences

/** Whether a Zoho account is signed in (a guest/demo user has none). */
fun isAccountAvailable(context: Context): Boolean = ZLoginHelper.isSignedIn(context)

/**
 * Whether the "login required" prompt is due: the app flagged that an action needs an account
 * (AppPreferences.setLoginRequired) and no account is signed in.
 */
fun shouldShowLoginRequiredDialog(context: Context): Boolean =
    AppPreferences(context).isLoginRequired() && !isAccountAvailable(context)

/** Whether the signed-in account must sign in again to grant newly needed scopes. */
fun isPermissionReAuthenticationNeeded(): Boolean =
    LocalPrefs(DocScanApplication.context).isScopeEnhancementNeeded()
