/*
 * Response with nullable lists of notebook ids under key notebooks and of failures, extending
 * BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrashNoteBookResponse(
    @SerialName("notebooks") var trashedNotebookIdList: List<TrashNoteBookId>? = null,
    var failures: List<Failure>? = null
) : BaseResponse()
