/*
 * Trash-deletion response with resource strings, null when the resources key is absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class DeleteFromTrashResponse(
    private val resources: List<String>? = null,
) : BaseResponse()
