package com.zoho.scanner.engine.core.android

import android.graphics.Bitmap
import com.zoho.scanner.engine.core.image.RgbImage
import java.io.File
import java.io.FileOutputStream

/** Convert [RgbImage] into an ARGB_8888 [Bitmap]. The Bitmap owns its own pixel buffer. */
fun RgbImage.toBitmap(): Bitmap =
    Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)

/**
 * Copy [this] [Bitmap] into an [RgbImage]. The returned [RgbImage] owns a fresh `IntArray`.
 * Internally copies to ARGB_8888 if the source is in another config (e.g. RGB_565, ALPHA_8).
 */
fun Bitmap.toRgbImage(): RgbImage {
    // An ARGB_8888 source is read in place. Any other config is read through a temporary ARGB_8888
    // copy.
    val argb = if (config == Bitmap.Config.ARGB_8888) this
               else copy(Bitmap.Config.ARGB_8888, /* mutable = */ false)
    val pixels = IntArray(argb.width * argb.height)
    argb.getPixels(pixels, 0, argb.width, 0, 0, argb.width, argb.height)
    val result = RgbImage(argb.width, argb.height, pixels)
    // The identity check means only the temporary copy is recycled, never the caller's bitmap.
    if (argb !== this) argb.recycle()
    return result
}

/**
 * Encode [this] as JPEG at [quality] (1..100) and write atomically to [target]: the bytes are
 * compressed into a sibling `<name>.tmp` and then `renameTo`'d over the destination, so a crash
 * or full disk mid-write leaves the previous file at [target] untouched instead of truncated.
 * Throws `IllegalStateException` on a failed encode or rename and `IllegalArgumentException` on a
 * [quality] outside `1..100`.
 */
fun RgbImage.writeJpeg(target: File, quality: Int = DEFAULT_JPEG_QUALITY) {
    require(quality in 1..100) { "JPEG quality must be 1..100" }
    // The temp file sits beside the target, so the rename never leaves the target's directory.
    val tmp = File(target.parentFile, target.name + ".tmp")
    val bitmap = toBitmap()
    try {
        FileOutputStream(tmp).use { out ->
            check(bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) { "JPEG encode failed" }
        }
        // A failed rename throws here. The finally block still recycles the bitmap and removes the
        // temp file.
        check(tmp.renameTo(target)) { "Could not move ${tmp.name} to ${target.name}" }
    } finally {
        bitmap.recycle()
        if (tmp.exists()) tmp.delete() // leftover from a failed rename; never the target
    }
}

/** JPEG quality used when [writeJpeg] isn't given one. */
const val DEFAULT_JPEG_QUALITY = 85
