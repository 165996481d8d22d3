/*
 * Does the same check-and-refresh work as a suspending call that returns the token instead of
 * using a callback. Under the user's mutex it reads the stored access token and refreshes when
 * shouldRefreshToken says so. If no refresh is due, it wraps the stored token. The call runs on
 * the caller's dispatcher with no context switch.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.constants.ForceTokenReason
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun IAMOAuth2SDKImpl.checkAndLogoutInternal(
    user: UserData,
    tokenReason: ForceTokenReason
): IAMToken {
    val accountsHandler = AccountsHandler.getInstance(this.appContext)
    // One mutex per user keeps token work for the same account sequential
    val mutex = IAMOAuth2SDKImpl.mutexMap().getOrPut(user.userId) { Mutex() }
    val dbHelper = DBHelper.getInstance(appContext)
    mutex.withLock {
        // Read before the refresh decision, but used only when no refresh happens.
        val existingToken = dbHelper.getInternalToken(user.userId, "AT")
        return if (accountsHandler.shouldRefreshToken(user, tokenReason)) {
            val token = accountsHandler.refreshToken(user, true, false)
            if (token.status == IAMErrorCodes.OK) {
                DBHelper.getInstance(appContext)
                    .saveForceTokenTime(user.userId, tokenReason.name, System.currentTimeMillis())
            } else if (!(token.status == IAMErrorCodes.invalid_mobile_code)) {
                LogUtil.logError(Throwable("zuid:${token.status?.name}:${token.status?.trace}"))
            }
            token
        } else {
            IAMToken(existingToken)
        }
    }
}
