/*
 * Two response format choices, STRING and JSON, with no fields.
 */
package com.zoho.notebook_api_kit.extensions

enum class ResponseType {
    STRING,
    JSON
}
