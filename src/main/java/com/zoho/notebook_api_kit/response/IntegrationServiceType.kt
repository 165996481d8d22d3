/*
 * Lists the service types an integration record can carry, matched by constant name when
 * serialized.
 */
package com.zoho.notebook_api_kit.response

enum class IntegrationServiceType {
    ULAA_BROWSER
}
