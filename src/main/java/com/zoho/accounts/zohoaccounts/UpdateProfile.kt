/*
 * Uploads a profile photo with the chosen visibility and reports the server response to an
 * optional callback.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.constants.PhotoUploadCallback
import com.zoho.accounts.zohoaccounts.constants.PhotoVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IAMOAuth2SDKImpl.runUpdateProfile(
    accountsHandler: AccountsHandler,
    context: Context,
    token: IAMToken,
    photo: ByteArray,
    visibility: PhotoVisibility,
    callback: PhotoUploadCallback?
) {
    val response = withContext(Dispatchers.IO) {
        // Uses the stored current user, not one passed in, and the IO dispatcher keeps the upload
        // off the caller's thread.
        accountsHandler.sendPhotoUpload(context, IAMOAuth2SDKImpl.getCurrentUserData(), token, photo, visibility)
    }
    withContext(Dispatchers.Main) {
        updateProfileResult(response, callback)
    }
}
