package com.zoho.accounts.zohoaccounts

// Fetches the user's token for the Play Integrity device-verification path.
internal suspend fun fetchIntegrityUserToken(
    impl: IAMOAuth2SDKImpl,
    userData: UserData
): IAMToken = impl.fetchToken(userData)
