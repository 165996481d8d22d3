@file:JvmName("RgbImageKt")

package com.zoho.scanner.engine.core.image

/** Packs channels into one opaque ARGB int, each component clamped to 0..255. */
fun rgb(r: Int, g: Int, b: Int): Int = (0xFF shl 24) or
    (r.coerceIn(0, 255) shl 16) or (g.coerceIn(0, 255) shl 8) or b.coerceIn(0, 255)

/** Rounds each float channel to the nearest integer before packing. */
fun rgb(r: Float, g: Float, b: Float): Int = rgb(
    (r + 0.5f).toInt(),
    (g + 0.5f).toInt(),
    (b + 0.5f).toInt(),
)

/**
 * The 0xFF mask keeps just bits 16..23, so alpha never leaks in, e.g. 0xFF804020.red is 0x80 =
 * 128.
 */
val Int.red: Int get() = (this ushr 16) and 0xFF

val Int.green: Int get() = (this ushr 8) and 0xFF

val Int.blue: Int get() = this and 0xFF

/** Rec.601 luma of an ARGB int; alpha is ignored. */
fun luma(argb: Int): Float =
    0.299f * argb.red + 0.587f * argb.green + 0.114f * argb.blue
