package com.zoho.sign.sdk.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Network model for signature panel settings.
 *
 * @property allowUploadSignature Whether upload signature is allowed.
 * @property allowTypeSignature Whether type signature is allowed.
 * @property allowDrawSignature Whether draw signature is allowed.
 */
data class NetworkSignaturePanelSettings(
    @Expose
    @SerializedName("allow_upload_signature")
    val allowUploadSignature: Boolean = false,

    @Expose
    @SerializedName("allow_type_signature")
    val allowTypeSignature: Boolean = false,

    @Expose
    @SerializedName("allow_draw_signature")
    val allowDrawSignature: Boolean = false,
)
