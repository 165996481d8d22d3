package com.zoho.sign.sdk.views.scalableImageView.util

/**
 * An image file for [com.zoho.sign.sdk.views.scalableImageView.ZSSDKScalableImageView], named
 * by its path on the device.
 */
class ImageSource private constructor(val path: String) {

    companion object {
        fun fromFilePath(path: String): ImageSource = ImageSource(path)

        fun fromPath(path: String): ImageSource = ImageSource(path)
    }
}
