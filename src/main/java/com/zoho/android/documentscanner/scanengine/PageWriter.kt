package com.zoho.android.documentscanner.scanengine

import com.zoho.scanner.engine.core.android.writeJpeg
import com.zoho.scanner.engine.core.image.RgbImage
import com.zoho.scanner.engine.core.render.Filter
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import java.io.File

/**
 * Two callbacks in one class, chosen by [kind]:
 *  - 0: writes the [Filter.ORIGINAL] image of [map] to the given file as JPEG quality 100.
 *  - otherwise: adds every entry of [map] (if any) to the given request builder.
 */
internal class PageWriter(
    @JvmField val kind: Int,
    @JvmField val map: Map<*, *>?,
) : (Any?) -> Unit {
    /**
     * p1 must be a File when kind is 0 and an HttpRequestBuilder otherwise; a mismatch throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val file = p1 as File
                @Suppress("UNCHECKED_CAST")
                val images = map as Map<Filter, RgbImage>
                // Throws NoSuchElementException when ORIGINAL is absent; other filters in the map
                // are not written.
                images.getValue(Filter.ORIGINAL).writeJpeg(file, 100)
            }

            else -> {
                val builder = p1 as HttpRequestBuilder
                // A null map adds no headers; every key and value must be a String.
                if (map != null) {
                    for (entry in map.entries) {
                        builder.header(entry.key as String, entry.value as String)
                    }
                }
            }
        }
    }
}
