// Stand-in for Play services' GoogleAuthUtil (play-services-auth-base), whose token calls go to
// Play services, which isn't on this host: the calls the Google API client's
// GoogleAccountCredential makes. The OAuth token of a Google account is the account's name, the
// token that the Google Drive stand-in (stubs/standins/GoogleDriveStandIn.kt) takes as that
// account's; there is no cache, so clearing a token does nothing. (Kotlin, so that the build puts
// it over the library's class: the compiler writes every Kotlin class it builds.)
package com.google.android.gms.auth

import android.content.Context

object GoogleAuthUtil {
    const val GOOGLE_ACCOUNT_TYPE = "com.google"

    @JvmStatic
    @Throws(GoogleAuthException::class)
    fun getToken(context: Context, accountName: String?, scope: String): String {
        if (accountName.isNullOrEmpty()) throw GoogleAuthException("BadUsername")
        return accountName
    }

    @JvmStatic
    fun clearToken(context: Context, token: String) {
    }
}
