/*
 * Describes an image resource: file path, resource id, width and height, MIME type and consumer
 * label.
 */
package com.zoho.notebook.editorsdk.models

data class ZImage(
    val path: String = "",
    val resourceId: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val mimeType: String = "",
    val consumer: String = "image"
)
