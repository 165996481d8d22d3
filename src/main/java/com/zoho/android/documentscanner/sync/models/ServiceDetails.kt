/*
 * Configures a service integration with attachment and photo options, layout, module, organisation
 * and nested field values, each under an explicitly named JSON key.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are private, nullable and default to null, so callers pass only the named arguments
 * they need.
 */
data class ServiceDetails(
    @SerializedName("include_attachments")
    private val includeAttachments: Boolean? = null,
    @SerializedName("include_photo")
    private val includePhoto: Boolean? = null,
    @SerializedName("layout")
    private val layout: String? = null,
    @SerializedName("max_attachments")
    private val maxAttachments: Int? = null,
    @SerializedName("module")
    private val module: String? = null,
    @SerializedName("org_id")
    private val orgId: String? = null,
    @SerializedName("service_fields")
    private val serviceFields: ServiceFields? = null
)
