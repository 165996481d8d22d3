/*
 * Pairs the optional document and template permission sets read from the documents and templates
 * keys, either being null when the JSON omits it.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkPermissions(
    @Expose
    @SerializedName("documents")
    val documentsPermission: NetworkDocumentsPermission? = null,
    @Expose
    @SerializedName("templates")
    val templatesPermission: NetworkTemplatePermission? = null
)
