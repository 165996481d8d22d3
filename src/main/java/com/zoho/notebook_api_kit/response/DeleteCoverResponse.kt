/*
 * Response for deleting a cover; adds no fields beyond BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
class DeleteCoverResponse : BaseResponse()
