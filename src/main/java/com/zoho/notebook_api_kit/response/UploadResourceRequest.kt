/*
 * Groups the settings of one resource upload in mutable properties; only attachmentPath and
 * assureResponse have defaults, so every other field must be passed.
 */
package com.zoho.notebook_api_kit.response

data class UploadResourceRequest(
    var mimeType: String,
    var attachmentPath: String? = null,
    var streamMode: String,
    var service: String,
    var fileName: String,
    var parentId: String,
    var connection: String,
    var charset: String,
    var zuid: String,
    var deviceId: String,
    var resourceType: String,
    var assureResponse: Boolean = false
)
