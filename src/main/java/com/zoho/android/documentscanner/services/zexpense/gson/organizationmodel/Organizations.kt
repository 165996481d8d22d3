/*
 * Gson model for one organization entry; the JSON key contact_name is read into the property
 * source, so that property's name does not match its key.
 */
package com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel

import com.google.gson.annotations.SerializedName

data class Organizations(
    @SerializedName("organization_id")
    var organization_id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("contact_name")
    var source: String,
    @SerializedName("country")
    var country: String,
    @SerializedName("is_default_org")
    var is_default_org: Boolean
)
