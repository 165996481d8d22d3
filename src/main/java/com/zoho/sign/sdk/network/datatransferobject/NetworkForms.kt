/*
 * Names a form by its title and identifier as sent in JSON.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Both values may be null.
 */
@Keep
data class NetworkForms(
    @SerializedName("form_title")
    var formTitle: String? =  null,
    @SerializedName("form_id")
    var formId: String? =  null
)
