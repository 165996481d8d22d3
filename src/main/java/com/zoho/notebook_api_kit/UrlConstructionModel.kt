/*
 * Holds domain, prefix flag and location; mode defaults to PRODUCTION.
 */
package com.zoho.notebook_api_kit

internal data class UrlConstructionModel(val baseDomain: String, val isPrefixed: Boolean, val location: String, val apiMode: String = "PRODUCTION", val buildType: String = "release")
