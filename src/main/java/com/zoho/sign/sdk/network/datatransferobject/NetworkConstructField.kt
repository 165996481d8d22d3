package com.zoho.sign.sdk.network.datatransferobject

import serialization.JsonFieldName
import androidx.annotation.Keep

/**
 * Both default to null; callers must handle a missing signature or initial.
 */
@Keep
data class NetworkConstructField(

        @JsonFieldName("visible_signature_bytes")
        val signature: String? = null,

        @JsonFieldName("visible_initial_bytes")
        val initial: String? = null

)
