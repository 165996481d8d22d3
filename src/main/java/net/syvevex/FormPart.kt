/*
 * Holds one form entry: key, a value of any type, and headers.
 */
package net.syvevex

import io.ktor.http.Headers

data class FormPart(
    val key: String,
    val value: Any,
    val headers: Headers,
)
