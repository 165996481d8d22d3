/*
 * Decoded by kotlinx.serialization with property names as JSON keys, and every field defaults to
 * null, so any absent key decodes as null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class ZNResourceDetail(
    var isdeleted: Boolean? = null,
    val isrenamed: Boolean? = null,
    val isedited: Boolean? = null,
    val istrashed: Boolean? = null,
    val name: String? = null,
    val docs_version_id: String? = null,
    val objects_detected: String? = null,
    val ocr_text: String? = null,
    val download_url: String? = null,
    val original_resource_id: String? = null,
    val ocr_resource_id: String? = null
)
