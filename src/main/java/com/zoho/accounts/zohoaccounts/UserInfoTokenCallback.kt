/*
 * Refreshes a user's profile once a token is available. The token drives fetchUserInfo, and a
 * successful result is written to the local database before the listener gets it. Token failures
 * and fetch failures both reach the listener's onFetchFailed.
 */
package com.zoho.accounts.zohoaccounts

class UserInfoTokenCallback internal constructor(
    private val impl: IAMOAuth2SDKImpl,
    private val location: String,
    private val baseUrl: String,
    private val isSsoAccount: Boolean,
    private val user: UserData,
    private val userFetchListener: UserData.UserFetchListener
) : IAMTokenCallback() {

    override fun onTokenFetchInitiated() {}

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        impl.fetchUserInfo(
            iamToken,
            location,
            baseUrl,
            isSsoAccount,
            object : UserData.UserFetchListener {
                override fun onFetchFailed(errorCode: IAMErrorCodes) {
                    userFetchListener.onFetchFailed(errorCode)
                }

                override fun onFetchSucceeded(userData: UserData) {
                    // Copies the extras of the user this callback was built with onto the fetched
                    // one, so the database update and the listener both keep them.
                    userData.userExtras = user.userExtras
                    DBHelper.getInstance(impl.context).updateUser(userData)
                    userFetchListener.onFetchSucceeded(userData)
                }
            },
            false
        )
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        userFetchListener.onFetchFailed(errorCode)
    }
}
