/*
 * Holds two nullable strings bound to the "visible_signature_bytes" and "visible_initial_bytes"
 * keys; each stays null when its key is absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkConstructField(

        @SerializedName("visible_signature_bytes")
        val signature: String? = null,

        @SerializedName("visible_initial_bytes")
        val initial: String? = null

)
