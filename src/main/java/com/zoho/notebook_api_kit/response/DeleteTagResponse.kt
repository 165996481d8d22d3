/*
 * Serializable delete-tag response with an empty body that inherits everything from BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
class DeleteTagResponse : BaseResponse() {


}
