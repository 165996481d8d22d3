/*
 * Response that declares no fields of its own, so it carries only what BaseResponse declares.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
class UpdateSharedNotebookResponse: BaseResponse()
