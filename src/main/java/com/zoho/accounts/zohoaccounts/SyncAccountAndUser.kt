package com.zoho.accounts.zohoaccounts

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Synchronizes account and user data and
 * posts the result on Main.
 */
internal suspend fun syncAccountAndUser(
    accountsHandler: AccountsHandler,
    context: Context,
    token: IAMToken,
    data: UserData,
    impl: IAMOAuth2SDKImpl,
) {
    // The account sync runs on the caller's dispatcher; only syncUser is moved to Main.
    val accountSyncResponse = accountsHandler.syncAccount(context, token, data)
    withContext(Dispatchers.Main) { impl.syncUser(context, accountSyncResponse, token, data) }
}
