/*
 * Builds request headers for a user from the SDK's IAM token. A valid token gives its own headers,
 * and an invalid one gives only a header_error entry naming the token status.
 */
package com.zoho.accounts.zohoaccounts

class HeaderMapBlock(private val sdk : IAMOAuth2SDKImpl,
                     private val userData: UserData) {
    suspend operator fun invoke(): HashMap<String, String> {
        val iamToken = sdk.getIamToken(userData)
        val headers = HashMap<String, String>()
        if (Util.isValid(iamToken)) {
            headers.putAll(iamToken.headers)
        } else {
            headers["header_error"] = iamToken.status!!.getName()
        }
        return headers
    }
}
