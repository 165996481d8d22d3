/*
 * A serializable reminder status reply that adds no fields to BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
class ReminderStatusResponse : BaseResponse()
