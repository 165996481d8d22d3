/*
 * Holds optional version code, version number and platform strings, each defaulting to null.
 */
package com.zoho.notebook_api_kit.extensions

data class ApiHeaders(
    val xVersionCode: String? = null,
    val xVersionNumber: String? = null,
    val xPlatform: String? = null
)
