/*
 * Replaces every %region%, %base-domain% and %version% token in this string with the given values.
 */
package com.zoho.notebook_api_kit.extensions

fun String.fillPlaceholders(
    region: String,
    baseDomain: String,
    apiVersion: String
) : String = this
    .replace("%region%", region)
    .replace("%base-domain%", baseDomain)
    .replace("%version%", apiVersion)
