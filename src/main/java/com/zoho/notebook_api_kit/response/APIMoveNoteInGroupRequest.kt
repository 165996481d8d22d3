/*
 * Serializable move request body: ordered resources to move, plus destination notebook and
 * collection ids under snake_case JSON keys.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class APIMoveNoteInGroupRequest(
    var ids: List<ResourceOrder>? = null,
    @SerialName("to_notebook_id")
    var toNotebookId: String? = null,
    @SerialName("to_collection_id")
    var toCollectionId: String? = null,
)
