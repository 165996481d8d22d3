package com.zoho.sign.sdk.repository

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser

// Helpers from RepositoryUtils.kt that nothing calls and that name obfuscated library classes
// (X5, R5, M3, L3, z1) no served artifact has under those names; this file stays excluded.

/**
 * Writes the field name first, so the value written next lands under that name.
 */
internal inline fun JsonGenerator.writeTypedField(
    name: String,
    serializer: X5.c_2,
    value: String,
    valueGenerator: JsonGenerator
) {
    writeFieldName(name)
    R5.b_2(serializer, 2).h(value, valueGenerator)
}

internal inline fun M3.l.writeFourInts(
    a: Int,
    b: Int,
    c: Int,
    d: Int
) {
    h(a)
    h(b)
    h(c)
    h(d)
}

internal fun X5.c_2.readValue(parser: JsonParser): Any? =
    R5.b_2(this, 2).a(parser)

internal inline fun L3.a_2.writeStrings(
    a: String,
    b: String,
    c: String,
    d: String
) {
    m(a)
    m(b)
    m(c)
    m(d)
}

/**
 * Declared Nothing, so code after a call is unreachable.
 */
internal inline fun throwWithMessage(message: String): Nothing = z1.a_2.c(message)
