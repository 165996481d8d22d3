package com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel

import S9.c_2

/**
 * The key "contact_name" is read into source, not into a property of that name.
 */
data class Organizations(
    @c_2("organization_id")
    var organization_id: String,
    @c_2("name")
    var name: String,
    @c_2("contact_name")
    var source: String,
    @c_2("country")
    var country: String,
    @c_2("is_default_org")
    var is_default_org: Boolean
)
