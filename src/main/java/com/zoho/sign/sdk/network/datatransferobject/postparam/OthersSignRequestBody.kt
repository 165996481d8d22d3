package com.zoho.sign.sdk.network.datatransferobject.postparam

import S9.c_2
import androidx.annotation.Keep

@Keep
data class OthersSignRequestBody(
    @c_2("field_data")
    var fieldData: FieldDataRequestBody? = null,
)
