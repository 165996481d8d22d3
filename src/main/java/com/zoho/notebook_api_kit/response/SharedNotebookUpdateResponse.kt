package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

/**
 * API response for update shared notebook
 */
@Serializable
class SharedNotebookUpdateResponse : BaseResponse()
