/*
 * Holds one notebook id that kotlinx.serialization writes under the key to_notebook_id.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MoveCopyRequest(
    @SerialName("to_notebook_id")
    val toNotebookId: String
)
