/*
 * Names image types as string constants; toVersionLabel returns "edited" only for PREVIEW and
 * "original" for any other string.
 */
package com.zoho.android.documentscanner.sync.utils

class SyncImageTypes {
    companion object {
        const val PREVIEW = "PREVIEW"
        const val HTML = "HTML"
        const val ORIGINAL = "ORIGINAL"
        const val MARKUP = "MARKUP"

        fun toVersionLabel(type: String): String {
            return if (type == PREVIEW) "edited" else "original"
        }
    }
}
