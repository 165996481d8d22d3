/*
 * Carries notebook fields to and from the API and decodes the cover image, which arrives as a
 * base64 JPEG data URI, into a Bitmap.
 */
package com.zoho.notebook.sdk.models

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

data class APINotebook(
        var code: Int? = null,
        var status: String? = null,
        var message: String? = null,
        var name: String? = null,
        var notebook_id: String? = null,
        var is_default: Boolean? = null,
        var description: String? = null,
        var latitude: Double? = null,
        var longitude: Double? = null,
        var cover_image_id: String? = null,
        var created_time: String? = null,
        var modified_time: String? = null,
        var cover_image_src: String? = null
) {
    // Strips the data URI prefix from the cover image and decodes the base64 payload
    val lowQualityCoverBmp: Bitmap?
        get() {
            // Each read rewrites cover_image_src in place without the prefix, so the stored value
            // changes as a side effect.
            this.cover_image_src = this.cover_image_src?.replace("data:image/jpeg;base64,", "")
            val imageBytesArr = try {
                Base64.decode(this.cover_image_src?.toByteArray(), Base64.DEFAULT)
            } catch (ex: Exception) {
                return null
            }
            // decodeByteArray yields null when the bytes are not a decodable image.
            return BitmapFactory.decodeByteArray(imageBytesArr, 0, imageBytesArr?.size!!)
        }
}
