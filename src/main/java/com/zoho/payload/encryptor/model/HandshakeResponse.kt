/*
 * Holds a handshake result: either an error or the response_data JSON, plus the HTTP status.
 */
package com.zoho.payload.encryptor.model

import org.json.JSONObject
import com.google.gson.annotations.SerializedName

data class HandshakeResponse(
    var error: ErrorData? = null,
    @SerializedName("response_data") var response: JSONObject? = null,
    var statusCode: Int = 0
)
