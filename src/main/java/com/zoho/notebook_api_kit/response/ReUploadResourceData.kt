/*
 * Decodes the "nb_resource_id" and "docs_resource_id" keys into nullable properties, each left
 * null when its key is absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReUploadResourceData (
    @SerialName("nb_resource_id")
    private var nbResourceId: String? = null,
    @SerialName("docs_resource_id")
    private var docsResourceId: String? = null,
)
