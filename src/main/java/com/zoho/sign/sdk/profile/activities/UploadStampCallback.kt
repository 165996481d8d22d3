/*
 * Applies a chosen stamp bitmap to the activity's view model, switching the stamp from hint to
 * shown and cropping it with cropCircle when the shape is circular.
 */
package com.zoho.sign.sdk.profile.activities

import android.graphics.Bitmap

import com.zoho.sign.sdk.extension.cropCircle
import com.zoho.sign.sdk.extension.deleteDirectory

import kotlin.jvm.internal.Ref

internal class UploadStampCallback(private val activity: SignSDKProfileActivity, private val isShapeCircle: Boolean, private val bitmapRef: Ref.ObjectRef<Bitmap>) {
    fun run(){
        activity.viewModel.setIsStampHintShown(false)
        activity.viewModel.setIsStampShown(true)
        val userStamp: Bitmap? = if(isShapeCircle){
            bitmapRef.element?.cropCircle()
        }else{
            bitmapRef.element
        }
        activity.viewModel.userStamp = userStamp
        // Runs only after userStamp is set, and is skipped when file is null.
        activity.viewModel.file?.deleteDirectory()
    }
}
