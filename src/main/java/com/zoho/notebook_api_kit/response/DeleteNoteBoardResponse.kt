/*
 * Serializable delete-noteboard response that adds no fields beyond BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
class DeleteNoteBoardResponse: BaseResponse()
