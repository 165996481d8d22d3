/*
 * Serializable feedback payload of sender, content and subject, each optional and null by default.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.Serializable

@Serializable
internal data class FeedbackRequest(
    private var sender:String? = null,
    private var content:String? = null,
    private var subject:String? = null
)
