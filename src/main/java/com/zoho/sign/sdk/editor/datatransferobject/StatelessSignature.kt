/*
 * Holds the stateless_auth value carried in JSON through Gson.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

data class StatelessSignature(
    @SerializedName("stateless_auth")
    var statelessAuth: String? = null
)
