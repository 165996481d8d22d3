package com.zoho.sign.sdk.network.datatransferobject

import serialization.JsonFieldName

import androidx.annotation.Keep

/**
 * statelessAuth stays null when the payload has no stateless_auth field.
 */
@Keep
data class StatelessSignature (
    @JsonFieldName("stateless_auth")
    var statelessAuth:String?=null
)
