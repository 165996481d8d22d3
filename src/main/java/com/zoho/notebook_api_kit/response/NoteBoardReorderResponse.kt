/*
 * A reorder reply that adds no fields beyond those inherited from BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
class NoteBoardReorderResponse: BaseResponse()
