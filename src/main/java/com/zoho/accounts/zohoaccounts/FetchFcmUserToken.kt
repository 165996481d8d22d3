package com.zoho.accounts.zohoaccounts

// Fetches the user's token for the FCM device-verification path.
internal suspend fun fetchFcmUserToken(
    impl: IAMOAuth2SDKImpl,
    userData: UserData
): IAMToken = impl.fetchToken(userData)
