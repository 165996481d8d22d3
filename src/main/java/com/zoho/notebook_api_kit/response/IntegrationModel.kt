/*
 * Holds one integration record decoded from JSON with kotlinx.serialization; snake_case keys map
 * to properties through SerialName, while domain and subdomain are read under their own property
 * names.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON decodes as null
 * instead of failing.
 */
@Serializable
data class IntegrationModel (

        @SerialName("resource_id")
        var resourceId: String? = null,
        @SerialName("integration_id")
        var integrationId: String? = null,
        @SerialName("service_type")
        var serviceType: IntegrationServiceType? = null,
        @SerialName("integration_url")
        var integrationUrl: String? = null,
        @SerialName("integration_title")
        var integrationTitle: String? = null,
        @SerialName("integration_time")
        var integrationTime: String? = null,
        var domain: String? = null,
        var subdomain: String? = null

)
