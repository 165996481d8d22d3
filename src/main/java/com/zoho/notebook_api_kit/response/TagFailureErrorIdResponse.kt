package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

/**
 * Error code and id of a tag that failed.
 * */
@Serializable
class TagFailureErrorIdResponse (private var code: Int? = null, private var id: String? = null)
