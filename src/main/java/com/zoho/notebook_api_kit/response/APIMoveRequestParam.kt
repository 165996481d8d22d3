/*
 * Serializable move parameters: destination notebook and collection ids and the ordered resources
 * to move, all nullable, defaulting to null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class APIMoveRequestParam(
    @SerialName("to_notebook_id")
    var toNotebookId: String? = null,
    @SerialName("to_collection_id")
    var toCollectionId: String? = null,
    var ids: List<ResourceOrder>? = null,
)
