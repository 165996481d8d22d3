/*
 * Status reply that carries only the fields inherited from BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
class NoteCardStatusResponse : BaseResponse()
