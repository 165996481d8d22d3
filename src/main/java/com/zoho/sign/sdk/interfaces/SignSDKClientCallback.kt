package com.zoho.sign.sdk.interfaces

import android.graphics.Bitmap

/** What SignSDK asks of the host app: the signed-in user's token and photo, and a forced logout. */
interface SignSDKClientCallback {
    fun requireAuthToken(accessTokenCallback: SignSDKAccessTokenCallback)
    fun requireUserProfileImage(): Bitmap?
    fun forceLogout(message: String, errorCode: Int)
}
