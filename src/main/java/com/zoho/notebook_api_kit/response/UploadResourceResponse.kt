/*
 * Holds the server's reply after a resource upload, decoded by kotlinx.serialization with every
 * field optional.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The size key is hyphenated as "file-size", unlike the underscored keys beside it, and any
 * missing key decodes as null.
 */
@Serializable
data class UploadResourceResponse(
    val name: String? = null,
    val format: String? = null,
    @SerialName("resource_id") val resourceId: String? = null,
    @SerialName("cover_id") val coverId: String? = null,
    @SerialName("file-size") val fileSize: Long? = null,
) : BaseResponse()
