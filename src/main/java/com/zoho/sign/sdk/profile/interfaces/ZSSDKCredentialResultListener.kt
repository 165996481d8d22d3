/*
 * Callback that receives the bitmap produced by a credential step.
 */
package com.zoho.sign.sdk.profile.interfaces

import android.graphics.Bitmap

internal interface ZSSDKCredentialResultListener {
    fun onCredentialResult(bitmap: Bitmap)
}
