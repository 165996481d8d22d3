/*
 * Configures kotlinx JSON to skip unknown keys and to accept lenient, non-strict input.
 */
package com.zoho.notebook_api_kit.extensions

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) = builder.run {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
