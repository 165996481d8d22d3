package com.zoho.android.documentscanner.scanengine

import android.graphics.Bitmap
import java.io.File

object PageFiles {
    /**
     * The page-write primitive: writes to a `.part` file and renames it onto [target], so an
     * interrupted write never leaves a truncated page. Creates the parent directory first.
     */
    internal fun writeAtomically(target: File, write: (File) -> Unit) {
        target.parentFile?.mkdirs()
        // The .part file sits next to the target, so the rename stays within one directory.
        val part = File("${target.path}.part")
        write(part)
        // A failed rename throws IllegalStateException, and the .part file is not removed here.
        check(part.renameTo(target)) { "Could not move $part to $target" }
    }

    /** Writes [bitmap] to [target] through [writeAtomically]. */
    internal fun writeBitmap(bitmap: Bitmap, target: File) = writeAtomically(target) { tmp ->
        tmp.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
}
