/*
 * Gets a token before uploading a profile photo. On completion, the photo, visibility and callback
 * go to uploadPhoto. On failure, the error is wrapped in a token and passed to checkAndLogout for
 * the current user.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.constants.PhotoUploadCallback
import com.zoho.accounts.zohoaccounts.constants.PhotoVisibility

class UpdateProfileTokenCallback(
    val context: Context,
    val photo: ByteArray,
    val photoUploadCallback: PhotoUploadCallback?,
    val visibility: PhotoVisibility,
    private val impl: IAMOAuth2SDKImpl
):IAMTokenCallback() {
    override fun onTokenFetchInitiated() {
        photoUploadCallback?.onUploadFailure()
    }

    override fun onTokenFetchComplete(iamToken: IAMToken) {

        IAMOAuth2SDKImpl.uploadPhoto(
            impl,
            context,
            iamToken,
            photo,
            visibility,
            photoUploadCallback
        )

    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
        val iamToken = IAMToken(iamErrorCodes)
        // With no current user, the failure stops here and the upload callback is not called.
        val zuid = IAMOAuth2SDKImpl.getCurrentUser() ?: return

        impl.checkAndLogout(zuid,iamToken,null)
    }
}
