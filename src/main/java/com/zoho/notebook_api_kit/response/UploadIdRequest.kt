/*
 * Carries the fields of an upload-id request as a JSON body, mapping each Kotlin property to its
 * snake_case key through @SerialName.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is private, nullable and defaults to null, so callers pass only the fields that
 * apply, through the constructor.
 */
@Serializable
data class  UploadIdRequest (
    @SerialName("file_name")
    private val fileName: String? = null,
    @SerialName("resource_type")
    private val resourceType: String? = null,
    @SerialName("content_type")
    private val contentType: String? = null,
    @SerialName("notebook_id")
    private val notebookId: String? = null,
    @SerialName("notecard_id")
    private val notecardId: String? = null,
    @SerialName("collection_id")
    private val collectionId: String? = null,
    @SerialName("note_type")
    private val noteType: String? = null,
    @SerialName("is_shared_resource")
    private val isSharedResource: Boolean? = null
)
