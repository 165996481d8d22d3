/*
 * Forwards a photo-upload network response to the SDK's handler; being inline, the call is copied
 * into each caller.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.constants.PhotoUploadCallback
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

inline fun updateProfileResult(
    impl: IAMOAuth2SDKImpl,
    result: IAMNetworkResponse,
    photoUploadCallback: PhotoUploadCallback?
){
    impl.handlePhotoUploadResponse(result,photoUploadCallback)
}
