/*
 * Gson body of the Zoho One orgs query; only status_code decides the caller's result.
 */
package com.zoho.android.documentscanner.services.zoho_one

data class ZohoOneSuccessResponse(
    val has_more: Boolean,
    val modified_time: Int,
    val resource_name: String,
    val status_code: Int
)
