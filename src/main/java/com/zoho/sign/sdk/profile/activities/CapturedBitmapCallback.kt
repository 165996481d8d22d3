/*
 * Stores the captured drawing-pad bitmap on the activity's signSDKUtil after passing it through
 * getResizedBitmap, then notifies the caller.
 */
package com.zoho.sign.sdk.profile.activities

import android.graphics.Bitmap

import com.zoho.sign.sdk.extension.getResizedBitmap

import kotlin.jvm.internal.Ref

internal class CapturedBitmapCallback(private val activity: SignSDKProfileActivity,private val bitmapRef: Ref.ObjectRef<Bitmap>, private val callback: () -> Unit) {
    fun run(){
        // A null captured bitmap leaves drawingPadBitmap null; callback runs afterwards, so it
        // sees the stored value.
        activity.signSDKUtil.drawingPadBitmap = bitmapRef.element?.getResizedBitmap(activity.viewModel.MAX_SIGN_INITIAL_IMAGE_SIZE)
        callback()
    }
}
