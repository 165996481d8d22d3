/*
 * Collaborator list response; users has no default, so decoding fails without it.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class CollaboratorsResponse(
    val users:List<Collaborators>
) : BaseResponse()
