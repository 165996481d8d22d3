/*
 * Refreshes a user's token when a force-token reason calls for it, then reports the result on the
 * main thread. Under the user's mutex, it asks AccountsHandler whether a refresh is due. If one is
 * due, it refreshes on the IO dispatcher, stores the force-token time on success and passes the
 * token to checkAndLogoutWithReason. If none is due, it calls onSuccess directly.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.constants.ForceTokenReason
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun checkAndLogoutTask(
    shared: IAMOAuth2SDKImpl, user: UserData, tokenReason: ForceTokenReason,
    checkAndLogoutCallBack: CheckAndLogoutCallBack
) {
    val accountsHandler = AccountsHandler.getInstance(shared.appContext)
    // One mutex per user keeps token work for the same account sequential
    val mutex = IAMOAuth2SDKImpl.mutexMap().getOrPut(user.userId) { Mutex() }
    mutex.withLock {
        val refreshToken = accountsHandler.shouldRefreshToken(user, tokenReason)
        if (refreshToken) {
            // The network refresh runs while the mutex is still held, so a second call for the
            // same user waits until this one has stored its result.
            val token = withContext(Dispatchers.IO) { accountsHandler.refreshToken(user, true, false) }
            if (token.status == IAMErrorCodes.OK) {
                // The time is saved only when the status is OK, so a failed refresh leaves the
                // stored force-token time unchanged.
                DBHelper.getInstance(shared.appContext)
                    .saveForceTokenTime(user.userId, tokenReason.name, System.currentTimeMillis())
            }
            // Failed tokens go to checkAndLogoutWithReason as well, and the callback is not called
            // directly on this branch.
            withContext(Dispatchers.Main) {
                shared.checkAndLogoutWithReason(
                    user, token,
                    checkAndLogoutCallBack, tokenReason
                )
            }
        } else {
            withContext(Dispatchers.Main) { checkAndLogoutCallBack.onSuccess() }
        }
    }
}
