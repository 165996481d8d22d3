/*
 * Callback that receives the cropped bitmap as its only argument.
 */
package com.zoho.sign.sdk.profile.interfaces

import android.graphics.Bitmap

internal interface ZSSDKCropResultListener {
    fun onCropResult(cropResult: Bitmap)
}
