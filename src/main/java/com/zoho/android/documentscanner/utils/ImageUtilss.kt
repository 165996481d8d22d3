/*
 * Holds image MIME type strings in a companion object. Only TYPE_IMAGE_JPEG is public, so the
 * other constants can be used only inside this class.
 */
package com.zoho.android.documentscanner.utils

class ImageUtilss {

    companion object {
        const val TYPE_IMAGE_JPEG = "image/jpeg"

        private const val TYPE_IMAGE_GIF = "image/gif"
        private const val TYPE_IMAGE_PNG = "image/png"
        private const val TYPE_IMAGE_JPG = "image/jpg"
        private const val TYPE_IMAGE_PJPEG = "image/pjpeg"
        private const val TYPE_IMAGE_BMP = "image/bmp"
        /**
         * One format can appear under several strings, as with the three bmp variants or jpeg, jpg
         * and pjpeg.
         */
        private const val TYPE_IMAGE_BMP1 = "image/x-windows-bmp"
        private const val TYPE_IMAGE_SVG = "image/svg+xml"
        private const val TYPE_IMAGE_X_ICON = "image/x-icon"
        private const val TYPE_IMAGE_TIFF = "image/tiff"
        private const val TYPE_IMAGE_MS_BMP = "image/x-ms-bmp"
        private const val TYPE_IMAGE_MICROSOFT_ICON = "image/vnd.microsoft.icon"

    }
}
