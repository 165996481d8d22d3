/*
 * Wraps one AddRequestType under the "request_types" key for the add-request-type body.
 */
package com.zoho.sign.sdk.creator.datatransferobject.postparam

import com.google.gson.annotations.SerializedName

internal data class AddRequestTypeRequestBody(
    @SerializedName("request_types")
    val requestTypes: AddRequestType? = null
)
