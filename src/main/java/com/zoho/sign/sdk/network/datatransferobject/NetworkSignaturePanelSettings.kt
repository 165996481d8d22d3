/*
 * Server flags saying which signature input modes the signature panel may offer: upload, type or
 * draw. Each is false when the object is built without arguments.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkSignaturePanelSettings(
    @SerializedName("allow_upload_signature") @Expose val allowUploadSignature: Boolean = false,
    @SerializedName("allow_type_signature") @Expose val allowTypeSignature: Boolean = false,
    @SerializedName("allow_draw_signature") @Expose val allowDrawSignature: Boolean = false,
)
