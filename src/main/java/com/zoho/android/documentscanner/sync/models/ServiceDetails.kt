package com.zoho.android.documentscanner.sync.models

import json.JsonFieldName

/**
 * Every field is optional and defaults to null; maxAttachments is a nullable Int, so zero differs
 * from unset.
 */
data class ServiceDetails(
    @JsonFieldName("include_attachments")
    private val includeAttachments: Boolean? = null,
    @JsonFieldName("include_photo")
    private val includePhoto: Boolean? = null,
    @JsonFieldName("layout")
    private val layout: String? = null,
    @JsonFieldName("max_attachments")
    private val maxAttachments: Int? = null,
    @JsonFieldName("module")
    private val module: String? = null,
    @JsonFieldName("org_id")
    private val orgId: String? = null,
    @JsonFieldName("service_fields")
    private val serviceFields: ServiceFields? = null
)
