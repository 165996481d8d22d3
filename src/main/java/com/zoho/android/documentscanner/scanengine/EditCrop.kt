package com.zoho.android.documentscanner.scanengine

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.database.model.CropPoints
import com.zoho.scanner.engine.core.android.toBitmap
import com.zoho.scanner.engine.core.android.toRgbImage
import com.zoho.scanner.engine.core.geometry.ImageSize
import com.zoho.scanner.engine.core.geometry.Point
import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.render.Filter
import com.zoho.scanner.engine.core.render.PageRenderer

import java.io.File


import kotlin.concurrent.thread
import kotlin.math.max

/**
 * Backend for the edit-crop screen: renders the overlay ([renderOverlayBitmap]) and the cropped base
 * ([renderCroppedBitmap]), converts `CropPoints` JSON to and from a [Quad] ([parsePoints] /
 * [serializeCropPoints]), and rotates page files by −90° ([rotateImageFile] / [rotateAllFiles]).
 */
object EditCrop {
    fun renderOverlayBitmap(
        overlayPath: String,
        quad: Quad<StillPx>?,
        rotation: Int,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap? {
        // An undecodable overlay yields null, not an exception.
        val src = BitmapFactory.decodeFile(overlayPath) ?: return null
        return try {
            // Normalises negative turns, so −90 becomes 270.
            val r = ((rotation % 360) + 360) % 360
            // Quarter turns swap axes. For output 1000×800 at 90°, the warp fills 800×1000 and the
            // rotation then turns it into 1000×800.
            val displayW = if (r % 180 == 0) outWidth else outHeight
            val displayH = if (r % 180 == 0) outHeight else outWidth

            // Without a quad, the whole overlay bitmap is the source rectangle.
            val pts = (quad ?: Quad.fullFrame(ImageSize(src.width, src.height))).corners
            // Corners pair by position with dst4, which runs top-left, top-right, bottom-right,
            // bottom-left. Any other corner order mirrors or twists the warp.
            val src4 = buildList {
                for (p in pts) {
                    add(p.x.toFloat()); add(p.y.toFloat())
                }
            }.toFloatArray()

            val dst4 = floatArrayOf(
                0f, 0f,
                displayW.toFloat(), 0f,
                displayW.toFloat(), displayH.toFloat(),
                0f, displayH.toFloat(),
            )

            val m = Matrix().apply { setPolyToPoly(src4, 0, dst4, 0, 4) }
            val extra = Matrix()
            when (r) {
                // Rotating by 90° sends x into [−displayH, 0], and the translate shifts it back
                // into [0, outWidth].
                90 -> { extra.setRotate(90f); extra.postTranslate(displayH.toFloat(), 0f); m.postConcat(extra) }
                180 -> { extra.setRotate(180f); extra.postTranslate(displayW.toFloat(), displayH.toFloat()); m.postConcat(extra) }
                270 -> { extra.setRotate(270f); extra.postTranslate(0f, displayW.toFloat()); m.postConcat(extra) }
            }

            val out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
            Canvas(out).drawBitmap(src, m, Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))

            out
        } finally {
            // Once drawn, out needs the source no longer, so it is recycled on success and on
            // failure.
            src.recycle()
        }
    }

    /**
     * Renders the crop editor's base bitmap from the original capture at [originalPath] with
     * [Filter.ORIGINAL]: warp by [quad] (or full frame when null), then rotate by [rotation],
     * normalized here by `((r % 360) + 360) % 360`.
     */
    fun renderCroppedBitmap(originalPath: String, quad: Quad<StillPx>?, rotation: Int): Bitmap {
        // An unreadable capture throws IllegalArgumentException.
        val src = requireNotNull(BitmapFactory.decodeFile(originalPath)) { "Unreadable $originalPath" }
        val rgb = try {
            src.toRgbImage()
        } finally {
            src.recycle()
        }
        val k = ((rotation % 360) + 360) % 360
        val rendered = PageRenderer.render(
            rgb,
            quad,
            k,
            Filter.ORIGINAL,
            max(rgb.width, rgb.height),
        )
        return rendered.toBitmap()
    }

    fun parsePoints(raw: String?): Quad<StillPx>? {
        if (raw.isNullOrBlank()) return null
        // Gson returns null for the JSON literal null. Malformed JSON throws JsonSyntaxException.
        val list: List<CropPoints> = Gson().fromJson(raw, object : TypeToken<List<CropPoints>>() {}.type) ?: return null
        // Points missing either coordinate are dropped, and anything other than exactly four
        // usable points gives null.
        val corners = list.mapNotNull { p -> p.xFloatCoordinate?.let { x -> p.yFloatCoordinate?.let { y -> Point<StillPx>(x.toDouble(), y.toDouble()) } } }
        return corners.takeIf { it.size == 4 }?.let { Quad.ordered(it) }
    }

    /** The page's stored crop points (JSON) as a quad; see parsePoints. */
    fun parseCropQuad(raw: String?): Quad<StillPx>? = parsePoints(raw)

    fun serializeCropPoints(quad: Quad<StillPx>): String {
        val gson = Gson()
        // Coordinates narrow from Double to Float, so a round trip can lose precision.
        val points = quad.corners.map { p -> CropPoints().apply { xFloatCoordinate = p.x.toFloat(); yFloatCoordinate = p.y.toFloat() } }
        return gson.toJson(points)
    }

    /**
     * Rotates the image file at [path] by −90° (rotate-left) and re-encodes it as PNG or JPEG through
     * [PageFiles.writeAtomically]. Does nothing when the file is missing or cannot be decoded.
     */
    fun rotateImageFile(path: String?, isPng: Boolean) {
        if (path == null || !File(path).exists()) return
        val bmp = BitmapFactory.decodeFile(path) ?: return
        val w = bmp.width; val h = bmp.height
        val m = Matrix().apply { setRotate(-90f) } // rotate left (−90°)
        // createBitmap may hand back its input, and recycling then would destroy the bitmap about
        // to be encoded.
        val rotated = Bitmap.createBitmap(bmp, 0, 0, w, h, m, false)
        if (rotated !== bmp) bmp.recycle()
        try {
            PageFiles.writeAtomically(File(path)) { tmp ->
                tmp.outputStream().use { out ->
                    val ok = if (isPng) rotated.compress(Bitmap.CompressFormat.PNG, 100, out)
                    else rotated.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    // A false result from compress throws IllegalStateException inside the write
                    // block.
                    check(ok) { "${if (isPng) "PNG" else "JPEG"} compress failed at $path" }
                }
            }
        } finally {
            // The rotated bitmap is freed even when the write throws.
            rotated.recycle()
        }
    }

    /** Rotates every file on its own thread and rethrows the first failure after all have finished. */
    fun rotateAllFiles(jpegs: List<String?>, pngs: List<String?>) {
        // JPEGs come before PNGs, so on several failures the rethrown one is the first failed
        // JPEG.
        val files = jpegs.map { it to false }.plus(pngs.map { it to true })
        val errors = arrayOfNulls<Throwable>(files.size)
        // Every entry gets its own thread, so a path listed twice is rotated twice, concurrently.
        val threads = files.mapIndexed { index, (path, isPng) ->
            thread(name = "edit-rotate-$index") {
                try {
                    rotateImageFile(path, isPng)
                } catch (t: Throwable) {
                    errors[index] = t
                }
            }
        }
        // All threads finish before any error is rethrown.
        for (t in threads) {
            t.join()
        }
        errors.firstOrNull { it != null }?.let { throw it }
    }
}
