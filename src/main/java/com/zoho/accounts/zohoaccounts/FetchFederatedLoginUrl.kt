package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds and opens the federated login URL.
 * Performs key pair generation off Main, then navigates on Main.
 */
internal suspend fun fetchFederatedLoginUrl(
    impl: IAMOAuth2SDKImpl,
    params: HashMap<String, String>
) {
    // Keys are created before the URL is opened.
    withContext(Dispatchers.IO) { CryptoUtil.generateKeyPairIfMissing(impl.context) }
    val url = URLUtils.buildUrl(impl.context, IAMConfig.getInstance().accountsUrl, params)
    withContext(Dispatchers.Main) {
        // Opened with -1 and no context, unlike the regular login screen.
        impl.openLoginScreen(url, -1, true, null)
    }
}
