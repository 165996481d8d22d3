/*
 * Closes a pending user fetch after a check-and-logout. An active session fails the fetch with
 * user_already_logged_in tagged with the zuid. A logged-out user runs the supplied insert action.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class CheckAndLogoutListener(
    val insertUserDataAndReturn: () -> Unit,
    val zuid:String,
    private val userFetchListener: UserData.UserFetchListener?
):CheckAndLogoutCallBack {
    override fun onUserActive(token: IAMToken?) {
        var tempErrCode: IAMErrorCodes = IAMErrorCodes.user_already_logged_in
        tempErrCode.zuid = zuid
        userFetchListener?.onFetchFailed(tempErrCode)
    }

    override fun onUserLoggedOut() {
        insertUserDataAndReturn()
    }
}
