/*
 * Wraps a list of CompressedSize entries, and its toString prints each entry's fields.
 */
package com.zoho.android.documentscanner.size

data class FileQualitySize(val availableSizeList: List<CompressedSize>) {
    override fun toString(): String {
        return "FileQualitySize(availableSizeList=$availableSizeList)"
    }
}
