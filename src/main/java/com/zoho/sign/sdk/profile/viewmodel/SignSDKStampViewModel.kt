/*
 * Holds the state of a stamp-image screen: the chosen stamp file, its cropped copy, an upload URI
 * and mode flags. setIntentValue copies launch extras into the upload flag and both mode flags, so
 * it must run before isImageUpload, isUploadEnabled or isCaptureEnabled reflect the caller's
 * choice; until then upload reads false and both modes read enabled.
 */
package com.zoho.sign.sdk.profile.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import java.io.File

internal class SignSDKStampViewModel: ViewModel() {
    @JvmField var stampImageFile: File? = null
    @JvmField var croppedImageFile: File? = null
    @JvmField var isImageUpload = false
    @JvmField var uploadFileUri: Uri? = null
    var isSaveClicked = false
    var isSquareShape = true
    private var uploadModeEnabled = true
    private var captureModeEnabled = true


    fun getStampImageFile(): File? {
        return stampImageFile
    }

    fun setStampImageFile(stampImageFile: File?) {
        this.stampImageFile = stampImageFile
    }

    fun getCroppedImageFile(): File? {
        return croppedImageFile
    }

    fun setCroppedImageFile(croppedImageFile: File?) {
        this.croppedImageFile = croppedImageFile
    }

    fun isImageUpload(): Boolean {
        return isImageUpload
    }

    fun getUploadFileUri(): Uri? {
        return uploadFileUri
    }

    fun setUploadFileUri(uploadFileUri: Uri?) {
        this.uploadFileUri = uploadFileUri
    }

    fun setIntentValue(intent: Intent) {
        // A missing extra counts as not an upload.
        isImageUpload = intent.getBooleanExtra("is_image_upload_extra", false)

        // Option flags, enabled by default
        uploadModeEnabled =
            intent.getBooleanExtra("is_upload_mode_enabled", true)
        captureModeEnabled =
            intent.getBooleanExtra("is_capture_mode_enabled", true)
    }

    fun isUploadEnabled(): Boolean = uploadModeEnabled
    fun isCaptureEnabled(): Boolean = captureModeEnabled
}
